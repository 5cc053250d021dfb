/*
 * Adds to ImmutableMap a nested builder type that is a MutableMap.
 */
package collections.persistent

interface PersistentMap<K, out V> : ImmutableMap<K, V> {

    interface PersistentMapBuilder<K, V> : MutableMap<K, V>
}
