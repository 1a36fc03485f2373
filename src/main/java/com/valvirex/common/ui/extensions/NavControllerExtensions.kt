/*
 * Navigates to the graph's start destination and pops everything up to and including it, so only
 * one fresh copy remains.
 */
package com.valvirex.common.ui.extensions

import androidx.navigation.NavController
import androidx.navigation.NavOptions

fun NavController.navigateToStartDestination() {
    this.navigate(
        this.graph.startDestinationId,
        null,
        NavOptions.Builder()
            .setPopUpTo(this.graph.startDestinationId, true)
            .build()
    )
}
