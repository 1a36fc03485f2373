/*
 * Holds what a placement needs to lay itself out and navigate: a nav controller, a coroutine
 * scope, the window size and the active breakpoint. Its three navigation actions each pop one
 * back-stack entry. rememberRoktSdkState keeps one instance per combination of those inputs.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.DpSize
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

class RoktSdkState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val windowSize: DpSize,
    val breakpoint: Int,
) {
    /**
     * Reading this in composition subscribes to the back stack, so callers recompose on
     * navigation. It is null when the stack has no entry.
     */
    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

    /**
     * popBackStack returns false when nothing was popped, and that result is ignored here and in
     * the two actions below.
     */
    fun onOfferChanged() {
        navController.popBackStack()
    }

    fun onNextOffer() {
        navController.popBackStack()
    }

    fun onBackClick() {
        navController.popBackStack()
    }
}

/**
 * Remembers instance of RoktSdkState
 */
@Composable
fun rememberRoktSdkState(
    windowSize: DpSize,
    breakpoint: Int,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController(),
): RoktSdkState = remember(
    navController,
    coroutineScope,
    windowSize,
    breakpoint
) {
    // Rebuilt only when navController, coroutineScope, windowSize or breakpoint changes.
    RoktSdkState(navController, coroutineScope, windowSize, breakpoint)
}
