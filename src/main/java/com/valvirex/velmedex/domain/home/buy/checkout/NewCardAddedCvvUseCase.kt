/*
 * Keeps new cards' CVVs in an in-memory map keyed by card id.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

class NewCardAddedCvvUseCase {

    private val cvvMemo = mutableMapOf<String, String>()

    fun storeCvvForNewCard(cardId: String, cvv: String) {
        // A blank id or CVV is ignored, which leaves any earlier entry for that card unchanged.
        if (cardId.isNotBlank() && cvv.isNotBlank()) {
            cvvMemo[cardId] = cvv
        }
    }

    fun getStoredCvv(cardId: String): String? {
        return cvvMemo[cardId]
    }

    fun removeCvv(cardId: String): String? {
        return cvvMemo.remove(cardId)
    }

    fun clearStoredCvvs() {
        cvvMemo.clear()
    }
}
