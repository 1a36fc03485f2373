/*
 * Wraps a single name string as a breadcrumb value with data-class equality.
 */
package app.analytics6

data class Breadcrumb(
    val name: String
)
