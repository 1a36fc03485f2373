package app.ui.model2

/** Control capitalization. */
enum class TextTransform {
    /** Capitalize the first letter of every word. */
    Capitalize,

    /** Make every character uppercase. */
    UpperCase,

    /** Convert every character into lowercase. */
    Lowercase,

    /** Text is not transformed. */
    None
}
