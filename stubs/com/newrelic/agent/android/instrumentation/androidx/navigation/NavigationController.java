/*
 * Stand-in for the New Relic Android agent, which the registry doesn't serve: navigation calls, passed on
 * to the NavController.
 */
package com.newrelic.agent.android.instrumentation.androidx.navigation;

import androidx.navigation.NavController;

public final class NavigationController {

    private NavigationController() {
    }

    public static boolean navigateUp(NavController navController) {
        return navController.navigateUp();
    }

    public static boolean popBackStack(NavController navController) {
        return navController.popBackStack();
    }
}
