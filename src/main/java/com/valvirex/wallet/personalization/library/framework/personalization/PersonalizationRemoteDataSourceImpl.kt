/*
 * Fetches personalization data from the network and wraps the outcome in a Result. It logs a
 * custom event for every attempt, plus a second event with the response attributes when a body
 * arrives. An IOException or RuntimeException becomes Error.Unknown carrying the cause, so neither
 * escapes this method.
 */
package com.valvirex.wallet.personalization.library.framework.personalization

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.personalization.library.data.PersonalizationRemoteDataSource
import com.valvirex.wallet.personalization.library.data.PersonalizationResponse
import com.valvirex.wallet.personalization.library.framework.utils.mapPersonalizationResponseAttributes
import com.valvirex.wallet.personalization.library.framework.utils.recordPersonalizationCustomEvent
import java.io.IOException

private const val PERSONALIZATION_INFO_FROM_SERVER_IS_NULL = "PERSONALIZATION_INFO_FROM_SERVER_IS_NULL"
private const val GET_PERSONALIZATION_INFORMATION_FROM_SERVICE = "GET_PERSONALIZATION_INFORMATION_FROM_SERVICE"
private const val GET_PERSONALIZATION_SUCCESS_INFORMATION_FROM_SERVICE = "GET_PERSONALIZATION_SUCCESS_INFORMATION_FROM_SERVICE"

class PersonalizationRemoteDataSourceImpl(
    private val personalizationCallService: PersonalizationCallService
) : PersonalizationRemoteDataSource {

    override suspend fun getPersonalizationInformation(): Result<PersonalizationResponse, Error> {
        // Creating the Call does not send the request. It is executed inside the try block.
        val call = personalizationCallService.getPersonalizationInformation()

        return try {
            // execute() blocks the calling thread. body() is null for non-2xx responses, which
            // then take the Failure branch.
            val response = call.execute().body()
            // Logged before the null check, so both empty and filled responses are recorded,
            // flagged with "true" or "false".
            recordPersonalizationCustomEvent(
                GET_PERSONALIZATION_INFORMATION_FROM_SERVICE,
                mapOf(
                    PERSONALIZATION_INFO_FROM_SERVER_IS_NULL to (response == null).toString()
                )
            )
            if (response != null) {
                recordPersonalizationCustomEvent(
                    GET_PERSONALIZATION_SUCCESS_INFORMATION_FROM_SERVICE,
                    mapPersonalizationResponseAttributes(response)
                )
                Success(response)
            } else {
                // A missing body becomes Error.Unknown with no cause passed.
                Failure(Error.Unknown())
            }
        } catch (io: IOException) {
            getUnknownFailure(io)
        } catch (ex: RuntimeException) {
            // Also catches runtime exceptions thrown by the event recording or the attribute
            // mapping, since both run inside the try block.
            getUnknownFailure(ex)
        }
    }

    /**
     * Keeps the original exception as the cause so it stays available to callers.
     */
    private fun getUnknownFailure(e: Throwable): Failure<Error.Unknown> {
        return Failure(Error.Unknown(throwable = e))
    }
}
