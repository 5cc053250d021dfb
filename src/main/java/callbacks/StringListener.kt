/*
 * Callback that receives a single string result.
 */
package callbacks

interface StringListener {
    fun onValue(result: String)
}
