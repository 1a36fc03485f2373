/*
 * Exposes the data source's reset-password request as a Flow for the domain layer, passing its
 * Result through unchanged.
 */
package com.valvirex.velmedex.data.session.recoverpassword

import app.result.Result
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.session.recoverpassword.RecoverPasswordRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecoverPasswordRepositoryImpl(
    private val recoverPasswordDataSource: RecoverPasswordDataSource
) : RecoverPasswordRepository {

    /**
     * Cold flow: the data source is called on each collection.
     */
    override fun requestResetPassword(email: String): Flow<Result<Unit, Error>> = flow {
        // The non-suspending call runs in the collector's context, then one Result is emitted and
        // the flow ends.
        emit(recoverPasswordDataSource.requestResetPassword(email))
    }
}
