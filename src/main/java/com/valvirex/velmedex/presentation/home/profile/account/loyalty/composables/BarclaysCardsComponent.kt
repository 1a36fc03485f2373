/*
 * Renders the Barclays card area of the loyalty screen from its UI state. It shows nothing when
 * hidden, a shimmer placeholder while loading, or a vertical RecyclerView of wallet items embedded
 * in Compose. Item taps and sign-in taps from the adapter are not handled here; they are forwarded
 * upward as view-model events. The AndroidView factory builds the list and adapter once. The
 * update step then resubmits the current items to that existing adapter on each recomposition.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.presentation.home.profile.account.adapter.AccountWalletAdapter
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyBarclaysCardUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.utils.compose.Dimen100dp as dimen100dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen118dp as dimen118dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard

/**
 * Negative, so the y offset moves the list up by 8 dp.
 */
private const val REDUCE_PADDING = -8
/**
 * Index of the first item, whose type decides whether the list gets a fixed height.
 */
private const val START_POSITION = 0

@Composable
fun BarclaysCardsComponent(
    modifier: Modifier = Modifier,
    uiState: AccountLoyaltyBarclaysCardUiState,
    onUpstreamEvent: (AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent) -> Unit
) {
    // Covers all three states, and HideSection emits no UI at all.
    when (uiState) {
        is AccountLoyaltyBarclaysCardUiState.HideSection -> Unit
        is AccountLoyaltyBarclaysCardUiState.ShowSection -> {
            val items = uiState.items
            // ShowSection needs at least one item because the first is read directly. A
            // BarclaysSignIn first item fixes the height at dimen118dp, and any other first item
            // lets the height wrap its content.
            val bodyModifier =
                if (items[START_POSITION] is AccountWalletUiModel.BarclaysSignIn) {
                    Modifier
                        .fillMaxWidth()
                        .offset(y = REDUCE_PADDING.dp)
                        .height(dimen118dp)
                } else Modifier
                    .fillMaxWidth()
                    .offset(y = REDUCE_PADDING.dp)

            // The factory runs only when the view is created. Changed items reach the list through
            // update, which casts the adapter back to AccountWalletAdapter and calls submitList.
            AndroidView(
                factory = { context ->
                    RecyclerView(context).apply {
                        layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        // Adapter callbacks become BarclaysCardListeners events: a click carries
                        // the position and the tapped wallet model, and a sign-in carries the
                        // deeplink.
                        adapter = AccountWalletAdapter(
                            onItemClick = { position, item ->
                                onUpstreamEvent.invoke(
                                    AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.BarclaysCardListeners.OnItemClick(
                                        cardId = position,
                                        item = item
                                    )
                                )
                            },
                            onSignInClick = { deeplink ->
                                onUpstreamEvent.invoke(
                                    AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent
                                        .BarclaysCardListeners.OnSignInClick(deeplink = deeplink)
                                )
                            }
                        )
                    }
                },
                update = { recyclerView ->
                    (recyclerView.adapter as? AccountWalletAdapter)?.submitList(items)
                },
                modifier = bodyModifier
            )
        }

        is AccountLoyaltyBarclaysCardUiState.ShimmerLoading -> {
            // Loading uses the caller's modifier with 8 dp vertical padding and a dimen100dp card
            // height.
            ShimmerCard(
                modifier = modifier.padding(vertical = dimen8dp),
                height = dimen100dp
            )
        }
    }
}
