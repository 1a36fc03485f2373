/*
 * Outer request payload that wraps a PostLoginBagRequestBody under its bag field.
 */
package com.valvirex.wallet.authentication.data.signin.postlogin

import androidx.annotation.Keep

@Keep
data class PostLoginRequestBody(val bag: PostLoginBagRequestBody)
