/*
 * Marks a read-only Set that also counts as an ImmutableCollection.
 */
package collections.persistent

interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
