/*
 * Carries one post-login flag: whether a review message should be shown.
 */
package com.valvirex.wallet.authentication.framework.signin.postlogin.model

import androidx.annotation.Keep

@Keep
data class PostLoginBag(
    val showReviewMessage: Boolean
)
