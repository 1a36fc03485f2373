/*
 * A one-argument callable bound to a TallaVanActivity, which forwards its String to that
 * activity's requestCredentialsForAuthentication.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RequestCredentialsForAuthenticationReference(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    TallaVanActivity::class.java,
    "requestCredentialsForAuthentication",
    "requestCredentialsForAuthentication(Ljava/lang/String;)V",
    0
), (String) -> Any? {

    /**
     * The bound receiver must be a TallaVanActivity, or the cast throws ClassCastException.
     */
    override fun invoke(str: String) {
        (receiver as TallaVanActivity).requestCredentialsForAuthentication(str)
    }
}
