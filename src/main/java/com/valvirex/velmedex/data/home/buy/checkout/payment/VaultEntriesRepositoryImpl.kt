package com.valvirex.velmedex.data.home.buy.checkout.payment

import app.cart.mapping.VaultEntryMapper
import payment.VaultEntriesRepository
import app.payment3.VaultEntryData
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class VaultEntriesRepositoryImpl(
    private val paymentVaultEntriesDataSource: VaultEntriesDataSource,
    private val vaultEntryDataMapper: VaultEntryMapper,
) : VaultEntriesRepository {

    override fun getVaultEntries(
        vaultEntryBodyList: List<VaultEntryBody>,
    ): Flow<Result2<List<VaultEntryData>, AuthError>> {
        // The data source call is not a flow itself; it runs in the collector's context each time
        // this flow is collected.
        return flow {
            when (val vaultEntriesResponse =
                paymentVaultEntriesDataSource.getVaultEntries(vaultEntryBodyList)) {
                is Success -> {
                    emit(Success(vaultEntryDataMapper.mapVaultEntries(vaultEntriesResponse.value)))
                }

                is Failure -> {
                    // A Failure is forwarded unchanged; only a successful list goes through the
                    // mapper.
                    emit(vaultEntriesResponse)
                }
            }
        }
    }
}
