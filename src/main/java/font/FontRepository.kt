/*
 * Holds a font name map and caches weakly referenced typefaces and per-key FontItem lists.
 */
package font

import android.graphics.Typeface
import java.lang.ref.WeakReference

interface FontRepository {
    var fontNames: Map<String, String>
    fun cacheTypefaces(fonts: Map<String, WeakReference<Typeface?>>)
    fun cacheFontItems(fontItems: Map<String, List<FontItem>>)
}
