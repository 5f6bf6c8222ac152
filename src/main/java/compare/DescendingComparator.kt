/*
 * Orders comparables in reverse natural order; reversed() returns the ascending singleton.
 */
package compare

object DescendingComparator : Comparator<Comparable<Any>> {
        override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

        override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
