/*
 * Capitalizes a word's first character using the default locale when it is lowercase;
 * applyTextTransform applies it to each word for Capitalize.
 */
package designsystem.html

import java.util.Locale

internal object FirstLetterCapitalizer : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence {
        return if (word.isNotEmpty()) {
            "${word.first().let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}${
                word.substring(
                    1
                )
            }"
        } else {
            // An empty word is returned unchanged.
            word
        }
    }
}
