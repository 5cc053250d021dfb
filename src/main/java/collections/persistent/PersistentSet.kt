/*
 * Declares a set whose add and remove return a PersistentSet, along with a MutableSet builder
 * type. @UnsafeVariance lets the covariant E appear as a parameter.
 */
package collections.persistent

interface PersistentSet<out E> : ImmutableSet<E>, PersistentCollection<E> {

    interface PersistentSetBuilder<E> : MutableSet<E>, PersistentCollection.PersistentCollectionBuilder<E>

    fun add(element:  @UnsafeVariance E) : PersistentSet<E>

    fun remove(element: @UnsafeVariance E) : PersistentSet<E>
}
