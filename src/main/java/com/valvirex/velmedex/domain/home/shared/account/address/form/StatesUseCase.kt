/*
 * Exposes the repository's list of states as a flow, passing it through unchanged.
 */
package com.valvirex.velmedex.domain.home.shared.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.StatesRepository
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.State
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

class StatesUseCase(
    private val statesRepository: StatesRepository
) {
    /**
     * Error handling and threading are left entirely to the repository's flow.
     */
    fun getStates() : Flow<Result<List<State>, Error>> = statesRepository.getStates()
}
