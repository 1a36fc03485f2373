/*
 * Wraps the repository's reset-password flow with error handling and threading for callers. It
 * also builds extra request headers that depend on whether the auth service is enabled.
 */
package com.valvirex.velmedex.domain.session.recoverpassword

import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class RecoverPasswordUseCase(
    private val recoverPasswordRepository: RecoverPasswordRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The repository flow and catchWithUnknownError run on the dispatcher, IO by default, and
     * conflate lets a slow collector see only the latest result.
     */
    fun requestRecoverPasswordForEmail(email: String): Flow<Result<Unit, Error>> {
        return recoverPasswordRepository
            .requestResetPassword(email)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Builds a new map on each call; it stays empty when the flag is false.
     */
    fun getAdditionalHeaders(isAuthServiceEnabled: Boolean): HashMap<String, String> {
        val headers = hashMapOf<String, String>()
        if (isAuthServiceEnabled) {
            headers["x-api-mode"] = "microservice"
        }
        return headers
    }
}
