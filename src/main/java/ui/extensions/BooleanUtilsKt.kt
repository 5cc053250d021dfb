/*
 * Maps true to "1", and maps both false and null to "0".
 */
package ui.extensions

val Boolean?.binaryString: String
    get() {
        return if (this == true) "1" else "0"
    }
