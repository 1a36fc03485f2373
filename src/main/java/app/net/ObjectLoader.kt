/*
 * Loads a URL into an instance of the given class type.
 */
package app.net

interface ObjectLoader<T> {
    fun load(url: String, clazz: Class<T>): T
}
