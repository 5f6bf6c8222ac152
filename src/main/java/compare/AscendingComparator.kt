/*
 * Orders comparables by natural order; reversed() gives the descending singleton.
 */
package compare

object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
