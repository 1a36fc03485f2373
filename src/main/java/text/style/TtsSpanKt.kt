/*
 * Converts a CreativeCopyPredicate to a TtsSpan. DoubleArrayHandler is the only case, and it is
 * read verbatim from its text.
 */
package text.style

import android.text.style.TtsSpan
import textspan.CreativeCopyPredicate
import textspan.DoubleArrayHandler

internal fun CreativeCopyPredicate.toTtsSpan(): TtsSpan = when (this) {
    is DoubleArrayHandler -> toVerbatimTtsSpan()
}

internal fun DoubleArrayHandler.toVerbatimTtsSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(text).build()
