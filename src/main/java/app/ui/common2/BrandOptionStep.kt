/*
 * Lists the vertical steps a brand option can occupy, each as dimension resource ids for y offset
 * and alpha. Callers must resolve these ids through Resources; they are not pixel values.
 */
package app.ui.common2

import androidx.annotation.DimenRes
import com.valvirex.mobile.bananarepublic.R

enum class BrandOptionStep(
        @DimenRes val translationY: Int,
        @DimenRes val alpha: Int
) {
    /**
     * The four visible steps differ only in y offset and share the show alpha.
     */
    BRAND_OPTION_FIRST(
            translationY = R.dimen.brand_option_first_y_translation,
            alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_SECOND(
            translationY = R.dimen.brand_option_second_y_translation,
            alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_THIRD(
            translationY = R.dimen.brand_option_third_y_translation,
            alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_FOURTH(
            translationY = R.dimen.brand_option_fourth_y_translation,
            alpha = R.dimen.brand_option_alpha_show
    ),
    /**
     * Uses its own origin and hide-alpha resources, not those of
     * BrandOptionPosition.BRAND_OPTION_HIDE.
     */
    BRAND_OPTION_HIDE(
            translationY = R.dimen.brand_option_origin_translation_new,
            alpha = R.dimen.brand_option_alpha_hide_new
    );
}
