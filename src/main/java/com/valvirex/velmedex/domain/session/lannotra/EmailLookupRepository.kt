/*
 * Looks up an email and reports either success or an Error through a Flow.
 */
package com.valvirex.velmedex.domain.session.lannotra

import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface EmailLookupRepository {

    fun emailLookup(email: String): Flow<Result<Unit, Error>>
}
