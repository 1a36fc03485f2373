/*
 * Wraps the vault entry data source in a flow and maps its responses to domain VaultEntryData.
 * getVaultEntries passes the body list through unchanged; on success the whole response list goes
 * to VaultEntryDataMapper in one call, and a Failure is emitted as is.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment

import com.valvirex.velmedex.data.home.buy.mappers.VaultEntryDataMapper
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntriesRepository
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryData
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class VaultEntriesRepositoryImpl(
    private val paymentVaultEntriesDataSource: VaultEntriesDataSource,
    private val vaultEntryDataMapper: VaultEntryDataMapper,
) : VaultEntriesRepository {

    override fun getVaultEntries(
        vaultEntryBodyList: List<VaultEntryBody>,
    ): Flow<Result<List<VaultEntryData>, Error>> {
        // The data source is queried only when the flow is collected, and again on each new
        // collection; nothing is cached between them.
        return flow {
            when (val vaultEntriesResponse =
                paymentVaultEntriesDataSource.getVaultEntries(vaultEntryBodyList)) {
                is Success -> {
                    emit(Success(vaultEntryDataMapper.toVaultEntryData(vaultEntriesResponse.value)))
                }

                is Failure -> {
                    emit(vaultEntriesResponse)
                }
            }
        }
    }
}
