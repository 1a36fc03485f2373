/*
 * Holds one composable lambda, kept as a single shared value, that a lazy list can place as an
 * item to add 8dp of vertical space between its rows.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp

object `ComposableSingletons$AccountLoyaltyFlowKt` {
    // List item that only holds an 8dp high spacer.
    internal val `lambda$_1070892970`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(dimen8dp),
        )
    }
}
