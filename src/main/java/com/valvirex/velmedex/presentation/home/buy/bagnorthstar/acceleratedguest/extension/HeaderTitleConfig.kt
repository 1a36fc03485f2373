/*
 * Holds the resource ids used to style a header title; only the font must be given.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.extension

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import com.valvirex.velmedex.R

internal data class HeaderTitleConfig(
    @FontRes
    val font: Int,
    val textStyle: Int = Typeface.NORMAL,
    @ColorRes
    val textColor: Int = R.color.black_color,
    @DimenRes
    val textSize: Int = R.dimen.xxl_text_size_18
)
