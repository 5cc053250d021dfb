package ui.extensions

/**
 * Analytics flag value: "1" for true, "0" for false or null.
 */
fun Boolean?.toBinaryString(): String = if (this == true) "1" else "0"
