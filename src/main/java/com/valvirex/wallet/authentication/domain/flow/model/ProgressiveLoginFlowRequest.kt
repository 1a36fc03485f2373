/*
 * @Keep-annotated payload that carries only an identifier string and no password.
 */
package com.valvirex.wallet.authentication.domain.flow.model

import androidx.annotation.Keep

@Keep
data class ProgressiveLoginFlowRequest(
    val identifier: String
)
