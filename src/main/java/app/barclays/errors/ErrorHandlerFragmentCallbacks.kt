/*
 * Hooks fragment lifecycle events so that fragments implementing ErrorAwareFragment get the shared
 * handler once their view exists, and release it when they are destroyed.
 */
package app.barclays.errors

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ErrorHandlerFragmentCallbacks(barclaysNetworkExceptionHandler: ErrorMessageHandler) :
    FragmentManager.FragmentLifecycleCallbacks() {

    private val exceptionHandler = barclaysNetworkExceptionHandler

    override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is ErrorAwareFragment) {
            fragment.release()
        }
        super.onFragmentDestroyed(fragmentManager, fragment)
    }

    override fun onFragmentViewCreated(fragmentManager: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
        if (fragment is ErrorAwareFragment) {
            fragment.attachExceptionHandler(exceptionHandler)
            // Each value emitted on loadingLiveData reruns the fragment's stored retry action.
            // Tying the observer to viewLifecycleOwner removes it when the fragment's view is
            // destroyed.
            exceptionHandler.loadingLiveData.observe(fragment.viewLifecycleOwner, {
                fragment.retry()
            })
        }
    }

}
