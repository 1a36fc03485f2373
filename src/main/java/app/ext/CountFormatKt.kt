/*
 * Formats a count as " (n)", or an empty string for null or zero.
 */
package app.ext

fun Int?.formatOptionalCount(): String {
    return if (this != null && this != 0) " ($this)" else ""
}
