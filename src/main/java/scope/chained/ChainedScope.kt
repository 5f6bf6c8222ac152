/*
 * Merges several member scopes into one lookup: functions, variables and descriptors from the
 * inner scopes are joined, name sets are unioned, and classifier lookup prefers the first
 * non-expect result. The constructor is private, so instances come only from the Factory. The
 * Factory drops Empty scopes and flattens nested chains. It builds a ChainedScope only for two or
 * more scopes and returns Empty or the lone scope otherwise.
 */
package scope.chained

import app.util.MutableScopeList
import app.util.collections.concat
import descriptors.ClassifierDescriptor
import descriptors.DeclarationDescriptor
import descriptors.ExpectClassDescriptor
import descriptors.FunctionDescriptor
import descriptors.VariableDescriptor
import lookup.LookupLocation
import names.Name

class ChainedScope private constructor(
    private val debugName: String,
    private val scopes: Array<MemberScope>,
) : MemberScope {
    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<FunctionDescriptor> {
        // Zero and one scopes are answered directly. With more, the fold starts from a typed null
        // and passes each scope's result to concat. If the fold still ends with null, an empty set
        // is returned.
        return when (scopes.size) {
            0 -> emptyList()
            1 -> scopes[0].getContributedFunctions(name, location)
            else -> scopes.fold(null as? Collection<FunctionDescriptor>) { acc, scope ->
                val result = scope.getContributedFunctions(name, location)
                concat(acc, result)
            } ?: setOf()
        }
    }

    /**
     * Union over all scopes, so a name declared in several scopes appears once.
     */
    override fun getFunctionNames(): Set<Name> {
        val result = mutableSetOf<Name>()
        for (scope in scopes) result.addAll(scope.getFunctionNames())
        return result
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<VariableDescriptor> {
        return when (scopes.size) {
            0 -> emptyList()
            1 -> scopes[0].getContributedVariables(name, location)
            else -> scopes.fold(null as? Collection<VariableDescriptor>) { acc, scope ->
                val result = scope.getContributedVariables(name, location)
                concat(acc, result)
            } ?: setOf()
        }
    }

    override fun getVariableNames(): Set<Name> {
        val result = mutableSetOf<Name>()
        for (scope in scopes) result.addAll(scope.getVariableNames())
        return result
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean,
    ): Collection<DeclarationDescriptor> {
        return when (scopes.size) {
            0 -> emptyList()
            1 -> scopes[0].getContributedDescriptors(kindFilter, nameFilter)
            else -> scopes.fold(null as? Collection<DeclarationDescriptor>) { acc, scope ->
                val result = scope.getContributedDescriptors(kindFilter, nameFilter)
                concat(acc, result)
            } ?: setOf()
        }
    }

    /**
     * Example: scopes A, B, C where A yields an expect class X, B yields null and C yields a plain
     * class Y. X is held, B is skipped, and Y is returned. If no scope yields a classifier, the
     * result is null.
     */
    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        var expectClassifier: ClassifierDescriptor? = null
        for (scope in scopes) {
            val classifier = scope.getContributedClassifier(name, location) ?: continue
            // The first classifier that is not an expect declaration wins; otherwise the first expect one is returned
            if (classifier !is ExpectClassDescriptor || !classifier.isExpect) return classifier
            if (expectClassifier == null) expectClassifier = classifier
        }
        return expectClassifier
    }

    override fun getClassifierNames(): Set<Name> = flatMapClassifierNames(scopes.asIterable())

    /**
     * debugName is used only for this string form.
     */
    override fun toString(): String = debugName

    companion object Factory {
        /**
         * Flattening goes one level: a nested ChainedScope's array is added as it stands. Example:
         * create(n, [Empty, S1, Chained(S2, S3)]) yields a chain of S1, S2, S3.
         */
        fun create(debugName: String, scopes: Iterable<MemberScope>): MemberScope {
            // Drops empty scopes and flattens nested chained scopes
            val flatten = MutableScopeList<MemberScope>()
            for (scope in scopes) {
                if (scope === MemberScope.Empty) continue
                when (scope) {
                    is ChainedScope -> flatten.addAll(scope.scopes)
                    else -> flatten.add(scope)
                }
            }

            return createFromList(debugName, flatten)
        }

        /**
         * The list is not flattened here. With zero or one scope, debugName is dropped and the
         * Empty singleton or that scope itself comes back, so callers may receive something other
         * than a ChainedScope.
         */
        fun createFromList(debugName: String, scopes: List<MemberScope>): MemberScope {
            return when (scopes.size) {
                0 -> MemberScope.Empty
                1 -> scopes[0]
                else -> ChainedScope(debugName, scopes.toTypedArray())
            }
        }
    }
}
