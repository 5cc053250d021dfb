/*
 * Supplies the User-Agent string sent with token requests and ScribeJava calls.
 */
package app.network2

interface UserAgentBuilder {
    fun build(): String
}
