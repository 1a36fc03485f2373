/*
 * Suspending contract for a remote fetch of personalization data. It returns either the response
 * or an Error, wrapped in a Result.
 */
package com.valvirex.wallet.personalization.library.data

import com.valvirex.common.utils.domain.Error
import app.result.Result

interface PersonalizationRemoteDataSource {
    suspend fun getPersonalizationInformation(): Result<PersonalizationResponse, Error>
}
