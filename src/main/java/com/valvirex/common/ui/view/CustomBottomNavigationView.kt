/*
 * A bottom navigation bar gets its icon tint, background, label color and, for the redesign flag,
 * label text appearance from a single applyStyle call. The tint present at construction is kept so
 * that the default case can restore it.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.MenuRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ext.getColorFromAttr
import uiresources.ColorRes
import theme.ColorTokens
import uiresources.TextAppearance

class CustomBottomNavigationView : BottomNavigationView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This is initialized after the superclass constructor has applied the XML attributes and
     * theme, so it holds that initial tint.
     */
    private val defaultIconTintList: ColorStateList? = itemIconTintList

    private fun resolveColor(@androidx.annotation.ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    fun applyStyle(isBr: Boolean, isAthletaRedesign: Boolean, @MenuRes menuRes: Int) {
        // isBr is checked first and wins when both flags are true.
        itemIconTintList = when {
            isBr -> ColorStateList.valueOf(resolveColor(ColorRes.navigationIconTintAlt))
            isAthletaRedesign -> ColorStateList.valueOf(resolveColor(ColorRes.navigationIconTintRedesign))
            else -> defaultIconTintList
        }

        setBackgroundColor(context.getColorFromAttr(ColorTokens.backgroundColor))
        itemTextColor = ColorStateList.valueOf(context.getColorFromAttr(ColorTokens.textColor))

        // Active and inactive labels get the same appearance, so selection does not change the
        // label text style. With the flag false, the appearances are left as they were.
        if (isAthletaRedesign) {
            setItemTextAppearanceActive(TextAppearance.navigationLabelRedesign)
            setItemTextAppearanceInactive(TextAppearance.navigationLabelRedesign)
        }
    }
}
