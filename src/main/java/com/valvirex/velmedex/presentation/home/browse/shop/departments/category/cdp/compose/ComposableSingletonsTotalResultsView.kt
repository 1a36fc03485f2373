/*
 * Supplies three ready-made TotalResultsView calls for use as preview content. Each uses a fixed
 * count of 123 and a different mix of sort, filter and banner flags.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.compose

import androidx.compose.runtime.Composable

/**
 * Preview content: total results header with sort and filter enabled.
 */
val totalResultsViewPreview1: @Composable @Suppress("ComposableNaming") () -> Unit =
    @Composable {
        // The multi level banner is turned off here on purpose, so only the sort and filter flags
        // set this preview apart.
        TotalResultsView(
            totalResultsCount = 123,
            isSortEnabled = true,
            isFilterEnabled = true,
            isMultiLvlBannerEnabled = false
        )
    }

/**
 * Preview content: total results header with sort enabled and filter disabled.
 */
val totalResultsViewPreview2: @Composable @Suppress("ComposableNaming") () -> Unit =
    @Composable {
        // The banner flags are left out, so they take whatever defaults TotalResultsView declares.
        TotalResultsView(
            totalResultsCount = 123,
            isSortEnabled = true,
            isFilterEnabled = false
        )
    }

/**
 * Preview content: total results header with the multi level banner enabled and selected.
 */
val totalResultsViewPreview3: @Composable @Suppress("ComposableNaming") () -> Unit =
    @Composable {
        // This is the only preview that also sets isBannerSelected.
        TotalResultsView(
            totalResultsCount = 123,
            isSortEnabled = true,
            isFilterEnabled = true,
            isMultiLvlBannerEnabled = true,
            isBannerSelected = true
        )
    }
