/*
 * Shows the membership tier list as a RecyclerView inside Compose, below a gray separator. Taps on
 * the list's learn-more and apply actions go to the caller as tier-tracker upstream events.
 * Compose builds the view once and pushes each new items list into its adapter.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.MembershipViewmodel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.MyRewardsMembershipAdapter
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.GrayFB as grayFB

/**
 * The given modifier sizes only the embedded list, not the surrounding column.
 */
@Composable
fun MembershipTierTracker(
    items: List<MembershipItem>,
    modifier: Modifier = Modifier,
    tierTrackerEvents: (MembershipViewmodel.MembershipUpstreamEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed-height spacer with lines on both edges, drawn above the list.
        MembershipSeparator(
            thickness = dimen16dp,
            color = grayFB,
            topSeparator = true,
            bottomSeparator = true
        )
        // The factory runs once per view instance, while update reruns on recomposition and hands
        // the latest items to the adapter; the as? cast matches the adapter the factory set.
        AndroidView(
            factory = { ctx ->
                RecyclerView(ctx).apply {
                    layoutManager = LinearLayoutManager(ctx)
                    // Both callbacks keep the tierTrackerEvents from the first composition,
                    // because the factory is not rerun.
                    adapter = MyRewardsMembershipAdapter(
                        onLearnMoreCallback = {
                            tierTrackerEvents(
                                MembershipViewmodel.MembershipUpstreamEvent.TierTrackerEvents.OnLearnMoreClicked
                            )
                        },
                        onApplyCallback = {
                            tierTrackerEvents(
                                MembershipViewmodel.MembershipUpstreamEvent.TierTrackerEvents.OnApplyClicked
                            )
                        }
                    )
                }
            },
            modifier = modifier,
            update = { recyclerView ->
                (recyclerView.adapter as? MyRewardsMembershipAdapter)?.submitList(items)
            }
        )
    }
}
