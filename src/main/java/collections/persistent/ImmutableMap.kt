/*
 * Marks a read-only Map type and adds no members of its own.
 */
package collections.persistent

interface ImmutableMap<K, out V> : Map<K, V>
