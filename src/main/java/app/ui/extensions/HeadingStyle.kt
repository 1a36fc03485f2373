/*
 * Two heading styles, title and sentence, with no attached behavior.
 */
package app.ui.extensions

enum class HeadingStyle {
    TITLE,
    SENTENCE,
}
