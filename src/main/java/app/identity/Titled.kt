/*
 * Contract for any type that exposes a text label.
 */
package app.identity

interface Titled {
    val label: String
}
