/*
 * Declares one hook that ties an activity, its fragment manager, two view ids and an
 * ErrorMessageHandler to a lifecycle owner, with an optional logged-status callback.
 */
package app.barclays.errors

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

interface ErrorMessageBinder {
    fun initMessageHandlerController(
        activity: Activity,
        fragmentManager: FragmentManager,
        dropDownMessageId: Int,
        snackbarAnchorId: Int,
        barclaysNetworkExceptionHandler: ErrorMessageHandler,
        lifecycleOwner: LifecycleOwner,
        handleUserByLoggedStatus: ((isLogged: Boolean) -> Unit)? = null,
    )
}
