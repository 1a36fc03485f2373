/*
 * Holds one composable lambda that renders GiftMessageScreen with fixed sample text, the Loading
 * state and four empty callbacks, for use as preview content.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage.composable

import androidx.compose.runtime.Composable
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageUiState

object ComposableSingletonsGiftMessageScreenKt {
    // Preview content: the screen in its loading state with no-op callbacks
    internal val lambda1995700829: @Composable (() -> Unit) = {
        GiftMessageScreen(
            "Preview example text",
            GiftMessageUiState.Loading,
            {
            }, {
            }, {
            }, {
            }
        )
    }
}
