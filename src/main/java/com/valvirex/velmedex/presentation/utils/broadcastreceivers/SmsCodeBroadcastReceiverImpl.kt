/*
 * Watches for the SMS Retriever user-consent broadcast, opens the system consent screen it
 * carries, and passes a six-digit code from the approved message to a callback.
 * initSmsCodeBroadcastReceiver registers the receiver and the activity-result launcher.
 * startSmsRetriever then asks Play services to start listening. onReceive launches the consent
 * screen, and handleConsentResult pulls the code out of the returned message. Because
 * registerForActivityResult has to be called before the activity reaches STARTED, the init call
 * belongs in the activity's creation.
 */
package com.valvirex.velmedex.presentation.utils.broadcastreceivers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.valvirex.velmedex.common.extensions.getParcelableCompat
import app.ext.getActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Registration, the consent prompt and delivery of the code all go through one instance, so the
 * same object must be used for initSmsCodeBroadcastReceiver, startSmsRetriever and
 * unregisterSmsCodeBroadcastReceiver.
 */
class SmsCodeBroadcastReceiverImpl: BroadcastReceiver(), SmsCodeBroadcastReceiver {

    /**
     * Assigned only in initSmsCodeBroadcastReceiver and read in onReceive, so it connects the
     * broadcast to the consent result.
     */
    private lateinit var smsConsentLauncher: ActivityResultLauncher<Intent>

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            extras?.let { bundle ->
                val smsRetrieverStatus = bundle.getParcelableCompat(SmsRetriever.EXTRA_STATUS, Status::class.java)
                // A null status or any code other than SUCCESS, such as a timeout, falls through,
                // and nothing happens.
                when (smsRetrieverStatus?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        bundle.getParcelableCompat(
                            SmsRetriever.EXTRA_CONSENT_INTENT,
                            Intent::class.java)?.let {
                            // Throws UninitializedPropertyAccessException if initSmsCodeBroadcastReceiver
                            // has not run on this instance first.
                            smsConsentLauncher.launch(it)
                        }
                    }
                }
            }
        }
    }

    override fun Fragment.startSmsRetriever() {
        // When the fragment has no host activity nothing is started, and the returned task is not
        // observed, so failures are not reported.
        context?.getActivity()?.let { activity ->
            SmsRetriever
                .getClient(activity)
                .startSmsUserConsent(/* any sender */ null)
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun ComponentActivity.initSmsCodeBroadcastReceiver(
        codeRetrievedCallback: (String) ->  Unit
    ) {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // On API 33 and above the receiver is exported so the broadcast sent by Play services,
        // outside this app, can reach it. Older versions take no flag, which is why the lint
        // warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this@SmsCodeBroadcastReceiverImpl, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(this@SmsCodeBroadcastReceiverImpl, filter)
        }

        smsConsentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleConsentResult( codeRetrievedCallback, result)
        }
    }

    private fun handleConsentResult(
        codeRetrievedCallback: (String) -> Unit,
        result: ActivityResult
    ) {
        // If the user denies or dismisses the consent screen, the result is not OK and the
        // callback is never called.
        if (result.resultCode == Activity.RESULT_OK) {
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            message?.let {
                // The code is taken as the first run of exactly six digits in the message
                val smsCode = Regex("(?<!\\d)\\d{6}(?!\\d)").find(it)?.value
                // For example, "Your code is 123456." yields "123456". A message holding only
                // "1234567" has no match because the lookarounds reject a seven-digit run, so the
                // callback is skipped.
                smsCode?.let {
                    codeRetrievedCallback(smsCode)
                }
            }
        }
    }

    override fun ComponentActivity.unregisterSmsCodeBroadcastReceiver() {
        // Must run on the same instance that was registered. Unregistering a receiver that isn't
        // registered throws IllegalArgumentException.
        unregisterReceiver(this@SmsCodeBroadcastReceiverImpl)
    }
}
