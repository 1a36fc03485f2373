/*
 * Lists text case transforms: none, uppercase, lowercase or capitalize, each a singleton object.
 */
package app.layout.model

sealed interface TextTransform {
    object NoneTransform : TextTransform
    object UppercaseTransform : TextTransform
    object LowercaseTransform : TextTransform
    object CapitalizeTransform : TextTransform
}
