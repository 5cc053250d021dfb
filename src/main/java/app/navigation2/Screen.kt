/*
 * Names a navigation screen with string parameters. Two screens with the same name are equal and
 * hash the same, so sets and maps treat them as one.
 */
package app.navigation2

data class Screen(val name: String, val params: Map<String, String>){

    // Screens are identified by name only; params are ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Screen) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "QubScreen(name=$name, params=$params)"
    }
}
