/*
 * Keeps one selected payment method id in a private SharedPreferences file, with set, clear and
 * get all working on the same single key. Writes use commit, so they finish synchronously before
 * the method returns.
 */
package com.valvirex.velmedex.framework.home.buy.payment.list

import android.content.Context
import android.content.SharedPreferences

import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.preferences.PaymentMethodSelectorSelectedIdPreferences

import java.lang.ref.WeakReference

private const val PREFERENCE_NAME = "PAYMENT_METHOD_SELECTOR_SELECTED_ID"
private const val SELECTED_PAYMENT_METHOD_ID_KEY = "SELECTED_PAYMENT_METHOD_ID"

class PaymentMethodSelectorSelectedIdPreferencesImpl(
    context: Context
) : PaymentMethodSelectorSelectedIdPreferences {

    private val contextRef = WeakReference(context)

    /**
     * Looked up once when the object is built; if it is null, set and clear do nothing and get
     * returns null.
     */
    val preferences: SharedPreferences? =
        contextRef.get()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    override fun setSelectedPaymentMethodId(id: String) {
        preferences?.edit()
            ?.putString(SELECTED_PAYMENT_METHOD_ID_KEY, id)
            ?.commit()
    }

    override fun clearSelectedPaymentMethodId() {
        preferences?.edit()
            ?.remove(SELECTED_PAYMENT_METHOD_ID_KEY)
            ?.commit()
    }

    override fun getSelectedPaymentMethodId(): String? {
        return preferences?.getString(SELECTED_PAYMENT_METHOD_ID_KEY, null)
    }
}
