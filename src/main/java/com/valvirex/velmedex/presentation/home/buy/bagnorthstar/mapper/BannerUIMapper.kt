/*
 * Builds the bottom banner data and the empty-bag list spacing. The helper's display height sets
 * the distance of both banner animations, and the dimension lookups go through a weakly held
 * Context.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper

import android.content.Context
import android.view.animation.TranslateAnimation
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getDimensionOrZero
import com.valvirex.velmedex.presentation.home.buy.bag.model.BottomBannerData
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BannerUIMapperHelper
import com.valvirex.velmedex.presentation.utils.adapter.HorizontalSpaceItemDecoration
import java.lang.ref.WeakReference

class BannerUIMapper(
    context: Context,
    private val bannerUIMapperHelper: BannerUIMapperHelper,
) {

    /**
     * A WeakReference means this mapper never keeps the Context alive, so every resource lookup
     * goes through the reference extensions rather than a direct Context.
     */
    private val contextRef = WeakReference(context)

    fun mapToBottomBannerData(
        textMessage: String,
        autoDismiss: Boolean = true,
    ): BottomBannerData {
        // Read once per call and used as the Y distance of both animations. For example, a height
        // of 2000 moves the banner in from 2000 to 0 and out from 0 to 2000.
        val displayHeight = bannerUIMapperHelper.getDisplayHeight()
        return BottomBannerData(
            backgroundResource = R.drawable.snackbar_rounded_rectangle_bg,
            // Slides up from the bottom of the display
            enterAnimation = TranslateAnimation(
                0.0f, 0.0f, displayHeight.toFloat(), 0.0f
            ),
            // Slides back down below the display
            exitAnimation = TranslateAnimation(
                0.0f, 0.0f, 0.0f, displayHeight.toFloat()
            ),
            message = textMessage,
            autoDismiss = autoDismiss
        )
    }

    /**
     * Both outer edges use margin_all_16 and the gaps between items use margin_all_8. The toInt
     * calls drop any fraction of a pixel.
     */
    fun mapToEmptyBagHorizontalSpacer() = HorizontalSpaceItemDecoration(
        startSpacing = contextRef.getDimensionOrZero(R.dimen.margin_all_16).toInt(),
        endSpacing = contextRef.getDimensionOrZero(R.dimen.margin_all_16).toInt(),
        itemSpacing = contextRef.getDimensionOrZero(R.dimen.margin_all_8).toInt()
    )
}
