/*
 * As a set of fragment lifecycle callbacks, it sets the shared toolbar's icon and title each time
 * a checkout fragment starts, so the most recently started fragment decides what the toolbar
 * shows.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.toolbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutLifecycleFragmentBlackList
import com.valvirex.velmedex.presentation.home.shared.ToolbarController

class CheckoutToolbarLifecycleCallbacks (
    private val toolbarController: ToolbarController
): FragmentManager.FragmentLifecycleCallbacks(), CheckoutLifecycleFragmentBlackList {

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentStarted(fm, fragment)

        // Fragments that the blacklist check reports as outside checkout leave the toolbar
        // untouched.
        if (isNonCheckoutFragment(fragment)) return

        if(fragment is ToolbarBehavior) {
            toolbarController.setToolbarIcon(fragment.getToolbarIcon())
            toolbarController.setToolbarTitle(fragment.getToolbarTitleRes())
        } else {
            // Fragments that do not implement ToolbarBehavior get a close icon and the checkout
            // title.
            toolbarController.setToolbarIcon(R.drawable.ic_close)
            toolbarController.setToolbarTitle(R.string.checkout)
        }
    }

}
