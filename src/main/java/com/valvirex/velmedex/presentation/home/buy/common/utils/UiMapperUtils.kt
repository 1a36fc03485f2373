/*
 * Helpers the bag and checkout mappers share: the red used for warnings, the brand styling of a
 * text button, and the background of a row in a boxed list.
 */
package com.valvirex.velmedex.presentation.home.buy.common.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.valvirex.common.utils.providers.SpannableStringProvider
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class UiMapperUtils(private val spannableStringProvider: SpannableStringProvider) {

    @ColorRes
    val redColor: Int = R.color.red_error

    /**
     * Banana Republic and Gap: bold and underlined; Old Navy: normal weight; Athleta: normal weight,
     * underlined. The spans cover the whole text.
     */
    fun getButtonText(buttonText: String): Spannable {
        val spannable = spannableStringProvider.getSpannableString(buttonText)
        val length = buttonText.length
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.BananaRepublic, Brand.GAP -> {
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.OldNavy -> {
                spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.Athleta -> {
                spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * A list of one row gets the rounded box; rows of a longer list are plain, so they join into
     * one block.
     */
    @DrawableRes
    fun buildBackgroundForListItems(position: Int, size: Int): Int =
        if (size == 1 && position == 0) {
            R.drawable.background_rectangle_corners_rounded_white
        } else {
            R.drawable.rectangle_not_rounded_white
        }
}
