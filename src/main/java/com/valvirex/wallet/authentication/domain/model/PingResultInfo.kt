/*
 * @Keep-annotated result that groups id, plugin type and status strings with a nested
 * AuthorizeResponse and User.
 */
package com.valvirex.wallet.authentication.domain.model

import androidx.annotation.Keep

@Keep
data class PingResultInfo(
    val id: String,
    val pluginTypeId: String,
    val status: String,
    val authorizeResponse: AuthorizeResponse,
    val user: User
)
