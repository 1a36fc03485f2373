/*
 * Fragment lifecycle hooks that give each ShowMessageTriggerView fragment the shared handler when
 * its view is created and take it back when the fragment is destroyed. In between, they relay
 * retry events to that fragment.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class MessageHandlerFragmentLifecycleCallbacks(
    private val barclaysNetworkExceptionHandler: BarclaysNetworkExceptionHandler
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
        (fragment as? ShowMessageTriggerView)?.run {
            this.attachErrorHandler(barclaysNetworkExceptionHandler)
            // Bound to the view lifecycle owner, so the observer is dropped along with the view. A
            // recreated view subscribes anew, reacting only to later retries.
            var skipCurrent = barclaysNetworkExceptionHandler.onRetryEvent.value != null
            barclaysNetworkExceptionHandler.onRetryEvent.observe(fragment.viewLifecycleOwner) {
                if (skipCurrent) skipCurrent = false else onRetryEvent()
            }
        }
    }

    override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
        (fragment as? ShowMessageTriggerView)?.run {
            this.detachErrorHandler()
        }
        super.onFragmentDestroyed(fragmentManager, fragment)
    }
}
