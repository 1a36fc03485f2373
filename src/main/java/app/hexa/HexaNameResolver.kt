/*
 * Resolves a name to a string through one lookup that may return null.
 */
package app.hexa

interface HexaNameResolver {
    fun getHexaByName(name: String): String?
}
