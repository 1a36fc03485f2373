/*
 * Groups the header, merchant, order, customer and audit sections into one payment initialization
 * request payload.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class PaymentInitializationRequestBody(
    val order_header: Header,
    val merchant: Merchant,
    val order_details: OrderDetails,
    val customer_details: CustomerDetails,
    val audit_data: AuditData
)
