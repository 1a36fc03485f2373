package app.bottomnav

/**
 * Encapsulates the state-to-view mapping logic.
 *
 * It decides what to show when the behavior state changes and applies
 * these decisions through a NavBarController.
 */
class NavBehaviorHandler(private val controller: NavBarController) {

    /**
     * Turns a behavior state into controller calls. currentBarHeight is used only by the scrolling
     * and expanded states.
     */
    fun applyBehaviorState(
        behaviorState: NavSharedViewModel.BehaviorState,
        currentBarHeight: Float
    ) {
        when (behaviorState) {
            NavSharedViewModel.BehaviorState.DefaultState -> {
                controller.hideFab(); controller.showFab(); controller.showNavBar()
            }
            NavSharedViewModel.BehaviorState.HiddenState -> {
                controller.hideToolbar(); controller.hideNavBar(); controller.showNavBar()
            }
            NavSharedViewModel.BehaviorState.ScrollingState -> {
                controller.hideToolbar(); controller.hideNavBar(); controller.setBarHeight(currentBarHeight)
            }
            NavSharedViewModel.BehaviorState.ExpandedState -> {
                controller.hideToolbar(); controller.setBarHeight(currentBarHeight); controller.showFab()
            }
            // Dragging applies nothing, so the bar, toolbar and FAB keep whatever the previous
            // state set.
            NavSharedViewModel.BehaviorState.DraggingState -> { /* no-op */ }
        }
    }
}
