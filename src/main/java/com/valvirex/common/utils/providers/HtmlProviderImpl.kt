/*
 * Builds Spanned text from HTML through the platform's Html.fromHtml, passing the given mode
 * flags.
 */
package com.valvirex.common.utils.providers

import android.text.Html
import android.text.Spanned

class HtmlProviderImpl : HtmlProvider {

    override fun getHtml(text: String, htmlMode: Int): Spanned = Html.fromHtml(text, htmlMode)
}
