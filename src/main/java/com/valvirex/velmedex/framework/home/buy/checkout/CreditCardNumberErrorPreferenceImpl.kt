/*
 * Remembers whether the credit card number error has been shown, as one boolean in the app's
 * default shared preferences, via the BooleanPreferences helpers.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.data.home.buy.checkout.payment.CreditCardNumberErrorState
import com.valvirex.common.utils.preferences.BooleanPreferences

private const val CREDIT_CARD_ERROR_STATE = "CREDIT_CARD_ERROR_STATE"

class CreditCardNumberErrorPreferenceImpl(
    private val context: Context
) : CreditCardNumberErrorState, BooleanPreferences {
    /**
     * Looked up through PreferenceManager on every access rather than held in a field.
     */
    override val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Reads false when nothing has been stored.
     */
    override fun getCreditCardNumberErrorShownState(): Boolean {
        return get(CREDIT_CARD_ERROR_STATE, false)
    }

    override fun setCreditCardNumberErrorShownState(isErrorShown: Boolean) {
        put(CREDIT_CARD_ERROR_STATE, isErrorShown)
    }
}
