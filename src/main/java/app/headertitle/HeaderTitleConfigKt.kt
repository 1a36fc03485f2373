/*
 * Chooses header title styling per brand, giving each brand its own font resource. GAP and OldNavy
 * also override the default text size resource.
 */
package app.headertitle

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The when has no else branch, so adding a Brand value requires a new branch here.
 */
fun BottomSheetDialogFragment.headerTitleConfigFor(brand: Brand): HeaderTitleConfig {
    return when (brand) {
        Brand.BananaRepublic ->
            HeaderTitleConfig(
                font = R.font.banana_text_regular
            )

        Brand.Athleta ->
            HeaderTitleConfig(
                font = R.font.phantom_bold
            )

        Brand.GAP ->
            HeaderTitleConfig(
                font = R.font.helvetica_neue_medium,
                textSize = R.dimen.xl_text_size_16
            )

        Brand.OldNavy ->
            HeaderTitleConfig(
                font = R.font.gotham_bold,
                textSize = R.dimen.xl_text_size
            )
    }
}
