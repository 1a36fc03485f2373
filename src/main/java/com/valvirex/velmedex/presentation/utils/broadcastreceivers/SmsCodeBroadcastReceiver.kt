/*
 * A contract for registering and unregistering an SMS code receiver on an activity, and for
 * starting SMS retrieval from a fragment.
 */
package com.valvirex.velmedex.presentation.utils.broadcastreceivers

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

interface SmsCodeBroadcastReceiver {
    fun ComponentActivity.initSmsCodeBroadcastReceiver(codeRetrievedCallback: (String) -> Unit)
    fun ComponentActivity.unregisterSmsCodeBroadcastReceiver()
    fun Fragment.startSmsRetriever()
}
