package app.ui.hint

/**
 * How a text field's hint is cased: upper case, or left as written.
 */
sealed class HintCase {
    object UpperCase : HintCase()
    object Normal : HintCase()
}
