/*
 * Acts as a one-shot global-layout listener for the rewards tab screen. Once the view has a
 * non-zero size, it unregisters itself and calls setRtlLayoutDirection on the selected tab's view.
 * When getScreenWidth exceeds 500, it also stretches the tab layout to full width in fixed tab
 * mode.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import app.ext.getScreenWidth
import app.ext.setRtlLayoutDirection

class TabWidthListener(private val view: View, private val fragment: MyRewardsContainerFragment): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Layout passes can run before measurement; while either size is zero the listener stays
        // registered and waits for a later pass.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val tabLayout = MyRewardsContainerFragment.binding(fragment).tabLayout
            tabLayout.getTabAt(tabLayout.selectedTabPosition)?.view?.setRtlLayoutDirection()
            // On wide screens the tabs stretch over the whole width
            if (getScreenWidth() > 500) {
                val lp = tabLayout.layoutParams as ConstraintLayout.LayoutParams
                lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                // Assigning layoutParams back requests a new layout; changing lp alone would not.
                tabLayout.layoutParams = lp
                tabLayout.tabMode = TabLayout.MODE_FIXED
            }
        }
    }
}
