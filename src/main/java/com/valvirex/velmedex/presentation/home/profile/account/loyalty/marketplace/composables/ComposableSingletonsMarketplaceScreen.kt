/*
 * Supplies loading-state pieces for a lazy list. Each lambda has a LazyItemScope receiver, which
 * is the type lazy list item content takes, and each keeps no state. One instance can therefore
 * serve every item that uses it, so lists draw the same placeholder layout.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen172dp as dimen172dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen240dp as dimen240dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen42dp as dimen42dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen96dp as dimen96dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard

internal object ComposableSingletonsMarketplaceScreen {
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit =
        @Composable {
            // Gives only a 4dp vertical gap between items. With no width set, the spacer takes no
            // horizontal room.
            Spacer(
                modifier = Modifier.height(dimen4dp),
            )
        }
    val shimmerCardItemLambda: @Composable LazyItemScope.() -> Unit =
        @Composable {
            // Width is passed as dimen0dp instead of through a modifier, so how wide the 240dp
            // card ends up is decided inside ShimmerCard.
            ShimmerCard(
                width = dimen0dp,
                height = dimen240dp,
            )
        }
    val shimmerRowItemLambda: @Composable LazyItemScope.() -> Unit =
        @Composable {
            // SpaceBetween pushes the two placeholders to opposite edges of the full-width row,
            // with 16dp of padding above and below.
            Row(
                modifier =
                    Modifier
                        .padding(vertical = dimen16dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Width goes through the modifier, while height and end padding use ShimmerCard's
                // own parameters. The narrower 96dp card sits at the start and the 172dp card at
                // the end.
                ShimmerCard(
                    modifier = Modifier.width(dimen96dp),
                    height = dimen42dp,
                    paddingEnd = dimen10dp,
                )
                ShimmerCard(
                    modifier = Modifier.width(dimen172dp),
                    height = dimen42dp,
                    paddingEnd = dimen10dp,
                )
            }
        }
}
