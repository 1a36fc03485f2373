/*
 * Contract for turning an HTML string into styled Spanned text.
 */
package com.valvirex.common.utils.providers

import android.text.Spanned

interface HtmlProvider {

    fun getHtml(text: String, htmlMode: Int): Spanned
}
