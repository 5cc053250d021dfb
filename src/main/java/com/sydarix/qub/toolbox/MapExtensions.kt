/*
 * Drops every entry whose key or value is null, returning non-null types.
 */
package com.sydarix.qub.toolbox

fun <K : Any, V : Any> Map<out K?, V?>.filterNotNullEntries(): Map<K, V> {
  return entries.mapNotNull { (key, value) ->
    if (key != null && value != null) key to value else null
  }.toMap()
}
