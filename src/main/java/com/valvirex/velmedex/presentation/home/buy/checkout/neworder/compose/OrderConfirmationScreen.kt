/*
 * Renders the order confirmation screen as a scrolling list built from the list of confirmation
 * items that the order confirmation view model publishes, with a loading spinner driven by the
 * shared checkout view model. Each item type maps to its own section composable. The screen's
 * callbacks are passed through to the sections that use them, except store-details taps, which go
 * straight to the view model. Nothing in the list is drawn until the view model has emitted its
 * first list; the spinner is independent of that.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.certona.compose.CertonaProductCarousel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.LoaderSpinner
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.CertonaProductCarousel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.JoinNowDoneItemComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.JoinNowItemComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.MakeChangeItemComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.NotificationMessageComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.OrderSummarySavingsBreakdownItemComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.PickupStoreItemComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.SeparatorItemComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.ShippingItemComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.ThankYouItemComposable
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.viewmodel.NewOrderConfirmationViewModel
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp

/**
 * Entry point to Order Confirmation Screen.
 *
 * @param newOrderConfirmationViewModel [NewOrderConfirmationViewModel] model to get the order confirmation list
 * @param onCloseButtonClick Callback function that is called on close button clicked
 * @param onGoToOrderDetails Callback function that is called to go to the order details
 * @param onPushNotificationsMessageClick Callback function that is called on push notifications message clicked
 * @param onStoreAddressClick Callback function that is called on pickup store address clicked
 * @param onStorePhoneClick Callback function that is called on pickup store phone number clicked
 * @param onProductClick Callback function that is called on certona product clicked
 */
@Composable
fun OrderConfirmationScreen(
    newOrderConfirmationViewModel: NewOrderConfirmationViewModel,
    checkoutSharedViewModel: CheckoutSharedViewModel,
    onCloseButtonClick: () -> Unit,
    onGoToOrderDetails: () -> Unit,
    onPushNotificationsMessageClick: () -> Unit,
    onStoreAddressClick: (String) -> Unit,
    onStorePhoneClick: (String) -> Unit,
    onJoinNow: () -> Unit,
    onProductClick: (String, String) -> Unit,
    onFavoriteClick: (Item, String) -> Unit,
    onSubtotalProcessingInfoIconClick: () -> Unit,
    onLantaViaIconClick: () -> Unit,
    onItemClicked: (String, String) -> Unit
) {

    // observeAsState is called without an initial value, so this is null until the LiveData emits;
    // after that, every new list posted recomposes the screen with it.
    val screenItems = newOrderConfirmationViewModel.onOrderDataReady.observeAsState().value

    // Only the list is skipped while no data exists, and an empty list still creates the
    // LazyColumn with no rows. The spinner below sits outside this check, so it can show while the
    // list is still missing.
    if (screenItems != null) {

        // Used as contentPadding, the 16dp inset belongs to the scrolled content, so it scrolls
        // with the first and last rows rather than clipping them at a fixed edge.
        val padding = PaddingValues(dimen16dp)

        // The column composes only the rows currently visible, so a section's composable runs only
        // when its row is on screen.
        LazyColumn(
            contentPadding = padding
        ) {
            // Rows are created by index with no keys, so a row is matched to its item by position
            // only. If the view model reorders or inserts items, rows after the change are
            // recomposed with different item types.
            items(screenItems.size) { index ->
                val item = screenItems[index]
                // Picks the section by the item's runtime type. The callbacks each section gets
                // decide where its taps go: both shipping and make-change rows reuse
                // onGoToOrderDetails, and the join-now-done row receives only its header. The XML
                // carousel row passes the item itself to the carousel. The compose carousel row
                // passes a screen constant and the item's params instead, and reduces the
                // carousel's four-argument product callback to the product id and the carousel
                // value, which is the third argument. For example, a tap reported as (id, a, c, b)
                // reaches onProductClick as (id, c).
                when (item) {
                    is NewOrderConfirmationItem.OrderConfirmationSeparatorItem -> SeparatorItemComposable(item)
                    is NewOrderConfirmationItem.OrderConfirmationThankYouItem -> ThankYouItemComposable(
                        model = item,
                        onCloseButtonClick = onCloseButtonClick,
                        onOrderIdClick = onGoToOrderDetails
                    )
                    is NewOrderConfirmationItem.OrderConfirmationPushNotificationMessageItem -> NotificationMessageComposable(
                        item = item,
                        onPushNotificationsMessageClick = onPushNotificationsMessageClick
                    )
                    is NewOrderConfirmationItem.OrderConfirmationShippingItem -> ShippingItemComposable(
                        item,
                        onGoToOrderDetails,
                        onItemClicked
                    )
                    is NewOrderConfirmationItem.OrderConfirmationPickupStoreItem -> PickupStoreItemComposable(
                        item = item,
                        onStoreAddressClick = onStoreAddressClick,
                        onStorePhoneClick = onStorePhoneClick,
                        onStoreDetailsClick = newOrderConfirmationViewModel::onStoreDetailsTapped,
                        onItemClicked = onItemClicked
                    )
                    is NewOrderConfirmationItem.OrderConfirmationOrderSummarySavingsBreakdownItem -> OrderSummarySavingsBreakdownItemComposable(
                        item,
                        onSubtotalProcessingInfoIconClick,
                        onLantaViaIconClick
                    )
                    is NewOrderConfirmationItem.OrderConfirmationJoinNowItem -> JoinNowItemComposable(onJoinNow)
                    is NewOrderConfirmationItem.OrderConfirmationJoinNowDoneItem -> JoinNowDoneItemComposable(item.header)
                    is NewOrderConfirmationItem.OrderConfirmationMakeChangeItem -> MakeChangeItemComposable(
                        onGoToOrderDetails
                    )
                    is NewOrderConfirmationItem.OrderConfirmationXMLCarousel -> CertonaProductCarousel(carousel = item, onProductClick, onFavoriteClick)
                    is NewOrderConfirmationItem.OrderConfirmationComposeCarousel -> CertonaProductCarousel(
                        onProductClick = { productId, _, carousel, _ ->
                            onProductClick(productId, carousel)
                        },
                        onFavoriteClick = onFavoriteClick,
                        certonaScreen = CertonaScreen.ORDER_CONFIRMATION,
                        orderConfirmationParams = item.params
                    )
                }
            }
        }

    }

    // The spinner state starts as false, so the spinner stays hidden until the shared view model
    // emits a value. It is composed on every pass, whether or not the list has loaded.
    LoaderSpinner(checkoutSharedViewModel.onDisplayLoader.observeAsState(false).value)

}
