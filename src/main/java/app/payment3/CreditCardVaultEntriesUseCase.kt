/*
 * Looks up the vault ID for one credit card number. The card number goes to the repository as a
 * single body of type "CREDIT_CARD_NUMBER", and the result is unwrapped with mapResult. On success
 * the returned list is reduced to one VaultEntry, while a failure passes through unchanged.
 * Upstream work runs on the injected dispatcher, which is IO by default, and conflate lets a slow
 * collector skip to the newest value.
 */
package app.payment3

import app.flow.mapResult
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.vault.VaultEntry
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class CreditCardVaultEntriesUseCase(
    private val paymentVaultEntriesRepository: VaultEntriesRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    // Picks the vault ID of the last entry whose index is "0".
    private fun selectDefaultVaultEntry(
        vaultEntryDataList: List<VaultEntryData>
    ): VaultEntry {
        // When the list is empty or no entry has index "0", the returned VaultEntry keeps this
        // initial value.
        var selectedVaultId = ""
        vaultEntryDataList.onEach {
            if (it.index == "0") {
                selectedVaultId = it.vaultId
            }
        }
        return VaultEntry(
            vaultId = selectedVaultId
        )
    }

    fun fetchVaultEntry(
        cardNumber: String
    ): Flow<Result2<VaultEntry, AuthError>> {

        return paymentVaultEntriesRepository.getVaultEntries(
            listOf(
                VaultEntryBody(cardNumber, "CREDIT_CARD_NUMBER", 0)
            )
        ).mapResult().map {
            // Only Success is reshaped; a Failure is re-emitted as the same object, so its
            // AuthError reaches the collector as is.
            when (it) {
                is Success -> {
                    Success(
                        selectDefaultVaultEntry(
                            vaultEntryDataList = it.value
                        )
                    )
                }
                is Failure -> it
            }
        }.flowOn(dispatcher).conflate()
    }
}
