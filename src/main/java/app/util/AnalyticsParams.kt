/*
 * Holds three fixed analytics parameters; getParams returns the same shared mutable map.
 */
package app.util

object AnalyticsParams {
	fun getParams()=PARAMS
	private val PARAMS = hashMapOf<String, String>("cs_fpit" to "c","cs_fpdm" to "*null","cs_fpdt" to "99")
}
