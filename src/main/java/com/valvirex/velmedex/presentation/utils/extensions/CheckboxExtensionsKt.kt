/*
 * Gives a checkbox a brand-specific selector drawable: Old Navy gets its own, and every other
 * brand shares one, read from BrandManager on each call.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.widget.CheckBox
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

fun CheckBox.setBrandedButtonDrawable() {
    @DrawableRes val drawableId: Int = if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
        R.drawable.ic_item_checkbox_selector_accelerated_review_old_navy
    } else {
        R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
    }

    buttonDrawable = ContextCompat.getDrawable(this.context, drawableId)
}
