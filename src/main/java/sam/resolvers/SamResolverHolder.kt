/*
 * Keeps the given receiver resolvers and a ClassDescriptor-to-SamResolver value that the storage
 * manager supplies once, at construction.
 */
package sam.resolvers

import descriptors.ClassDescriptor
import resolution.SamResolver
import storage.LazyValue
import storage.StorageManager

class SamResolverHolder(
    storageManager: StorageManager,
    samWithReceiverResolvers: Iterable<Any>,
) : SamContainer {
    private val samResolvers = samWithReceiverResolvers
    private val samResolverCache: LazyValue<ClassDescriptor, SamResolver> = storageManager.f()
}
