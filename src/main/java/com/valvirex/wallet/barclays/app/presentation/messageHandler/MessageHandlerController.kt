/*
 * Wires a handler's streams to an activity's UI: one init call supplies the activity, fragment
 * manager, view ids for the dropdown and snackbar anchor, and the lifecycle owner.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

interface MessageHandlerController {
    fun initMessageHandlerController(
        activity: Activity,
        fragmentManager: FragmentManager,
        dropDownMessageId: Int,
        snackbarAnchorId: Int,
        barclaysNetworkExceptionHandler: BarclaysNetworkExceptionHandler,
        lifecycleOwner: LifecycleOwner,
        handleUserByLoggedStatus: ((isLoggedInUser: Boolean) -> Unit)? = null
    )
}
