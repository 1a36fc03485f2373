/*
 * Contract for a home-screen brand switcher tied to the activity's view binding. Implementers
 * expose colors, display metrics, the brand option views and the coach-mark view model. They keep
 * the selected button and the expanded flag as mutable state, and they handle setup,
 * accessibility, destination changes and selector taps.
 */
package com.valvirex.velmedex.presentation.home

import android.util.DisplayMetrics
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView

internal interface BrandSwitchManager {
    val binding: ActivityHomeBinding
    val activity: AppCompatActivity
    val displayMetrics: DisplayMetrics
    val brandSwitchTextColor: Int
    val transparentOverlayColor: Int
    val clearCoachMark: () -> Unit
    val brandOptionsImageButtons: List<MaterialTextView>
    /**
     * Both vars are mutable so that the implementer can change which button is marked selected and
     * whether the selector is open.
     */
    var selectedBrand: ImageButton
    var isBrandingSelectorExpanded: Boolean
    val homeCoachMarkViewModel: HomeCoachMarkViewModel

    fun onDestinationChange()
    fun initBrandSwitchManager(shopAnalytics: ShopEventsAnalytics)
    fun initPrivoMexAccessibility(bottomNavView: BottomNavigationView)
    /**
     * Callers that omit the argument pass false.
     */
    fun onBrandSelectorClick(customCoachMarkNextFocusable: Boolean = false)
    fun isOldNavyBrand(): Boolean = Brand.OldNavy.brandName == "bananarepublic"
}
