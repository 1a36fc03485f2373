/*
 * Picks the font and text size of a bottom sheet header title for each Brand, with one mapping for
 * the general header and one for the checkout header. Each `when` has no else branch, so it must
 * cover every Brand. Anything a branch leaves unset falls back to the HeaderTitleConfig defaults
 * of normal style and black color.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.extension

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal fun BottomSheetDialogFragment.getHeaderTitleConfig(brand: Brand) = when (brand) {
    // Athleta and BananaRepublic set no textSize here, so they get the default xxl_text_size_18.
    Brand.Athleta -> HeaderTitleConfig(
        font = R.font.phantom_bold
    )
    Brand.BananaRepublic -> HeaderTitleConfig(
        font = R.font.banana_regular
    )
    Brand.GAP -> HeaderTitleConfig(
        font = R.font.gap_sans_regular,
        textSize = R.dimen.xl_text_size_16
    )
    Brand.OldNavy -> HeaderTitleConfig(
        font = R.font.on_sans_regular,
        textSize = R.dimen.xl_text_size
    )
}

/**
 * Every brand sets its size explicitly here, so only style and color come from the defaults.
 */
internal fun BottomSheetDialogFragment.getHeaderTitleCheckoutConfig(brand: Brand) = when (brand) {
    Brand.Athleta -> HeaderTitleConfig(
        font = R.font.phantom_medium,
        textSize = R.dimen.text_size_18
    )
    Brand.BananaRepublic -> HeaderTitleConfig(
        font = R.font.banana_regular,
        textSize = R.dimen.text_size_18
    )
    Brand.GAP -> HeaderTitleConfig(
        font = R.font.gap_sans_regular,
        textSize = R.dimen.text_size_14
    )
    Brand.OldNavy -> HeaderTitleConfig(
        font = R.font.on_sans_regular,
        textSize = R.dimen.xl_text_size
    )
}
