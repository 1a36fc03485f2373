/*
 * Declares what the behavior executor needs from the bottom navigation bar. Through it the
 * executor can attach the bar to its views, navigation and analytics, move it up or down, switch
 * padding and hide-on-scroll, recolor the bag count text and detach it.
 */
package com.valvirex.velmedex.presentation.home.shared.bottomnav

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.navigation.NavController
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.google.android.material.bottomnavigation.BottomNavigationView

interface BottomNavController {
    /***
     * Attaches the bottom navigation view to the given containers.
     */
    fun attachBottomNavigation(
        navHostFragment: View? = null,
        frameBottomNav: FrameLayout? = null,
        navController: NavController? = null,
        bottomNavigationView: BottomNavigationView? = null,
        myBagCountText: TextView? = null,
        @LayoutRes bottomResId: Int,
        analyticsService: AnalyticsService
    )

    fun translateNavigationUp()

    /**
     * heightAmount is the distance the bar moves down; the executor passes its currentBarHeight
     * here.
     */
    fun translateNavigationDown(heightAmount: Float)

    fun removePadding()

    fun setHideBottomViewOnScrollBehavior()

    fun removeHideBottomViewOnScrollBehavior()

    fun changeMyBagTextColorForDarkTheme(isDarkTheme: Boolean)

    fun setDefaultPadding()

    fun isShowingNavigation(): Boolean

    fun detachBottomNavigation()
}
