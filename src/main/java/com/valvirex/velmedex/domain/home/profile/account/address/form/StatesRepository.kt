/*
 * Defines how the state list is fetched: it takes no input and emits a Result with the list or an
 * Error.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.State
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface StatesRepository {
    fun getStates(): Flow<Result<List<State>, Error>>
}
