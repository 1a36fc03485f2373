/*
 * Font styles, each mapped to its lowercase string form.
 */
package app.init.model

enum class FontStyle(val value: String) {
    Normal("normal"),
    Italic("italic"),
    Bold("bold")
}
