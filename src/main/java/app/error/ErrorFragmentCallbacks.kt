/*
 * Connects every fragment that is an ErrorHandlingHost to one shared ErrorHandler. When the
 * fragment's view is created it gets the handler and retries whenever a retry is requested, for as
 * long as that view lives. When the fragment is destroyed it is told to release.
 */
package app.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ErrorFragmentCallbacks(
    private val errorHandler: ErrorHandler
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * The host is released before the superclass callback runs, so it drops the handler and its
     * pending work as the fragment goes away.
     */
    override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is ErrorHandlingHost) {
            fragment.release()
        }
        super.onFragmentDestroyed(fragmentManager, fragment)
    }

    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)

        if (fragment is ErrorHandlingHost) {
            fragment.setErrorHandler(errorHandler)
            // The observer is removed with the view, and each new view only reacts to retry
            // values set after it starts observing.
            var skipCurrent = errorHandler.retryRequested.value != null
            errorHandler.retryRequested.observe(fragment.viewLifecycleOwner, {
                if (skipCurrent) {
                    skipCurrent = false
                } else {
                    fragment.retry()
                }
            })
        }
    }
}
