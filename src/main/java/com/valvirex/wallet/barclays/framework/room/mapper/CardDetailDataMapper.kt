/*
 * Converts between a summary record, a stored card row and the domain card state, deriving card
 * art, card type and brand from one card art code. mapToEntity trims the code to its last
 * dot-separated segment, stores it and stores the type's ordinal; mapToModel later reads that
 * stored code back and recomputes icon, type name and brand from it. All three lookups test the
 * same fixed code lists, so adding a code to a list changes icon, type and brand together. A code
 * found in no list gets the default art, CARD_VISA and "GAP".
 */
package com.valvirex.wallet.barclays.framework.room.mapper

import androidx.annotation.Keep

import com.valvirex.wallet.barclays.data.card.summary.model.SummaryInfo
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.framework.room.CardEntity

import app.navigation.CardArtRes

internal class CardDetailDataMapper {
    /**
     * Each list holds exact, case-sensitive codes, and no code appears in two lists, so the order
     * of the when branches below never changes which branch matches.
     */
    private val onPlccSetOne = listOf("DON3ON01", "DON9ON02", "DON9ON01")
    private val onPlccSetTwo = listOf("DON4ON01", "DON8ON02", "DON8ON01")

    private val onMastercardSetOne = listOf("DON1ON01", "DON6ON02", "DON6ON01")
    private val onMastercardSetTwo = listOf("DON2ON01", "DON5ON02", "DON7ON02", "DON7ON01")

    private val gapPlccSetOne = listOf("DGA3GP01", "DGA8GP01")
    private val gapPlccSetTwo = listOf("DGA1GP01", "DGA5GP01")

    private val gapMastercardSetOne = listOf("DGA4GP01", "DGA9GP01")
    private val gapMastercardSetTwo = listOf("DGA2GP01", "DGA6GP01", "DGA7GP01")

    private val atPlccSetOne = listOf("DAT3AT01", "DAT5AT01")
    private val atPlccSetTwo = listOf("DAT4AT01", "DAT6AT01")

    private val atMastercardSetOne = listOf("DAT1AT01", "DAT8AT01")
    private val atMastercardSetTwo = listOf("DAT2AT01", "DAT7AT01", "DAT9AT01")

    private val brPlccSetOne = listOf("DBR1BR01", "DBR8BR01")
    private val brPlccSetTwo = listOf("DBR4BR01", "DBR9BR01")

    private val brMastercardSetOne = listOf("DBR2BR01", "DBR6BR01")
    private val brMastercardSetTwo = listOf("DBR3BR01", "DBR7BR01", "DBR5BR01")

    /**
     * Keeps only the text after the last dot, so "x.y.DON3ON01" becomes "DON3ON01"; a code with no
     * dot is returned unchanged.
     */
    private fun trimToLastSegment(code: String): String {
        val parts = code.split(".")
        return if (parts.size > 1) parts.last() else code
    }

    /**
     * mapToEntity stores the ordinal (CARD_VISA 0, CARD_PLCC 1, CARD_MASTERCARD 2) and mapToModel
     * exposes the name, so reordering constants changes stored rows and renaming them changes
     * model strings.
     */
    @Keep
    enum class TypeCard {
        CARD_VISA,
        CARD_PLCC,
        CARD_MASTERCARD
    }

    /**
     * Returns an Int taken from CardArtRes, so "DAT5AT01" matches atPlccSetOne and yields
     * CardArtRes.atPlccOne.
     */
    private fun getProductType(cardArtCode: String): Int {
        val codesImageResource = when {
            cardArtCode in onPlccSetOne -> CardArtRes.onPlccOne

            cardArtCode in onPlccSetTwo -> CardArtRes.onPlccTwo

            cardArtCode in gapPlccSetOne -> CardArtRes.gapPlccOne

            cardArtCode in gapPlccSetTwo -> CardArtRes.gapPlccTwo

            cardArtCode in atPlccSetOne -> CardArtRes.atPlccOne

            cardArtCode in atPlccSetTwo -> CardArtRes.atPlccTwo

            cardArtCode in brPlccSetOne -> CardArtRes.brPlccOne

            cardArtCode in brPlccSetTwo -> CardArtRes.brPlccTwo

            cardArtCode in onMastercardSetOne -> CardArtRes.onMastercardOne

            cardArtCode in gapMastercardSetOne -> CardArtRes.gapMastercardOne

            cardArtCode in atMastercardSetOne -> CardArtRes.atMastercardOne

            cardArtCode in brMastercardSetOne -> CardArtRes.brMastercardOne

            cardArtCode in onMastercardSetTwo -> CardArtRes.onMastercardTwo

            cardArtCode in gapMastercardSetTwo -> CardArtRes.gapMastercardTwo

            cardArtCode in atMastercardSetTwo -> CardArtRes.atMastercardTwo

            cardArtCode in brMastercardSetTwo -> CardArtRes.brMastercardTwo

            else -> CardArtRes.defaultCard
        }
        return codesImageResource
    }

    /**
     * The gap lists are never tested here; "DGA2GP01" reaches else and gets "GAP", exactly as a
     * code missing from every list does.
     */
    private fun getBrandCode(cardArtCode: String): String {
        val codesBrandCode = when {
            cardArtCode in onPlccSetOne ||
                    cardArtCode in onPlccSetTwo ||
                    cardArtCode in onMastercardSetOne ||
                    cardArtCode in onMastercardSetTwo-> "ON"

            cardArtCode in atPlccSetOne ||
                    cardArtCode in atPlccSetTwo ||
                    cardArtCode in atMastercardSetOne ||
                    cardArtCode in atMastercardSetTwo-> "AT"

             cardArtCode in brPlccSetOne ||
                     cardArtCode in brPlccSetTwo ||
                     cardArtCode in brMastercardSetOne ||
                     cardArtCode in brMastercardSetTwo-> "BR"

            else -> "GAP"
        }
        return codesBrandCode
    }

    /**
     * Every code in a Plcc list gives CARD_PLCC and every code in a Mastercard list gives
     * CARD_MASTERCARD, so "DBR7BR01" becomes CARD_MASTERCARD; anything else is CARD_VISA.
     */
    private fun getCardType(cardArtCode: String): TypeCard {
        return when {
            cardArtCode in onPlccSetOne ||
                    cardArtCode in onPlccSetTwo ||
                    cardArtCode in gapPlccSetOne ||
                    cardArtCode in gapPlccSetTwo ||
                    cardArtCode in atPlccSetOne ||
                    cardArtCode in atPlccSetTwo ||
                    cardArtCode in brPlccSetOne ||
                    cardArtCode in brPlccSetTwo -> TypeCard.CARD_PLCC

            cardArtCode in onMastercardSetOne ||
                    cardArtCode in gapMastercardSetOne ||
                    cardArtCode in atMastercardSetOne ||
                    cardArtCode in brMastercardSetOne ||
                    cardArtCode in onMastercardSetTwo ||
                    cardArtCode in gapMastercardSetTwo ||
                    cardArtCode in atMastercardSetTwo ||
                    cardArtCode in brMastercardSetTwo -> TypeCard.CARD_MASTERCARD

            else -> TypeCard.CARD_VISA
        }
    }

    /**
     * Icon, type and brand are recomputed from entity.brandCardIcon, the trimmed code, and
     * entity.typeCard is not read, so typeCard here is the enum name such as "CARD_PLCC".
     */
    fun mapToModel(entity: CardEntity): BarclaysCardState = BarclaysCardState(
        id = entity.id,
        number = entity.number,
        name = entity.name,
        availableCredit = entity.availableCredit,
        currentBalance = entity.currentBalance,
        lastPaymentReceived = entity.lastPaymentReceived,
        statementBalance = entity.statementBalance,
        paymentDue = entity.paymentDue,
        branCardIconResourceId = getProductType(entity.brandCardIcon),
        accountId = entity.accountId,
        typeCard = getCardType(entity.brandCardIcon).name,
        brand = getBrandCode(entity.brandCardIcon)
    )

    /**
     * accountId fills both id and accountId, the three amounts come from each field's value, and
     * the code is trimmed before the type lookup so it matches the stored brandCardIcon.
     */
    fun mapToEntity(model: SummaryInfo): CardEntity = CardEntity(
        id = model.accountId,
        number = model.cardLast4,
        name = model.cardDescription,
        availableCredit = model.availableCredit.value,
        currentBalance = model.currentBalance.value,
        lastPaymentReceived = model.lastPaymentReceivedDate,
        statementBalance = model.statementBalance.value,
        paymentDue = model.paymentDueDate,
        brandCardIcon = trimToLastSegment(model.cardArtCode),
        accountId = model.accountId,
        typeCard = getCardType(trimToLastSegment(model.cardArtCode)).ordinal
    )
}
