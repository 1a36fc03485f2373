/*
 * Turns a family name into a Compose FontFamily by trying sources in order: supplied Typeface
 * references, the in-memory cache, a bundled asset path, then configured font items or private
 * font files. Failures are reported through onEventSent as UiException instead of being thrown.
 * Results from the last sources are cached even when null. Asset results are cached only on
 * success, and partner typefaces are never cached. cacheTypefaces and cacheFontItems replace their
 * maps wholesale, and a family resolved before cacheFontItems keeps its cached result.
 */
package app.android.helpers

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.raltetia.core.ui.UiEvent
import font.FontItem
import font.FontRepository
import java.lang.ref.WeakReference

class FontFamilyCache(
    private val fontFilePathMap: Map<String, String>,
) : FontRepository {
    /**
     * Keyed by family name; a null value is a cached failure, and contains() still treats it as
     * resolved, so later calls return null without sending an event.
     */
    private val resolvedFamilies = mutableMapOf<String, FontFamily?>()
    /**
     * References are weak, so a referent may be collected; such a lookup then sends an event and
     * returns null.
     */
    var partnerTypefaces: Map<String, WeakReference<Typeface?>> = mapOf()
    /**
     * Maps a family to an alternative private file name, read only by loadFontFile after the
     * family-named file fails.
     */
    override var fontNames: Map<String, String> = mapOf()
    var fontConfigs: Map<String, List<FontItem>> = mapOf()

    override fun cacheTypefaces(fonts: Map<String, WeakReference<Typeface?>>) {
        partnerTypefaces = fonts
    }

    override fun cacheFontItems(fontItems: Map<String, List<FontItem>>) {
        fontConfigs = fontItems
    }

    fun getTypefaceAsFamily(
        family: String,
        context: Context,
        resolver: FontFamily.Resolver,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        onEventSent: (event: UiEvent) -> Unit
    ): FontFamily? {
        // Only the key's presence counts: a cleared reference still stops the search here, and no
        // later source is tried.
        if (partnerTypefaces.contains(family)) {
            val partnerTypeface: Typeface? = partnerTypefaces[family]?.get()
            return if (partnerTypeface != null) {
                FontFamily(partnerTypeface)
            } else {
                onEventSent(UiEvent.UiException(Throwable("Could not get partner typeface")))
                null
            }
        }
        // Return the cached family if it was already resolved
        if (resolvedFamilies.contains(family)) {
            return resolvedFamilies[family]
        }
        // Load font files from assets first
        if (fontFilePathMap.containsKey(family)) {
            // Unlike the other sources, the asset result is not checked with the resolver.
            val assetPath = fontFilePathMap[family] ?: ""
            try {
                resolvedFamilies[family] = FontFamily(context.createTypefaceFromAsset(assetPath))
                return resolvedFamilies[family]
            } catch (e: Exception) {
                onEventSent(UiEvent.UiException(e))
                return null
            }
        }

        // Build the family from the configured font items
        val fontFamily = if (fontConfigs.containsKey(family)) {
            try {
                fontConfigs[family]?.map {
                    // For items whose postscriptName is an asset-map key, the mapped value is
                    // the asset path. Other items load from the
                    // widget directory.
                    if (fontFilePathMap.contains(it.fontPostscriptName)) {
                        Font(
                            fontFilePathMap.getValue(it.fontPostscriptName),
                            context.assets,
                            it.fontWeight,
                            it.fontStyle
                        )
                    } else {
                        Font(
                            context.getPrivateFile(it.fontPostscriptName),
                            it.fontWeight,
                            it.fontStyle
                        )
                    }
                }.orEmpty().let { fonts ->
                    FontFamily(fonts)
                }
            } catch (exception: Exception) {
                // Fall back to opening the local font file
                loadFontFile(context, family, onEventSent)
            }
        } else {
            // Otherwise open the local font file
            loadFontFile(context, family, onEventSent)
        }
        // For example, if fontConfigs maps a family to items A and B, and only A's postscript name
        // is an asset-map key, A loads from its asset path and B from the private file named after
        // it. That family is then resolved once and stored, or null is stored if resolving fails.
        resolvedFamilies[family] = validateFamily(resolver, fontFamily, fontWeight, fontStyle, onEventSent)
        return resolvedFamilies[family]
    }

    /**
     * Resolves the family once with the requested weight and style, Normal when either is null, so
     * a resolver failure becomes an event and a null result instead of surfacing later.
     */
    private fun validateFamily(
        resolver: FontFamily.Resolver,
        family: FontFamily?,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        onEventSent: (event: UiEvent) -> Unit
    ): FontFamily? {
        try {
            resolver.resolve(
                fontFamily = family,
                fontWeight = fontWeight ?: FontWeight.Normal,
                fontStyle = fontStyle ?: FontStyle.Normal
            )
        } catch (e: Exception) {
            onEventSent(UiEvent.UiException(e))
            return null
        }
        return family
    }

    private fun loadFontFile(
        context: Context,
        family: String,
        onEventSent: (event: UiEvent) -> Unit
    ): FontFamily? {
        // For example, if the file named after the family cannot be opened and fontNames maps the
        // family to another file, that file is tried. If it also fails, only the second exception
        // is reported.
        return try {
            val file = context.getPrivateFile(family)
            FontFamily(Typeface.createFromFile(file))
        } catch (e: java.lang.Exception) {
            // Show a fallback family if we have one configured for the font
            if (fontNames.containsKey(family)) {
                val fileName = requireNotNull(fontNames[family])
                try {
                    val file = context.getPrivateFile(fileName)
                    FontFamily(Typeface.createFromFile(file))
                } catch (e2: Exception) {
                    onEventSent(UiEvent.UiException(e2))
                    null
                }
            } else {
                onEventSent(UiEvent.UiException(e))
                null
            }
        }
    }
}
