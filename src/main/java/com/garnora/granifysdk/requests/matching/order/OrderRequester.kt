/*
 * Posts order updates to the matching server and retries while the reply does not confirm the
 * update. Each call to queueRequest builds a fresh OrderRequestModel, so every retry reads the
 * current State and gets a new clientOrderDate. VolleyRequester calls back into handleResponse
 * with the deserialized reply or into handleError. Only the response path retries. The error path
 * only logs.
 */
package com.garnora.granifysdk.requests.matching.order

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.requests.JsonPostRequestDetails
import com.garnora.granifysdk.requests.JsonRequestDetails
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.state.State

internal class OrderRequester(
    private val sdkConfig: SDKConfiguration,
    private val state: State,
    private val volleyRequester: VolleyRequester
) {

    private fun requestDetails(
        order: Order,
    ): JsonRequestDetails {
        val orderRequestModel = OrderRequestModel.create(order, sdkConfig, state)
        return JsonPostRequestDetails(url(), orderRequestModel.toJSONObject())
    }

    private fun url(): String {
        return "${sdkConfig.siteConfiguration.matchingServerAddress}/javascript/orders/update"
    }

    /**
     * With the default of 3, an order is sent at most four times: retries go 3, 2, 1, 0, and a
     * failure at 0 logs an error instead of queueing again.
     */
    fun queueRequest(order: Order, retries: Int = 3) {
        volleyRequester.queueRequest(
            requestDetails(order),
            OrderResponseModel.OrderResponseDeserializer(),
            { error, _ -> handleError(error, order) },
            { response -> handleResponse(response, order, retries) }
        )
    }

    private fun handleResponse(response: OrderResponseModel?, order: Order, retries: Int) {
        if (shouldRetry(response)) {
            // A null response is still handled here rather than in handleError, and it also
            // triggers a retry.
            val logMsg = if (response == null) {
                "Order response is null (likely due to a deserialization error)"
            } else {
                "Matching failed to update order"
            }
            Logger.write(
                "$logMsg. Order ID: ${order.orderNumber}, $retries retries remaining.",
                Level.WARN
            )
            if (retries > 0) {
                queueRequest(order, retries - 1)
            } else {
                Logger.write(
                    "Max order request retries attempted; matching failed to update order. Order ID: ${order.orderNumber}.",
                    Level.ERROR
                )
            }
        } else {
            Logger.write(
                "Order request succeeded, received response: ${response?.orderUpdated}. Order ID: ${order.orderNumber}",
                Level.INFO
            )
        }
    }

    private fun handleError(error: String?, order: Order) {
        Logger.write(
            "Error in order response: Matching returned $error for order ID: ${order.orderNumber}",
            Level.ERROR
        )
    }

    private fun shouldRetry(response: OrderResponseModel?): Boolean {
        // Any value other than exactly 1, including 0, counts as a failed update.
        return response == null || response.orderUpdated != 1
    }
}
