/*
 * Defines a closed set of error results whose base defaults give code -1 and placeholder messages
 * unless a subclass overrides them.
 */
package com.valvirex.wallet.barclays.domain.utils.error

import androidx.annotation.Keep
import com.valvirex.wallet.barclays.domain.card.payment.single.model.Meta

@Keep
sealed class Error(
    open val errorCode: Int = -1,
    open val message: String? = "Unknown Error",
    open val serverErrorCode: String? = "Unknown server Error",
    open val throwable: Throwable = Throwable("Unknown Error")
) {


    /**
     * Takes message and serverErrorCode from the first moreInfo entry's title and detail; a null
     * meta or moreInfo leaves both null, while errorCode and throwable keep base defaults.
     */
    @Keep
    data class ServerError(
        val meta: Meta?
    ) : Error(
        message = meta?.moreInfo?.get(0)?.title,
        serverErrorCode = meta?.moreInfo?.get(0)?.detail,
    )

    /**
     * Overrides the base properties with the same defaults, so each instance can set its own.
     */
    @Keep
    data class Unknown(
        override val message: String = "Unknown Error",
        override val errorCode: Int = -1,
        override val throwable: Throwable = Throwable("Unknown Error")
    ) : Error()

    /**
     * Repeat the base constructor defaults as constants for use outside the class.
     */
    companion object {
        const val UNKNOWN_ERROR_MESSAGE = "Unknown Error"
        const val UNKNOWN_SERVER_ERROR_CODE = "Unknown server Error"
        const val UNKNOWN_ERROR_CODE = -1
    }
}
