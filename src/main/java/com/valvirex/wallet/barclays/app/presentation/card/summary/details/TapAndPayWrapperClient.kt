/*
 * Holds a TapAndPay client created from an activity and keeps that activity behind a
 * WeakReference.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import android.app.Activity
import androidx.annotation.Keep
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import java.lang.ref.WeakReference

@Keep
data class TapAndPayWrapperClient(private val activity: Activity) {
    val activityRef = WeakReference(activity)
    /**
     * The client is created at construction, while the activity property still holds the same
     * object, so the !! finds it non-null.
     */
    var tapAndPayClient: TapAndPayClient? = TapAndPay.getClient(activityRef.get()!!)
}
