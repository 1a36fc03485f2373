/*
 * Describes the rows of an order's payment section as a sealed family: a title, the payment method
 * with an optional card image, and a billing address whose fields may each be null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

private const val TITLE_ID = 0

private const val PAYMENT_METHOD_ITEM_ID = 1

private const val BILLING_ADDRESS_ITEM_ID = 2

/**
 * The id is fixed per subtype, so all rows of one kind share it.
 */
sealed class MyOrderDetailsPaymentMethodUiModels(val id: Int) {

    data class MyOrderDetailsPaymentMethodTitle(
        val title: String
    ): MyOrderDetailsPaymentMethodUiModels(TITLE_ID)

    data class MyOrderDetailsPaymentMethod(
        val method: String,
        val cardResource: Int?,
        val isVendorImage: Boolean = false
    ): MyOrderDetailsPaymentMethodUiModels(PAYMENT_METHOD_ITEM_ID)

    data class MyOrderDetailsBillingAddress(
        val personName: String?,
        val addressInfo: String?,
        val cityInfo: String?,
        val phoneNumber: String?
    ): MyOrderDetailsPaymentMethodUiModels(BILLING_ADDRESS_ITEM_ID)
}
