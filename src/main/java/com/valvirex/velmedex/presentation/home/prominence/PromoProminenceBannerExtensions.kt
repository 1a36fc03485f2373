package com.valvirex.velmedex.presentation.home.prominence

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.valvirex.velmedex.common.prominence.PromoProminenceBanner
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

/**
 * The home feed's prominence banner on a screen: hidden with no promotions; a promotion's shop button opens its link
 * through [HomeActivity], its details link goes to [onDetailClicked] (each screen's own action to the details sheet).
 */
fun PromoProminenceBanner.showPromoProminences(
    fragment: Fragment,
    homeSharedViewModel: HomeSharedViewModel,
    promoProminences: List<PromoProminence>,
    onDetailClicked: (String?) -> Unit,
) {
    visibility = if (promoProminences.isEmpty()) View.GONE else View.VISIBLE
    if (promoProminences.isEmpty()) return
    setPromoItems(
        promoProminences.map(homeSharedViewModel::toPromoProminenceUiModel),
        onShopClicked = { promo ->
            promo.getCtaLink()?.let { (fragment.activity as? HomeActivity)?.handleDeepLinkUri(Uri.parse(it)) }
        },
        onDetailClicked = onDetailClicked,
    )
}
