package com.valvirex.velmedex.presentation.home.profile.account.favorites

import android.net.Uri
import com.valvirex.velmedex.presentation.home.HomeActivity
import promobanner.PromoDataModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Banner click lambda
 *
 * This handles banner clicks by:
 * - Tracking marketing asset analytics
 * - Opening the banner link through the home activity
 */
internal class BannerClickHandler(
    private val fragment: FavoritesFragment
) : Lambda<Unit>(1), Function1<PromoDataModel, Unit> {

    override fun invoke(promoData: PromoDataModel) {
        onBannerClicked(promoData)
    }

    /**
     * The asset is tracked under "My Favorites" before the link opens. The cast needs the host to
     * be a HomeActivity; a null or other activity throws.
     */
    private fun onBannerClicked(promoData: PromoDataModel) {
        fragment.prominenceAnalytics.trackMarketingAsset(
            promoData,
            "My Favorites"
        )
        (fragment.activity as HomeActivity).openUri(Uri.parse(promoData.getCtaLink()))
    }
}
