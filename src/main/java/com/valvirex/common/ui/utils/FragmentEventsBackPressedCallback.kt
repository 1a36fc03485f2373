/*
 * A back-press handler, enabled from construction, that pops the fragment's navigation back stack
 * and then runs eventsCallback. eventsCallback runs even when no pop happened.
 */
package com.valvirex.common.ui.utils

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import java.lang.ref.WeakReference

class FragmentEventsBackPressedCallback(
    fragment: Fragment,
    private val eventsCallback: () -> Unit
) : OnBackPressedCallback(true) {

    /**
     * Held weakly so the callback does not keep the fragment alive. If the fragment has been
     * collected, the pop is skipped.
     */
    private val fragmentReference = WeakReference(fragment)

    override fun handleOnBackPressed() {
        // A NavHostController is popped through the instrumentation wrapper NavigationController;
        // any other controller pops directly.
        fragmentReference.get()?.findNavController()?.also { navController ->
            when (navController) {
                is NavHostController -> NavigationController.popBackStack(navController)
                else -> navController.popBackStack()
            }
        }

        eventsCallback()
    }
}
