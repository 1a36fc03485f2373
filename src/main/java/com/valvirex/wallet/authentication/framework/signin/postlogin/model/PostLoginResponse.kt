/*
 * Wraps a PostLoginBag, so callers read the review flag through bag.
 */
package com.valvirex.wallet.authentication.framework.signin.postlogin.model

import androidx.annotation.Keep

@Keep
data class PostLoginResponse(
    val bag: PostLoginBag
)
