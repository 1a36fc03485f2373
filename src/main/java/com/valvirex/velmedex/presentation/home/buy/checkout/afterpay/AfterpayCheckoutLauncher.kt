package com.valvirex.velmedex.presentation.home.buy.checkout.afterpay

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.afterpay.android.Afterpay
import java.lang.ref.WeakReference

/**
 * A wrapper launcher for starting the Afterpay checkout process.
 */
class AfterpayCheckoutLauncher(
    activity: FragmentActivity,
    private val onSuccessCallback: (Intent) -> Unit,
    private val onCancellationCallback: (Intent) -> Unit,
    private val onErrorDataCallback: (AfterpayCheckoutError) -> Unit
) {

    /**
     * Held weakly so this launcher does not keep a finished activity alive. Construct this before
     * the activity is started, because the launcher below is registered in the constructor and
     * AndroidX rejects registration after STARTED.
     */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * Launches the checkout intent and passes its [ActivityResult] to [handleCheckoutResult].
     */
    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCheckoutResult(result)
        }

    sealed class AfterpayCheckoutError(val reason: String) {

        object ActivityReferenceError :
            AfterpayCheckoutError("activityRef.get() returned null at ::startAfterpayCheckout")

        object NullResultDataError :
            AfterpayCheckoutError("Afterpay's ActivityResult returned data as null at ::handleAfterpayCheckoutResult")
    }

    /**
     * Handles the ActivityResult as per the checkout result including errors.
     * @param result The [ActivityResult] of the Afterpay checkout process. A null intent is reported
     *               as [AfterpayCheckoutError.NullResultDataError].
     */
    private fun handleCheckoutResult(result: ActivityResult) {
        val data = result.data
        // A missing intent is reported as an error whatever the result code, because both the
        // success and cancellation callbacks need the intent.
        if (data == null) {
            onErrorDataCallback(AfterpayCheckoutError.NullResultDataError)
        } else {
            when (result.resultCode) {
                Activity.RESULT_OK -> onSuccessCallback(data)
                Activity.RESULT_CANCELED -> onCancellationCallback(data)
            }
        }
    }

    /**
     * Starts the checkout process. Reports [AfterpayCheckoutError.ActivityReferenceError]
     * when the activity is no longer available.
     * @param urlToken The token used to build the checkout intent
     */
    fun startAfterpayCheckout(urlToken: String) {

        // The activity may have been collected since construction. In that case nothing is
        // launched and only the error callback runs.
        val activity: FragmentActivity? = activityRef.get()
        when (activity) {
            null -> {
                onErrorDataCallback(AfterpayCheckoutError.ActivityReferenceError)
            }
            else -> {
                val intent = Afterpay.createCheckoutIntent(
                    activity.applicationContext,
                    urlToken,
                )
                // The outcome arrives later through handleCheckoutResult, not here.
                launcher.launch(intent)
            }
        }
    }
}
