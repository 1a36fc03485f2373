/*
 * A no-argument callable bound to a TallaVanActivity, which calls that activity's
 * requestResetPassword.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RequestResetPasswordReference(boundReceiver: Any?) : FunctionReferenceImpl(
    0,
    boundReceiver,
    TallaVanActivity::class.java,
    "requestResetPassword",
    "requestResetPassword()V",
    0
), () -> Any? {

    /**
     * Throws ClassCastException if the bound receiver is not that activity.
     */
    override fun invoke() {
        (receiver as TallaVanActivity).requestResetPassword()
    }
}
