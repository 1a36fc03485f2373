/*
 * Text case transformations that applyTextTransform applies to HTML span text.
 */
package designsystem.html

enum class TextTransform {
    Capitalize,
    UpperCase,
    Lowercase,
    None
}
