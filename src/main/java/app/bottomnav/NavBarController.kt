package app.bottomnav

/**
 * Applies the bottom nav bar's UI changes requested by NavBehaviorHandler.
 */
interface NavBarController {
    fun hideNavBar()
    fun showNavBar()
    fun hideToolbar()
    /**
     * Receives NavBehaviorHandler's currentBarHeight unchanged.
     */
    fun setBarHeight(heightAmount: Float)
    fun hideFab()
    fun showFab()
}
