/*
 * Runs the authorize request synchronously through AuthorizeService and wraps the outcome in a
 * Result. One overload serves progressive login by setting the etbar flag. The other stores a
 * cookie string in CookieJarManager.extraCookies under the key authorize, which matches
 * AuthorizeService.PATH, before it executes. In both, a non-null body becomes Success. A null body
 * logs a breadcrumb and becomes Failure(Error.Unknown), and IO or runtime exceptions go through
 * getTrackerUnknownFailure.
 */
package com.valvirex.wallet.authentication.framework.authorize

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.gapmonitoringandroid.GapEventTracker
import com.valvirex.wallet.authentication.data.authorize.GetAuthorizeInfoDataSource
import com.valvirex.wallet.authentication.data.utils.getTrackerUnknownFailure
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import com.valvirex.wallet.authentication.framework.utils.cookies.CookieJarManager
import com.valvirex.wallet.authentication.framework.utils.eventBreadcrumb
import java.io.IOException

private const val ERROR_RETURN_CUSTOM = "Return Custom error"
private const val ERROR_SIGN_IN = "Native SignIn error"

internal class GetAuthorizeInfoDataSourceImpl(private val authorizeService: AuthorizeService): GetAuthorizeInfoDataSource {
    override suspend fun getAuthorizeInformation(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        isProgressiveLogin: Boolean
    ): Result<PingResultInfo, Error> {
        // Passing null rather than false for etbar makes Retrofit drop the parameter, so a
        // non-progressive login sends no etbar at all.
        val call = authorizeService.getAuthorize(
            clientId, scope, state, responseType, responseMode, codeChallenge, codeChallengeMethod, redirectUri,
            if (isProgressiveLogin) true else null
        )
        return try {
            // execute blocks the calling thread until the response arrives, and this suspend
            // function does not switch dispatcher, so the caller decides which thread waits.
            val response = call.execute()
            val info = response.body()
            // Retrofit gives a null body for non-2xx responses as well as for an empty one. Both
            // cases collapse into the same Unknown failure, and only the HTTP message is kept, in
            // the breadcrumb.
            if (info != null) {
                Success(info)
            } else {
                GapEventTracker.eventBreadcrumb(
                    "$ERROR_SIGN_IN ${response.message()}"
                )
                Failure(Error.Unknown())
            }
        } catch (e: IOException) {
            // Network failures here, and runtime errors in the next clause, both become the
            // tracked unknown failure tagged with the native sign-in text.
            getTrackerUnknownFailure(e, ERROR_SIGN_IN)
        } catch (e: RuntimeException) {
            getTrackerUnknownFailure(e, ERROR_SIGN_IN)
        }
    }

    override suspend fun getAuthorizeInformation(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        tmxSessionId: String,
        pfValue: String,
        pfPersistentValue: String
    ): Result<PingResultInfo, Error> {
        // This overload never passes etbar, so the default null applies and the query is omitted.
        val call = authorizeService.getAuthorize(
            clientId, scope, state, responseType, responseMode, codeChallenge, codeChallengeMethod, redirectUri
        )
        // The entry is written before execute so it is in place when the request is sent. The pf
        // values are inserted as given between semicolons, and each call overwrites the previous
        // entry under the same key.
        CookieJarManager.extraCookies["authorize"] = "tmxSessionID=${tmxSessionId};${pfValue};${pfPersistentValue}"
        return try {
            val response = call.execute()
            val info = response.body()
            if (info != null) {
                Success(info)
            } else {
                GapEventTracker.eventBreadcrumb(
                    "$ERROR_RETURN_CUSTOM ${response.message()}"
                )
                Failure(Error.Unknown())
            }
        } catch (e: IOException) {
            // Failures here carry the return-custom text instead of the sign-in text, which keeps
            // the two overloads apart in tracking.
            getTrackerUnknownFailure(e, ERROR_RETURN_CUSTOM)
        } catch (e: RuntimeException) {
            getTrackerUnknownFailure(e, ERROR_RETURN_CUSTOM)
        }
    }
}
