/*
 * Top-level factories that return empty persistent sets and lists from their implementation
 * classes.
 */
package collections.persistent

import listimpl.PersistentListFactory
import setimpl.DefaultPersistentSet

fun <E> persistentSetOf(): PersistentSet<E> = DefaultPersistentSet.Companion.empty()

fun <E> persistentListOf(): PersistentList<E> = PersistentListFactory.empty()
