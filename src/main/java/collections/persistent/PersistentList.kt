/*
 * Declares a list whose update operations each return the resulting PersistentList. It also
 * declares a mutable builder whose build() turns the builder back into a PersistentList.
 * @UnsafeVariance lets the covariant E appear as a parameter type.
 */
package collections.persistent

interface PersistentList<out E> : ImmutableList2<E>, PersistentCollection<E> {

    interface PersistentListBuilder<E> : MutableList<E>, PersistentCollection.PersistentCollectionBuilder<E> {

        fun build(): PersistentList<E>
    }

    fun add(element: @UnsafeVariance E) : PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>) : PersistentList<E>

    fun remove(element: @UnsafeVariance E) : PersistentList<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>) : PersistentList<E>

    operator fun set(index: Int, element: @UnsafeVariance E) : PersistentList<E>

    fun filter(predicate: (E) -> Boolean) : PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E) : PersistentList<E>

    fun removeAt(index: Int) : PersistentList<E>

    fun builder() : PersistentListBuilder<@UnsafeVariance E>
}
