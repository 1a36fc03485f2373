/*
 * Declares what a home screen host must offer for bottom navigation: the coach mark button and its
 * step, the tab labels and the selected tab. It also requires handlers for brand selection,
 * analytics and dismissing the coach mark.
 */
package app.privomex

import android.widget.ImageButton
import com.valvirex.velmedex.framework.utils.Brand
import app.shop.ShopAnalytics
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView

abstract interface HomeNavigation {
    abstract val coachMarkButton: ImageButton
    abstract val coachMarkStep: Int
    abstract val navLabels: List<MaterialTextView>
    abstract val selectedTabPosition: Int
    open val isBananaRepublic: Boolean
        get() = Brand.OldNavy.brandName == "bananarepublic"

    public abstract fun dismissCoachMark(): Unit
    /**
     * The default of false applies to calls made through this interface. Overrides cannot
     * redeclare a default value.
     */
    public abstract fun onBrandSelectorClick(customCoachMarkNextFocusable: Boolean = false): Unit
    public abstract fun setAnalytics(shopAnalytics: ShopAnalytics): Unit
    public abstract fun setupBottomNav(bottomNavView: BottomNavigationView): Unit
}
