/*
 * Looks up vault entries for a card number by sending one VaultEntryBody with index 0 and type
 * CREDIT_CARD_NUMBER. A successful list is mapped to a CreditCardVaultEntry, and failures pass
 * through unchanged.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

import com.valvirex.velmedex.domain.home.buy.checkout.payment.model.CreditCardVaultEntry
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CreditCardVaultEntriesUseCase(
    private val paymentVaultEntriesRepository: VaultEntriesRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getVaultEntries(cardNumber: String): Flow<Result<CreditCardVaultEntry, Error>> {
        // flowOn moves the repository call, error catching and mapping onto the dispatcher, and
        // conflate then keeps only the latest Result for a slow collector.
        return paymentVaultEntriesRepository.getVaultEntries(
            listOf(
                VaultEntryBody(
                    plaintext = cardNumber,
                    type = CREDIT_CARD_NUMBER,
                    index = CARD_NUMBER_INDEX_INT
                )
            )
        ).catchWithUnknownError()
            .map { result ->
                when (result) {
                    is Success -> Success(result.value.toCreditCardVaultEntry())
                    is Failure -> result
                }
            }.flowOn(dispatcher)
            .conflate()
    }

    /**
     * Takes the vaultId of the entry whose index is the text "0", matching the index sent in the
     * request. With several matches the last one wins, and with none the number stays blank.
     */
    private fun List<VaultEntryData>.toCreditCardVaultEntry(): CreditCardVaultEntry {
        var creditCardNumber = ""
        forEach {
            if (it.index == CARD_NUMBER_INDEX_STRING) {
                creditCardNumber = it.vaultId
            }
        }

        return CreditCardVaultEntry(creditCardNumber)
    }
}
