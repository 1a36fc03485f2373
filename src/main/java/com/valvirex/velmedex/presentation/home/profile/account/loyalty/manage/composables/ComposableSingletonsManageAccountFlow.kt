/*
 * Holds shared composable lambdas for the account-management list, created once so each use gets
 * the same instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.utils.compose.Dimen18dp as dimen18dp

/**
 * ComposableSingletons for ManageAccountFlow.kt
 */
object ComposableSingletonsManageAccountFlow {
    /**
     * Meant to be used as a lazy list item, since it runs in LazyItemScope; it adds a fixed
     * vertical gap between entries.
     */
    internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimen18dp))
    }
}
