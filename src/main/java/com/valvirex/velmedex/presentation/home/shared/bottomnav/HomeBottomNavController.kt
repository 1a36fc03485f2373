/*
 * Connects a Material bottom navigation bar to a NavController. It keeps the content padded above
 * the bar, slides or hides the bar's container, and reports tab switches to analytics.
 * attachBottomNavigation must run first, because it fills the lateinit fields that every other
 * method reads. It also wires the menu to navigation and registers the destination listener that
 * disables the current tab. After the bar's first layout, the bar height becomes the content
 * padding and the bag count label is added into the bag tab; detachBottomNavigation removes the
 * listener.
 */
package com.valvirex.velmedex.presentation.home.shared.bottomnav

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
import androidx.navigation.ui.setupWithNavController
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.TealiumScreenApp
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopEvent
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.getAppLocale
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.color.MaterialColors

@Suppress("TooManyFunctions")
class HomeBottomNavController : BottomNavController {

    /**
     * Bar height in pixels, captured in the first layout callback; until then it is 0, so
     * setDefaultPadding pads nothing.
     */
    private var paddingAmount = 0

    private lateinit var navHostFragment: View
    private lateinit var frameBottomNav: FrameLayout
    private lateinit var navController: NavController

    private var selectedMenu: MenuItem? = null
    private lateinit var bottomNavigationView: BottomNavigationView
    private var myBagCountText: TextView? = null
    private lateinit var analyticsService: AnalyticsService

    /**
     * Reads navHostFragment, so the first access before attachBottomNavigation has stored it
     * throws UninitializedPropertyAccessException.
     */
    private val appContainer: AppContainer by lazy {
        AppContainer.getInstance(navHostFragment.context)
    }

    companion object {

        private const val DEFAULT_ANIMATION_TIME_MS = 300L
        private const val DEFAULT_ANIMATION_TRANSLATION_Y = 0F
        private const val MyBagDisabledPadding = 0
        private const val HOME_SCREEN_NAME = "Home"
    }

    @Suppress("LongParameterList")
    override fun attachBottomNavigation(
        navHostFragment: View?,
        frameBottomNav: FrameLayout?,
        navController: NavController?,
        bottomNavigationView: BottomNavigationView?,
        myBagCountText: TextView?,
        bottomResId: Int,
        analyticsService: AnalyticsService,
    ) {

        // The four views are stored only when all are non-null; otherwise the lateinit fields stay
        // unset (or keep an earlier call's values) and later methods that read them throw.
        if (
            navHostFragment != null &&
            frameBottomNav != null &&
            navController != null &&
            bottomNavigationView != null
        ) {
            this.navHostFragment = navHostFragment
            this.frameBottomNav = frameBottomNav
            this.navController = navController
            this.bottomNavigationView = bottomNavigationView
        }

        // A null label keeps any label stored by an earlier call.
        if (myBagCountText != null) {
            this.myBagCountText = myBagCountText
        }

        this.analyticsService = analyticsService

        if (navController != null && bottomNavigationView != null) {
            bottomNavigationView.setupWithNavController(navController)
        }

        if (bottomNavigationView != null) {
            // Runs once after the first layout to pad the content by the bar height
            bottomNavigationView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener before doing the work makes the body run once.
                    // Otherwise every layout pass would add the label again, and addView throws
                    // when the child already has a parent.
                    bottomNavigationView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    paddingAmount = bottomNavigationView.height
                    setDefaultPadding()
                    setMyBagText()
                }
            })
        }
        // The same listener instance is removed in detachBottomNavigation, so it must stay the
        // single stored property.
        navController?.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    /**
     * Needs navController to have been stored by attachBottomNavigation.
     */
    override fun detachBottomNavigation() {
        navController
            .removeOnDestinationChangedListener(onDestinationChangedListener)
    }

    override fun setDefaultPadding() {
        navHostFragment.setPadding(
            0,
            0,
            0,
            paddingAmount
        )
    }

    /**
     * Zeroes all four sides, so the content can extend under the bar, for example while the bar is
     * hidden.
     */
    override fun removePadding() {
        navHostFragment.setPadding(
            MyBagDisabledPadding,
            MyBagDisabledPadding,
            MyBagDisabledPadding,
            MyBagDisabledPadding
        )
    }

    /**
     * Slides the container down by heightAmount pixels from its resting place. A new translationY
     * animation replaces one in progress, so rapid down/up calls end at the last target.
     */
    override fun translateNavigationDown(heightAmount: Float) {
        with(frameBottomNav) {
            clearAnimation()
            animate()
                .translationY(heightAmount)
                .setDuration(DEFAULT_ANIMATION_TIME_MS)
                .start()
        }
    }

    /**
     * Returns to translation 0, the only value isShowingNavigation counts as showing.
     */
    override fun translateNavigationUp() {
        with(frameBottomNav) {
            clearAnimation()
            animate()
                .translationY(DEFAULT_ANIMATION_TRANSLATION_Y)
                .setDuration(DEFAULT_ANIMATION_TIME_MS)
                .start()
        }
    }

    /**
     * The cast requires frameBottomNav to be a direct child of a CoordinatorLayout, or it throws
     * ClassCastException. An existing behavior is kept so its scroll state is not reset.
     */
    override fun setHideBottomViewOnScrollBehavior() {
        val layoutParams = frameBottomNav.layoutParams
                as CoordinatorLayout.LayoutParams
        if (layoutParams.behavior == null) {
            layoutParams.behavior = HideBottomViewOnScrollBehavior<FrameLayout>()
        }
    }

    override fun removeHideBottomViewOnScrollBehavior() {
        val layoutParams = frameBottomNav.layoutParams
                as CoordinatorLayout.LayoutParams
        layoutParams.behavior = null
    }

    private val onDestinationChangedListener = NavController
        .OnDestinationChangedListener {
                _: NavController,
                destination: NavDestination,
                _: Bundle?
            ->
        updateMenuStateOnDestinationChange(destination)
    }

    /**
     * From tab A to tab B: B is found and differs from A, so the event is sent, A is re-enabled
     * and B becomes the disabled selection. To a destination with no menu item: A is re-enabled
     * and the selection cleared. To A again: nothing changes.
     */
    private fun updateMenuStateOnDestinationChange(newDestination: NavDestination) {
        val bottomNavigationView = bottomNavigationView
        val currentMenu = bottomNavigationView.menu.findItem(newDestination.id)

        when {
            currentMenu == null -> {
                selectedMenu?.isEnabled = true
                selectedMenu = null
            }

            selectedMenu != currentMenu -> {
                // The label is "Home" when the item's title is null or empty. Otherwise it is the
                // item's toString() lowercased with the app locale, sent together with the current
                // screen app name.
                analyticsService.trackEvent(
                    ShopEvent.NavigationTabTapped(
                        currentMenu.title.let { menuTitle ->
                            if (menuTitle.isNullOrEmpty()) {
                                HOME_SCREEN_NAME
                            } else {
                                currentMenu.toString().lowercase(getAppLocale())
                            }
                        }, TealiumScreenApp.screenAppName
                    )
                )
                TealiumScreenApp.setScreenName(null)
                selectedMenu?.isEnabled = true
                // A disabled item ignores taps, so tapping the current tab again does nothing
                // until another destination re-enables it.
                selectedMenu = getDisabledMenuItem(currentMenu)
            }

            selectedMenu == null -> {
                selectedMenu = getDisabledMenuItem(currentMenu)
            }
        }

        // Label colors are recomputed on every destination change. Either dark-theme flag from the
        // container selects the dark colors.
        if (myBagCountText != null) {
            currentMenu?.let { lastSelectedMenuItem = it }
            (appContainer.isPlpDarkThemeEnabled or appContainer.isPdpDarkThemeEnabled).also {
                if (it) {
                    changeMyBagTextColorForDarkTheme(it)
                } else {
                    changeMyBagTextColorForDarkTheme(it)
                }
            }
        }
    }
    private var lastSelectedMenuItem: MenuItem? = null

    /**
     * Dark theme uses fixed color resources. Otherwise the colors come from theme attributes
     * resolved against the label view, and MaterialColors.getColor throws if the theme lacks them.
     */
    override fun changeMyBagTextColorForDarkTheme(isDarkTheme: Boolean) {
        myBagCountText?.let { myBagCountText ->
            val myBagActiveColor = if (isDarkTheme) {
                ContextCompat.getColor(
                    myBagCountText.context,
                    R.color.banana_republic_bottom_nav_color
                )
            } else {
                MaterialColors.getColor(
                    myBagCountText,
                    R.attr.myBagActiveTextColor
                )
            }

            val myBagInActiveColor = if (isDarkTheme) {
                ContextCompat.getColor(
                    myBagCountText.context,
                    R.color.colorBlack
                )
            } else {
                MaterialColors.getColor(
                    myBagCountText,
                    R.attr.myBagInActiveTextColor
                )
            }
            // Reads the controller's current destination, which already holds the new destination
            // when the destination listener calls this, so the label shows active only while the
            // bag screen is open.
            if (isSelectedMenuIdMyBag()) {
                myBagCountText.setTextColor(myBagActiveColor)
            } else {
                myBagCountText.setTextColor(myBagInActiveColor)
            }
        }
    }

    private var bagCountColorsArray: Array<Int>? = null
    /**
     * Disables the item and returns it, so callers can store the new selection in one expression.
     */
    private fun getDisabledMenuItem(currentMenu: MenuItem): MenuItem {
        currentMenu.isEnabled = false
        return currentMenu
    }

    /**
     * Runs from the first-layout callback, when the bar's item views exist. The bag tab's item
     * view is looked up by the menu id and cast to ViewGroup. The label is sized, centered and
     * padded at the bottom, then appended inside that tab.
     */
    internal fun setMyBagText() {
        val bottomNavigationView = bottomNavigationView
        myBagCountText?.let { myBagCountText ->
            val myBagMenuItem: ViewGroup =
                bottomNavigationView.findViewById(R.id.my_bag_dest)
            myBagCountText.run {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    bottomNavigationView.resources.getDimension(R.dimen.mybag_count_text_size)
                )
                setTextSizeBasedOnScale(
                    bottomNavigationView.resources
                        .getDimension(R.dimen.line_spacing_all_6)
                )
                gravity = Gravity.CENTER
                val myBagAdjustCountPadding = bottomNavigationView.resources
                    .getDimension(R.dimen.mybag_count_padding_bottom).toInt()
                setPadding(
                    0,
                    0,
                    0,
                    myBagAdjustCountPadding
                )
            }
            // Must happen only once per label, since adding a view that already has a parent
            // throws.
            myBagMenuItem.addView(myBagCountText)
        }
    }

    private fun isSelectedMenuIdMyBag(): Boolean {
        return navController.currentDestination?.id == R.id.my_bag_dest
    }

    /**
     * True only at exactly 0. After translateNavigationDown(150f), or midway through
     * translateNavigationUp, it is false.
     */
    override fun isShowingNavigation(): Boolean =
        (frameBottomNav.translationY == DEFAULT_ANIMATION_TRANSLATION_Y)
}
