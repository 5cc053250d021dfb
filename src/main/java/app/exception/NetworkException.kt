/*
 * An IOException whose message property is always null.
 */
package app.exception

import java.io.IOException

class NetworkException : IOException() {

    override val message: String? = null
}
