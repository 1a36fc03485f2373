/*
 * Contract for the post-login call: given the token, token type and session ID, it returns a
 * response or an error, merging the bag when asked.
 */
package com.valvirex.wallet.authentication.domain.signin.postlogin

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginResponse

interface PostLoginRepository {

    suspend fun postLogin(
        accessToken: String,
        tokenType: String,
        sessionId: String,
        shouldMergeBagOnPostLogin: Boolean
    ): Result<PostLoginResponse, Error>
}
