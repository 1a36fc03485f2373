/*
 * Selects between a free-text and a numeric input kind.
 */
package app.dialog

enum class InputType {
    INPUT_TEXT,
    INPUT_NUMERIC,
}
