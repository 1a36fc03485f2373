/*
 * Contract for submitting vault entry bodies and receiving the matching vault data as a flow of
 * results.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface VaultEntriesRepository {
    fun getVaultEntries(vaultEntryBodyList: List<VaultEntryBody>):
            Flow<Result<List<VaultEntryData>, Error>>
}
