/*
 * Gives the logged status once through a suspend call, or as a Flow for continued observation.
 */
package com.valvirex.velmedex.domain.home.profile.account

import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import kotlinx.coroutines.flow.Flow

interface SignedInStatusRepository {
    suspend fun getLoggedStatus(): AccountLoggedStatus?
    fun getLoggedStatusFlow(): Flow<AccountLoggedStatus?>
}
