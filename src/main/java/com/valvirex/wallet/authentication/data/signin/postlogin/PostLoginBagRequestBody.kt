/*
 * Payload with one mergeCombine flag, nested as bag inside PostLoginRequestBody.
 */
package com.valvirex.wallet.authentication.data.signin.postlogin

import androidx.annotation.Keep

@Keep
data class PostLoginBagRequestBody(val mergeCombine: Boolean)
