/*
 * Lets a view holder read its adapter's items and selected option without knowing the adapter
 * class.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.options.viewholder

import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel

interface PaymentMethodsAdapterInterface {
    fun getSelected(): PaymentOptionsItemsModel?
    fun getItems(): List<PaymentOptionsItemsModel>
}
