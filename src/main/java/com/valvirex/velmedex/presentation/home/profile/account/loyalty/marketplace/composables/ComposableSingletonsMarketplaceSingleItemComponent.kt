/*
 * Holds one composable lambda that draws MarketplaceRowItemComponent with a one-element list of
 * fixed item data; its onEvent discards every event.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.runtime.Composable
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceItemUiModel

internal object ComposableSingletonsMarketplaceSingleItemComponent {
    val marketplaceRowItemLambda: @Composable () -> Unit =
        @Composable {
            // The parameter named title takes the whole list of MarketplaceItemUiModel, not a
            // string.
            MarketplaceRowItemComponent(
                title =
                    listOf(
                        MarketplaceItemUiModel(
                            productFulfillmentTypeId = "1",
                            title = "Move with Fabrikam Yoga Event in New York City. and other things like Move with Fabrikam Yoga Event in New York City and more and more",
                            imageSlug = "https://example.com/image.jpg",
                            offerPoints = 100,
                            offerPointsAsString = "100 pts",
                            offerDeliveryTypeText = "Cardmember Exclusive",
                        ),
                    ),
                onEvent = { _ -> },
            )
        }
}
