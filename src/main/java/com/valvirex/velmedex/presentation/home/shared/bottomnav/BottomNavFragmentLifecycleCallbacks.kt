/*
 * Watches view creation for every fragment in a FragmentManager and pushes the matching bar
 * behavior into the shared view model. A fragment that implements BottomNavOnResumeBehavior
 * supplies its own state. Hosts, dialogs, map and image-loading helper fragments are skipped, so
 * they keep whatever behavior the screen underneath set. Every other fragment resets the bar to
 * the visible BottomNavigationBar. The most recently created view decides the active behavior, so
 * the order in which views are created matters.
 */
package com.valvirex.velmedex.presentation.home.shared.bottomnav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.velmedex.notifications.braze.BrazeContentCard
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel.BottomNavigationBarBehavior.BottomNavigationBar
import com.valvirex.velmedex.presentation.home.shared.sheetdialog.FeaturedBottomSheetDialogFragment
import com.valvirex.common.ui.dialogs.InformationDialogFragment
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.google.android.gms.maps.SupportMapFragment

class BottomNavFragmentLifecycleCallbacks(private val navSharedViewModel: BottomNavSharedViewModel) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
        // The safe cast gives null for fragments that do not opt in, which sends them to the skip
        // check or the default branch.
        val behavior = fragment as? BottomNavOnResumeBehavior

        when {
            // interface has been enabled for the fragment.
            behavior != null -> {
                navSharedViewModel.changeNavBarBehavior(behavior.bottomNavState)
            }
            // these fragments must not change the current bottom navigation behavior.
            isNonBottomNavFragment(fragment) -> {
                // no-op
            }
            // default case for most of the fragments. If we haven't implemented the interface and they are attached
            // to a host with bottom navigation then by default they are rendering a bottom nav view
            else -> {
                // default behavior where we are showing the BNV
                navSharedViewModel.changeNavBarBehavior(BottomNavigationBar)
            }
        }
    }

    /*
        Fragments other than regular screens (hosts, dialogs, map and helper fragments) that should not
        change the bottom navigation behavior when their view is created.
         */
    private fun isNonBottomNavFragment(fragment: Fragment): Boolean {
        // Example: a GenericBottomSheetDialog opened over a screen that uses
        // BottomNavigationOnScroll leaves that scroll behavior in place instead of showing the
        // full bar.
        return (fragment is NavHostFragment ||
                fragment is SupportRequestManagerFragment ||
                fragment is SupportMapFragment ||
                fragment is InformationDialogFragment ||
                fragment is BrazeContentCard ||
                fragment is FeaturedBottomSheetDialogFragment ||
                fragment is GenericBottomSheetDialog<*>
                )
    }
}
