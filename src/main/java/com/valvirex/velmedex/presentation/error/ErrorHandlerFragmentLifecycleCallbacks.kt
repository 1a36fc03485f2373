/*
 * Lets fragments that implement ErrorTriggerView report errors through one shared ErrorHandler.
 * When such a fragment's view is created, it is attached and subscribed to retry events. When the
 * fragment is destroyed, it is detached.
 */
package com.valvirex.velmedex.presentation.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ErrorHandlerFragmentLifecycleCallbacks(
    private val errorHandler: ErrorHandler
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
        (fragment as? ErrorTriggerView)?.let { triggerView ->
            triggerView.attachErrorHandler(errorHandler)
            // Observing with the view lifecycle owner ends the subscription when the view is
            // destroyed, and a recreated view subscribes anew, reacting only to later retries.
            var skipCurrent = errorHandler.onRetryEvent.value != null
            errorHandler.onRetryEvent.observe(fragment.viewLifecycleOwner) {
                if (skipCurrent) skipCurrent = false else triggerView.onRetryEvent()
            }
        }
    }

    override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
        (fragment as? ErrorTriggerView)?.detachErrorHandler()
        super.onFragmentDestroyed(fragmentManager, fragment)
    }
}
