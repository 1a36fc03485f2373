/*
 * Handles each add-to-cart result. Every result is first passed to the view model's cart
 * notification, with a retry action that re-adds the same body. A success then shows the mini item
 * for the image URL, logs a success event and may surface a cart message. A failure logs events
 * and sets exactly one of three outputs: an authentication prompt that refetches the cart, a cart
 * error message, or the out-of-stock flag.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

internal class AddToCartResultCollector(
    private val viewModel: BagSharedViewModel,
    private val imageUrl: String,
    private val addToCartBody: AddToCartBody,
    private val itemBrand: String
) : FlowCollector<Result<CartData, Error>> {

    override suspend fun emit(value: Result<CartData, Error>) {
        // The retry action adds the same item again
        viewModel.sendCartNotification(value) {
            viewModel.addToCart(addToCartBody, itemBrand, "", "")
        }
        when (value) {
            is Success -> {
                viewModel.displayMiniItem(imageUrl)
                viewModel.newRelicClient.trackCustomEvent(
                    NewRelicCustomEvent.BagCustomEvent(
                        "Add to Bag click",
                        "add to cart success"
                    )
                )

                // Only the first cart message is checked, and it is shown only when its type is
                // informative blue; later messages are ignored even if they are informative.
                value.value.cartMessages.firstOrNull()?.let { cartMessage ->
                    if (cartMessage.type == BannerMessageType.INFORMATIVE_BLUE.value) {
                        viewModel._onInfoCartMessage.value = cartMessage.message
                    }
                }
            }
            is Failure -> {
                val reason = value.reason
                when (reason) {
                    is Error.AuthenticationNeeded -> {
                        viewModel.postError(reason) {
                            viewModel.fetchCartData()
                        }

                        viewModel.newRelicClient.trackCustomEvent(
                            NewRelicCustomEvent.BagCustomEvent(
                                "Add to Bag click",
                                "add to cart session failure"
                            )
                        )
                    }
                    else -> Unit
                }

                viewModel.newRelicClient.trackCustomEvent(
                    NewRelicCustomEvent.BagCustomEvent(
                        "Add to Bag click",
                        "add to cart failure"
                    )
                )

                // Only an Unknown error with response code 400 and error code 1032 or 1029 shows
                // the server message. For example, 400 with error code 1001, or any 500 response,
                // sets out-of-stock instead.
                if (reason is Error.Unknown) {
                    if (reason.responseCode == 400) {
                        if (reason.errorCode == 1032 || reason.errorCode == 1029) {
                            viewModel._onErrorCartMessage.value = reason.message
                        } else {
                            viewModel._onOutOfStock.value = true
                        }
                    } else {
                        viewModel._onOutOfStock.value = true
                    }
                } else if (reason !is Error.AuthenticationNeeded) {
                    viewModel._onOutOfStock.value = true
                }
            }
        }
    }
}
