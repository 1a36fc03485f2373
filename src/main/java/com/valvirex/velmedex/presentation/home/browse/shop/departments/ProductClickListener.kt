/*
 * Handles a promo tap by logging it under the "Shop" label and handing the promo's deep link to
 * the home activity.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments

import android.net.Uri
import com.valvirex.velmedex.presentation.home.HomeActivity
import promobanner.PromoDataModel

private class ProductClickListener(private val fragment: DepartmentsFragment) : Function1<PromoDataModel, Unit> {
    public override fun invoke(promo: PromoDataModel) {
        // The following cast fails if the fragment's activity is null or not a HomeActivity.
        fragment.prominenceAnalytics.trackPromoClick(promo, "Shop")
        (fragment.activity as HomeActivity).handleDeepLink(Uri.parse(promo.deepLink))
      }
}
