/*
 * Stores whether the checkout UPS message should show, as one boolean in a private preferences
 * file named by PREFERENCE_NAME, using the get and put helpers of BooleanPreferences.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.home.buy.checkout.CheckoutUPSMessagePreferenceDataSource
import com.valvirex.common.utils.preferences.BooleanPreferences

private const val PREFERENCE_NAME = "CHECKOUT"
private const val SHOW_UPS_MESSAGE_KEY = "SHOW_UPS_MESSAGE"

class CheckoutUPSMessagePreference(context: Context) : CheckoutUPSMessagePreferenceDataSource, BooleanPreferences {
    override val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    override fun setUPSMessageState(state: Boolean) {
        preferences.edit().remove(SHOW_UPS_MESSAGE_KEY).apply()
        put(SHOW_UPS_MESSAGE_KEY, state)
    }

    /**
     * With nothing stored yet, the message counts as shown, since the fallback is true.
     */
    override fun getUPSMessageState(): Boolean {
        return get(SHOW_UPS_MESSAGE_KEY, true)
    }
}
