/*
 * Contract for any type that exposes a text description.
 */
package app.identity

interface Described {
    val description: String
}
