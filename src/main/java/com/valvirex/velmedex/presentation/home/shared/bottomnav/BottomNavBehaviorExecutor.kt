/*
 * Turns a bottom navigation behavior state into a fixed sequence of calls on a
 * BottomNavController, so that the padding, the hide-on-scroll behavior and the bar's vertical
 * position change together. Each state chooses a padding mode, adds or removes hide-on-scroll, and
 * moves the bar up or down. NoBehavior matches no branch, so passing it leaves the bar as it is.
 */
package com.valvirex.velmedex.presentation.home.shared.bottomnav

import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel.BottomNavigationBarBehavior
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel.BottomNavigationBarBehavior.BottomNavigationBar
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel.BottomNavigationBarBehavior.BottomNavigationOnScroll
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel.BottomNavigationBarBehavior.BottomNavigationOnScrollDisappeared
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel.BottomNavigationBarBehavior.NoNavigation

class BottomNavBehaviorExecutor(private val controller: BottomNavController) {

    /**
     * currentBarHeight is read only by the two states that slide the bar down, where it sets how
     * far the bar moves.
     */
    operator fun invoke(behaviorState: BottomNavigationBarBehavior, currentBarHeight: Float) {
        when {
            behaviorState == BottomNavigationBar -> {
                controller.setDefaultPadding()
                controller.removeHideBottomViewOnScrollBehavior()
                controller.translateNavigationUp()
            }
            behaviorState == BottomNavigationOnScroll -> {
                controller.removePadding()
                controller.setHideBottomViewOnScrollBehavior()
                controller.translateNavigationUp()
            }
            // This is the on-scroll setup, except that the bar starts out hidden instead of shown.
            behaviorState == BottomNavigationOnScrollDisappeared -> {
                controller.removePadding()
                controller.setHideBottomViewOnScrollBehavior()
                controller.translateNavigationDown(currentBarHeight)
            }
            behaviorState == NoNavigation -> {
                controller.removePadding()
                controller.translateNavigationDown(currentBarHeight)
                controller.removeHideBottomViewOnScrollBehavior()
            }
        }
    }
}
