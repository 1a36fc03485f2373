package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp

/**
 * Cached composable lambdas of the product redemption screen.
 */
internal object `ComposableSingletons$PwPProductRedemptionScreenKt` {
    // List item that only adds a 16dp vertical gap.
    internal val `lambda$1689281130`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimen16dp))
    }
}
