/*
 * Lists the positions a brand option can move to. Each position is a set of dimension resource ids
 * for x offset, y offset and alpha. These are resource ids, not pixel values, so callers must
 * resolve them through Resources before use.
 */
package app.ui.common2

import androidx.annotation.DimenRes
import com.valvirex.mobile.bananarepublic.R

enum class BrandOptionPosition(
        @DimenRes val translationX: Int,
        @DimenRes val translationY: Int,
        @DimenRes val alpha: Int
) {
    /**
     * Left and right share one y offset and differ only in x. Top keeps the origin x, and hide
     * returns both offsets to the origin with the hide alpha.
     */
    BRAND_OPTION_RIGHT(
            translationX = R.dimen.brand_option_right_x_translation,
            translationY = R.dimen.brand_option_side_y_translation,
            alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_LEFT(
            translationX = R.dimen.brand_option_left_x_translation,
            translationY = R.dimen.brand_option_side_y_translation,
            alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_TOP(
            translationX = R.dimen.brand_option_origin_translation,
            translationY = R.dimen.brand_option_middle_y_translation,
            alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_HIDE(
            translationX = R.dimen.brand_option_origin_translation,
            translationY = R.dimen.brand_option_origin_translation,
            alpha = R.dimen.brand_option_alpha_hide
    );
}
