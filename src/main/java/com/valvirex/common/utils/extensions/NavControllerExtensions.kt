package com.valvirex.common.utils.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates only when the current destination has the action, so a second tap or a call from a
 * destination already left does nothing instead of throwing.
 */
fun NavController.safeNavigate(
    direction: NavDirections,
    navOptions: NavOptions? = null
) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction, navOptions)
    }
}
