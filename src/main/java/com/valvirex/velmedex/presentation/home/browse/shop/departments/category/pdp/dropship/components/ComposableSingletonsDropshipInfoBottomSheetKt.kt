/*
 * Holds three composable lambdas built once as fields of an object, so every caller gets the same
 * instance on each recomposition. One renders the dropship info sheet body, and two render the
 * shipping policy and return policy button labels inside a RowScope, both styled by ThemeSelector.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.dropship.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector

/**
 * Stable lambdas for DropshipInfoBottomSheet (precomputed for Compose compiler).
 */
object ComposableSingletonsDropshipInfoBottomSheetKt {

    /**
     * Passes the padding straight to DropShipContent, so the insets the caller supplies reach the
     * sheet content unchanged.
     */
    val dropshipInfoBottomSheetLambda: @Composable (PaddingValues) -> Unit =
        { padding -> DropShipContent(padding) }

    /**
     * Uses the same ThemeSelector font as the return policy label, so both buttons read alike.
     */
    val shippingPolicyButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.dropship_info_shipping_policy), style = ThemeSelector.setDropshipInfoButtonFont())
    }

    val returnPolicyButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.dropship_info_return_policy), style = ThemeSelector.setDropshipInfoButtonFont())
    }
}
