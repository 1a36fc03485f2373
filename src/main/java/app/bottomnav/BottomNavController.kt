/*
 * Ties a bottom navigation bar to a NavController. The bar's selected tab follows the current
 * destination, tab changes are reported to analytics, and a bag-count label is placed inside the
 * bag tab and recoloured to match the theme. initialize must run first, because it fills the
 * lateinit views and registers both a one-shot layout listener and a destination listener. The
 * layout listener later records the bar's height and adds the label. The NavBarController
 * overrides show or hide the bar by animating its container's translationY or by attaching and
 * removing a scroll-hiding behaviour, and they pad the host view by the recorded height.
 */
package app.bottomnav

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import analytics.events.TrackingEvent
import app.analytics11.AnalyticsTracker
import app.extensions.getUsLocale
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import viewutils.getColorFromAttr
import webview2.ValueHolder
import androidx.navigation.ui.NavigationUI

class BottomNavController : NavBarController {
    private lateinit var navHostFragment: View
    private lateinit var navController: NavController
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var frameBottomNav: FrameLayout
    private lateinit var analyticsService: AnalyticsTracker
    /**
     * Read on first use from navHostFragment's context, so it is only valid after initialize has
     * set that view.
     */
    private val settingsLazy = lazy { AppConfig.getOrCreate(navHostFragment.context) }
    private val settings: AppConfig get() = settingsLazy.value
    /**
     * Height of the bar in pixels, set by NavLayoutListener after the first layout; until then it
     * stays 0, so hideFab would apply no padding.
     */
    private var bottomPadding = 0
    private var myBagCountText: TextView? = null
    /**
     * A disabled item ignores taps, so tapping the current tab again does nothing;
     * updateSelectedItem re-enables it when another tab or an off-bar destination takes over.
     */
    private fun disableItem(currentMenu: MenuItem): MenuItem {
        currentMenu.isEnabled = false
        return currentMenu
    }

    /**
     * The tab matching the current destination, or null when the destination has no tab on the
     * bar.
     */
    private var selectedItem: MenuItem? = null
    /**
     * Last tab that matched a destination; it is kept when the user moves to a destination off the
     * bar, so isMyBagSelected can still treat the bag tab as active.
     */
    private var lastNavItem: MenuItem? = null
    /**
     * Held in a field so unregisterListener removes the same instance that initialize added.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            onNavDestinationChanged(controller, destination, arguments)
        }

    private fun onNavDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        updateSelectedItem(destination)
    }

    private fun placeBagCountView() {
        val navigationView = bottomNavigationView
        myBagCountText?.run {
            // Adds the label directly into the bag tab's item view; a label that already has a
            // parent would make addView throw.
            val frame: ViewGroup =
                (navigationView.findViewById(R.id.my_bag_dest))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, navigationView.resources.getDimension(R.dimen.mybag_count_text_size))
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            setPadding(
                0,
                0,
                0,
                navigationView.resources.getDimension(R.dimen.mybag_count_padding_bottom).toInt()
            )
            frame.addView(this)
        }
    }

    fun initialize(
        navHostFragment: View?,
        frameBottomNav: FrameLayout?,
        navController: NavController?,
        bottomNavigationView: BottomNavigationView?,
        myBagCountText: TextView?,
        bottomResId: Int,
        analyticsService: AnalyticsTracker
    ) {
        // The four lateinit views are set only when all are non-null; if any is null, later calls
        // that read them throw UninitializedPropertyAccessException.
        if (navHostFragment != null && frameBottomNav != null && navController != null && bottomNavigationView != null) {
            this.navHostFragment = navHostFragment
            this.frameBottomNav = frameBottomNav
            this.navController = navController
            this.bottomNavigationView = bottomNavigationView
        }
        // A null label leaves any earlier label in place.
        myBagCountText?.let { this.myBagCountText = it }

        this.analyticsService = analyticsService

        // Lets bar taps navigate and marks the tab that matches the current destination.
        navController?.let {
            bottomNavigationView?.let { bottomNav ->
                NavigationUI.setupWithNavController(
                    bottomNav,
                    it
                )
            }
        }

        // The bar's height is unknown until layout, so padding and label placement wait for the
        // first global layout pass.
        bottomNavigationView?.viewTreeObserver?.addOnGlobalLayoutListener(
            NavLayoutListener(
                bottomNavigationView,
                this
            )
        )
        navController?.addOnDestinationChangedListener(destinationListener)
    }

    private fun updateSelectedItem(destination: NavDestination) {
        val navigationView = bottomNavigationView
        // Looks up the tab whose id equals the destination id; a destination with no tab yields
        // null.
        val currentMenu = navigationView.menu.findItem(destination.id)
        // Leaving the bar, for example for a detail screen, re-enables the old tab so it can be
        // tapped to return.
        if (currentMenu == null) {
            selectedItem?.isEnabled = true
            selectedItem = null
        }
        currentMenu?.let {
            // Fires once per tab change; after a detour off the bar selectedItem is null, so
            // returning to the same tab is tracked again.
            if (selectedItem != it) {
                // The label is the item's text lowercased with the US locale, or "Home" when the
                // title is null or empty; ValueHolder.value rides along and is cleared right
                // after, so it is attached to one event only.
                analyticsService.trackEvent(
                    TrackingEvent.NavigationTabTapped(
                        if (it.title.isNullOrEmpty()
                        ) "Home" else it.toString().lowercase(getUsLocale()),
                        ValueHolder.value
                    )
                )
                ValueHolder.value = null

                selectedItem?.isEnabled = true
                selectedItem = disableItem(it)
            } else if (selectedItem == null) {
                selectedItem = disableItem(it)
            }
        }

        myBagCountText?.run {
            currentMenu?.let { this@BottomNavController.lastNavItem = it }
            // `or` evaluates both settings; either dark option selects the dark colours.
            if (settings.isDarkNavigationEnabled() or settings.isDarkModeEnabled()) {
                updateBagTextColor(true)
            } else {
                updateBagTextColor(false)
            }
        }
    }

    private fun isMyBagSelected(): Boolean {
        // True when the selected tab is the bag tab, or, while off the bar, when the last matched
        // tab was the bag tab.
        return (selectedItem?.let { it.itemId == bottomNavigationView.menu.findItem(R.id.my_bag_dest).itemId } == true
                || lastNavItem == bottomNavigationView.menu.findItem(R.id.my_bag_dest))
    }

    fun updateBagTextColor(isDarkTheme: Boolean) {
        myBagCountText?.run {

            // Colour used while the bag tab is active: a fixed colour resource in dark mode,
            // otherwise the theme attribute.
            val myBagCountTextPDPColor =
                if (isDarkTheme) ContextCompat.getColor(
                    this.context,
                    R.color.banana_republic_bottom_nav_color
                ) else {
                    getColorFromAttr(
                        R.attr.myBagActiveTextColor
                    )
                }
            // Colour used while any other tab is active, chosen the same way.
            val myBagCountTextNewColor =
                if (isDarkTheme) ContextCompat.getColor(
                    this.context,
                    com.paypal.pyplcheckout.R.color.colorBlack
                ) else {
                    getColorFromAttr(
                        R.attr.myBagInActiveTextColor
                    )
                }
            if (isMyBagSelected()) {
                setTextColor(myBagCountTextPDPColor)
            } else {
                setTextColor(myBagCountTextNewColor)
            }
        }
    }

    fun unregisterListener() {
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    fun isBottomNavVisible(): Boolean {
        // The bar counts as visible only when it is fully shown; any partial offset returns false.
        return frameBottomNav.translationY == 0f
    }

    override fun hideNavBar() {
        (frameBottomNav.layoutParams as CoordinatorLayout.LayoutParams).run {
            if (behavior == null) {
                behavior = HideBottomViewOnScrollBehavior<View>()
            }
        }
    }

    override fun showNavBar() {
        frameBottomNav.apply {
            // Cancels any running view animation, then slides the bar back to its resting position
            // over 300 ms.
            clearAnimation()
            animate().translationY(0F).duration =
                300
        }
    }

    override fun hideToolbar() {
        // Removes the bottom inset, so content runs under the bar.
        navHostFragment.setPadding(0, 0, 0, 0)
    }

    override fun setBarHeight(heightAmount: Float) {
        frameBottomNav.apply {
            // Moves the bar down by heightAmount pixels over 300 ms; 0 shows it fully, and the
            // bar's height hides it.
            clearAnimation()
            animate().translationY(heightAmount).duration =
                300
        }
    }

    override fun hideFab() {
        // Pads the content by the bar height so the last rows are not covered by the bar.
        navHostFragment.setPadding(0, 0, 0, bottomPadding)
    }

    override fun showFab() {
        (frameBottomNav.layoutParams as CoordinatorLayout.LayoutParams).run {
            // Without a behaviour, the bar no longer hides on scroll.
            behavior = null
        }
    }

    /**
     * One-shot listener that removes itself on the first layout, so later layouts cannot add the
     * label twice.
     */
    private class NavLayoutListener(
        val bottomNavigationView: BottomNavigationView,
        val controller: BottomNavController
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            bottomNavigationView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Order matters: the height is stored before hideFab uses it as padding.
            controller.bottomPadding = bottomNavigationView.height
            controller.hideFab()
            controller.placeBagCountView()
        }
    }
}
