/*
 * Lets a fragment declare the bar behavior that is applied when its view is created.
 */
package com.valvirex.velmedex.presentation.home.shared.bottomnav

interface BottomNavOnResumeBehavior {
    val bottomNavState: BottomNavSharedViewModel.BottomNavigationBarBehavior
}
