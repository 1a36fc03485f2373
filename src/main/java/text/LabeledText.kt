/*
 * Describes something that exposes display text together with a hint string.
 */
package text

interface LabeledText {
    val text: String
    val hint: String
}
