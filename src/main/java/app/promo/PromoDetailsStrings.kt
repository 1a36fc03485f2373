/*
 * Resolves promo details texts through a weakly held context, so this holder does not keep the
 * context alive.
 */
package app.promo

import android.content.Context
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

/** Provides promo page strings. */
class PromoDetailsStrings(context: Context) {
    private val contextRef = WeakReference(context)

    /**
     * Passes code as the format argument of the code header string.
     */
    fun formatCodeHeader(code: String) =
        contextRef.getFormattedStringOrEmpty(R.string.text_promo_details_code_header, code)

    fun getPromoTitle(): String {
        return contextRef.getStringOrEmpty(R.string.text_promo_details_title)
    }
}
