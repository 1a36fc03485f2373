/*
 * Stores, in its own private SharedPreferences file, which order ids have had their tracking
 * banner viewed. It reads and writes one string-set entry through the StringArrayPreference
 * helpers.
 */
package com.valvirex.velmedex.framework.home.profile.account.myorders.tracking

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.home.account.myorders.tracking.MyOrdersTrackingPreferenceDataSource
import com.valvirex.common.utils.preferences.StringArrayPreference

private const val ORDERS_BANNER_SHOWED = "ORDERS_TRACKING_PREF"
private const val PREFERENCE_NAME = "ORDERS_TRACKING_PREF"

class MyOrdersTrackingPreference(context: Context): MyOrdersTrackingPreferenceDataSource, StringArrayPreference {
    override val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    override fun putBannerViewedById(orderId: String) {
        put(ORDERS_BANNER_SHOWED, orderId)
    }

    override fun ordersBannerViewed(): Set<String> {
        // An empty set is passed as the default for when no ids have been stored under the key.
        return get(ORDERS_BANNER_SHOWED, emptySet())
    }
}
