/*
 * Holds the font, style, colour and size resource values for a header title; every field except
 * the font has a default.
 */
package app.headertitle

import android.graphics.Typeface
import com.valvirex.mobile.bananarepublic.R

data class HeaderTitleConfig(
    val font: Int,
    val textStyle: Int = Typeface.NORMAL,
    val textColor: Int = R.color.black_color,
    val textSize: Int = R.dimen.xxl_text_size_18
)
