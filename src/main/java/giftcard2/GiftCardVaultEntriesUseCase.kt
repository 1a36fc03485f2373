/*
 * Exchanges a gift card number and PIN for a pair of vault tokens. It sends both values as indexed
 * entries to the vault repository and pairs the returned ids by index. Failures pass through
 * unchanged and only success values are remapped. The flow then runs upstream on the dispatcher
 * and is conflated.
 */
package giftcard2

import app.giftcard.VaultEntriesResult
import app.mapping.toDomainResult
import app.payment3.VaultEntriesRepository
import app.payment3.VaultEntryData
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Exchanges a gift card's number and PIN for vault tokens.
 */
class GiftCardVaultEntriesUseCase(
    private val paymentVaultEntriesRepository: VaultEntriesRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getVaultEntries(
        number: String,
        pin: String
    ): Flow<Result<VaultEntriesResult, AuthError>> {
        val pciEntries = listOf(
            VaultEntryBody(number, "GIFT_CARD_NUMBER", 0),
            VaultEntryBody(pin, "GIFT_CARD_PIN", 1)
        )

        return paymentVaultEntriesRepository.getVaultEntries(pciEntries)
            .toDomainResult()
            .map { result ->
                when (result) {
                    is Success -> Success(mapVaultEntries(result.value))
                    is Failure -> result
                }
            }
            .flowOn(dispatcher)
            .conflate()
    }

    private fun mapVaultEntries(vaultEntryDataList: List<VaultEntryData>): VaultEntriesResult {
        // Both tokens start as empty strings, so a response missing an index yields an empty token
        // rather than a failure. If an index appears twice, the last entry wins.
        var vaultToken = ""
        var pinToken = ""
        // Indexes follow the request order: "0" is the card number, "1" the PIN.
        for (entry in vaultEntryDataList) {
            // Entries with any index other than "0" or "1" are ignored.
            when (entry.index) {
                "0" -> vaultToken = entry.vaultId
                "1" -> pinToken = entry.vaultId
            }
        }
        return VaultEntriesResult(vaultToken = vaultToken, pinToken = pinToken)
    }
}
