/*
 * NavController helpers for guarded navigation and for handing a value to the previous back stack
 * entry.
 */
package app.ext

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

fun NavController.navigateSafely(
    direction: NavDirections,
    navOptions: NavOptions? = null
) {
    // Skips the call silently when the current destination lacks this action.
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction, navOptions)
    }
}

fun <T> NavController.setPreviousBackStackValue(key: String, value: T) {
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}
