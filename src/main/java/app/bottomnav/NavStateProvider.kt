package app.bottomnav

/**
 * Interface that fragments can implement to explicitly define the Bottom Navigation behavior.
 * If a fragment does not implement this interface, the default behavior (showing the nav bar)
 * should be applied.
 */
interface NavStateProvider {
    /**
     * FragmentStateObserver reads this when the fragment's view is created.
     */
    val behaviorState: NavSharedViewModel.BehaviorState
}
