/*
 * Holds three preview lambdas that render PDPColorRows from the shared previewColorGroups data.
 * The first two make the same call, and the third passes isSelected = true to show the selected
 * look.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.runtime.Composable

/**
 * Stable lambdas for PDPColorRows preview (precomputed for Compose compiler).
 */
object ComposableSingletonsPDPColorRowsKt {

    val colorRowsLambdaA: @Composable () -> Unit =
        { PDPColorRows(previewColorGroups) }

    val colorRowsLambdaB: @Composable () -> Unit =
        { PDPColorRows(previewColorGroups) }

    val colorRowsSelectedLambda: @Composable () -> Unit =
        { PDPColorRows(previewColorGroups, isSelected = true) }
}
