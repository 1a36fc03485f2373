/*
 * Keeps the shared bottom-nav behavior state in step with fragments as their views are created, as
 * a FragmentManager lifecycle callback feeding NavSharedViewModel. Fragments that implement
 * NavStateProvider report their own state. Other fragments reset it to DefaultState, except
 * helper, map, dialog and nav-host fragments, which leave the current state untouched.
 */
package app.bottomnav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.velmedex.notifications.braze.BrazeContentCard
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.valvirex.velmedex.presentation.home.shared.sheetdialog.FeaturedBottomSheetDialogFragment
import com.valvirex.common.ui.dialogs.InformationDialogFragment
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.google.android.gms.maps.SupportMapFragment

class FragmentStateObserver(private val navSharedViewModel: NavSharedViewModel) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Fragments of these types appear alongside a screen rather than as one, so their creation
     * must not override the state the screen set.
     */
    private fun isExcludedFragment(fragment: Fragment): Boolean =
        fragment is NavHostFragment
                || fragment is SupportRequestManagerFragment
                || fragment is SupportMapFragment
                || fragment is InformationDialogFragment
                || fragment is BrazeContentCard
                || fragment is FeaturedBottomSheetDialogFragment
                || fragment is GenericBottomSheetDialog<*>

    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)

        // NavStateProvider is checked first, so a fragment that implements it reports its own
        // state even if it also matches an excluded type.
        when (fragment) {
            is NavStateProvider -> navSharedViewModel.setBehaviorState(fragment.behaviorState)
            else -> if (!isExcludedFragment(fragment)) {
                navSharedViewModel.setBehaviorState(NavSharedViewModel.BehaviorState.DefaultState)
            }
        }
    }

}
