/*
 * Gson model of the composite place-order request: the draft order id, the risk session and device
 * ids, and the payments to verify.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositePlaceOrderRequestBody(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("risk_session_id") val riskSessionId: String,
    @SerializedName("order_device_id") val orderDeviceId: String,
    @SerializedName("verify_params") val verifyParams: List<CompositeCvvRequestBody>
)
