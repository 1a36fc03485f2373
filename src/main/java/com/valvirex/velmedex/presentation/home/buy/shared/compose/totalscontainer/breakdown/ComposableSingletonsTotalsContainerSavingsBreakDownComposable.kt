/*
 * Stores a composable lambda in a top-level value. When invoked, it places the savings breakdown
 * inside a padded box and feeds it one hardcoded breakdown item.
 */
package com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp

// Sample savings breakdown with fixed amounts and no-op callbacks.
internal val totalsContainerSavingsBreakDownLambda: @Composable() () -> Unit = @Composable {
    // The sides use the shared 16 dp dimension, with 50 dp of padding above and none below, and
    // the content is pinned to the top start.
    Box(
        modifier = Modifier.padding(
            start = dimen16dp,
            top = 50.dp,
            end = dimen16dp,
            bottom = 0.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The item is built from sixteen positional values: one boolean, one null, and the rest
        // label or money strings.
        TotalsContainerSavingsBreakDownComposable(
            TotalsContainerSavingsBreakdownItem(
                "Item Total (3)",
                true, "$59.98", "-$20.00", "-$10.00", "Promos (1)", "-$5.00", "-$5.00", "$5.00",
                null, "$0.27", "$2.00", "$38.50", "Gift Cards", "-$10.00", "$41.49"
            ), {}, {}
        )
    }
}
