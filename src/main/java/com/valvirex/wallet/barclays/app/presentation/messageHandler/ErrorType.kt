/*
 * Names the error kinds that message handling tells apart, and @Keep protects them from shrinking.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import androidx.annotation.Keep

@Keep
enum class ErrorType {
    TRY_AGAIN,
    GENERIC,
    UNAUTHORIZED,
    REFRESH_TOKEN_EXPIRED,
    EXCEED_CURRENT_BALANCE,
}
