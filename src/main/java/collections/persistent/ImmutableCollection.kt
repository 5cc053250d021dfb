package collections.persistent

// Common ancestor of ImmutableList2 and ImmutableSet
interface ImmutableCollection<out E> : Collection<E>
