/*
 * Sends a gift card number and PIN to the vault entries repository and turns the returned vault
 * ids into a GiftCardVaultEntry. The two values go out as one list with indices 0 and 1. The reply
 * is matched back by those indices, so the order of the reply list does not matter. Failures from
 * the repository pass through unchanged, and thrown errors go through catchWithUnknownError.
 * Upstream work runs on the injected dispatcher, which is IO by default.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.gift

import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntriesRepository
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryBody
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntryData
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.model.GiftCardVaultEntry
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

class GiftCardVaultEntriesUseCase(
    private val paymentVaultEntriesRepository: VaultEntriesRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getVaultEntries(number: String, pin: String)
            : Flow<Result<GiftCardVaultEntry, Error>> {
        // The number is tagged 0 and the PIN 1, and toGiftCardEntry depends on these same values
        // as the strings "0" and "1".
        return paymentVaultEntriesRepository
            .getVaultEntries(listOf(
                VaultEntryBody(number, "GIFT_CARD_NUMBER", 0),
                VaultEntryBody(pin, "GIFT_CARD_PIN", 1)
            ))
            .catchWithUnknownError()
            .map {
                // Only a Success is converted, and a Failure goes downstream as it is.
                when (it) {
                    is Success -> Success(toGiftCardEntry(it.value))
                    is Failure -> it
                }
            }
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Each field starts empty and is filled only by an entry whose index matches. Entries with any
     * other index are ignored, and for a repeated index the last entry wins. For example, entries
     * ("a","1") and ("b","0") give card number "b" and PIN "a".
     */
    private fun toGiftCardEntry(
        vaultEntryDataList: List<VaultEntryData>
    ): GiftCardVaultEntry {
        var cardNumber = ""
        var cardPin = ""

        vaultEntryDataList.forEach {
            if (it.index == "0") {
                cardNumber = it.vaultId
            } else if (it.index == "1") {
                cardPin = it.vaultId
            }
        }
        return GiftCardVaultEntry(cardNumber, cardPin)
    }
}
