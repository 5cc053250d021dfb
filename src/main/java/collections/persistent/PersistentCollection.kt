/*
 * Adds to ImmutableCollection a nested builder type that is a MutableCollection.
 */
package collections.persistent

interface PersistentCollection<out E> : ImmutableCollection<E> {
    interface PersistentCollectionBuilder<E> : MutableCollection<E>
}
