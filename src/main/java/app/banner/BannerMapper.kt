/*
 * Builds display data for bag banners from Android resources and BrandMessageFormatter. It
 * produces three things: a bottom banner whose slide-in and slide-out animations are sized to the
 * screen height, the margins for a banner item decoration, and an out-of-stock banner whose colour
 * and message depend on the brand. Nothing is kept between calls except the injected context and
 * formatter.
 */
package app.banner

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.animation.TranslateAnimation

import app.brand.text.BrandMessageFormatter
import com.valvirex.velmedex.framework.utils.Brand
import app.plp.facet.SpacingItemDecoration

import com.valvirex.velmedex.presentation.home.buy.bag.model.BottomBannerData
import com.valvirex.velmedex.presentation.home.buy.bag.model.OOSBannerData
import com.valvirex.mobile.bananarepublic.R

internal class BannerMapper(
    private val context: Context,
    private val bannerUIMapperHelper: BrandMessageFormatter
) {
    fun createBottomBannerData(textMessage: String, autoDismiss: Boolean): BottomBannerData {
        // The screen height is used as the vertical offset so the banner moves through the full
        // height of the screen. For example, at 1920 px the enter animation runs from y=1920 to 0
        // and the exit animation from 0 to 1920.
        val screenHeight = bannerUIMapperHelper.getScreenHeightPixels().toFloat()
        return BottomBannerData(
            backgroundResource = R.drawable.snackbar_rounded_rectangle_bg,
            enterAnimation = TranslateAnimation(
                0f,
                0f,
                screenHeight,
                0f
            ),
            exitAnimation = TranslateAnimation(
                0f,
                0f,
                0f,
                screenHeight
            ),
            message = textMessage,
            autoDismiss = autoDismiss
        )
    }

    fun getBannerMargins(): SpacingItemDecoration {
        // getDimension returns pixels as a float, and toInt drops any fraction before the values
        // go to the decoration.
        val marginSide =
            context.resources.getDimension(R.dimen.margin_all_16)
                .toInt()
        val marginBottom =
            context.resources.getDimension(R.dimen.margin_all_8)
                .toInt()
        return SpacingItemDecoration(marginSide, marginSide, marginBottom)
    }

    fun createOOSBannerData(currentBrand: Brand): OOSBannerData {
        // Only Athleta gets its own red; every other brand falls back to error_red.
        val backgroundResId =
            if (currentBrand == Brand.Athleta) R.color.athleta_red_color else R.color.error_red
        val oOSMessage: SpannableStringBuilder =
            bannerUIMapperHelper.buildOutOfStockMessage(currentBrand)
        val oOSDropDownButtonText =
            context.resources.getString(R.string.text_oos_dropdown_message)
        return OOSBannerData(backgroundResId, oOSMessage, oOSDropDownButtonText)
    }

}
