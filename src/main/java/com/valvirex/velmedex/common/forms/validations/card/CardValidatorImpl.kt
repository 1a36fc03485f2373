/*
 * Sorts a card number into a CardType by its leading digits, then uses that type to validate it
 * (Luhn check plus a length rule per type), group it for display and pick its brand code, type
 * code and resource ids. A second set of lookups does the same from backend numeric type strings
 * through BackendCardType.fromValue. detectCardType is the hub, and most number-based methods call
 * it again on each use. Only isValidCardNumber and getCardDetails store its result in
 * currentCardType, and only getCardDetails sets hasCobrandRange. isPlccCard, isSypiCard and the
 * CVV and expiry flags read only those fields, so they reflect whichever of those two calls ran
 * last.
 */
package com.valvirex.velmedex.common.forms.validations.card

import androidx.annotation.Keep
import card.CardFormatter
import com.valvirex.common.utils.validations.card.CardValidator
import ud.BackendCardResources
import ud.CardResources

/**
 * Holds mutable detection state, so calls for different numbers on one instance overwrite each
 * other's stored type and cobrand flag.
 */
class CardValidatorImpl : VelmedexCardValidator, CardValidator, CardFormatter {

    /**
     * NONE until isValidCardNumber or getCardDetails runs. It is read by isPlccCard, isSypiCard,
     * getCardNameResId, getCardNumberMaxLength and getCvvLength.
     */
    private var currentCardType: CardType = CardType.NONE

    /**
     * Written only by getCardDetails. isValidCardNumber leaves it as it was, so the cobrand result
     * of the last getCardDetails call still feeds isPlccCard and isSypiCard afterwards.
     */
    private var hasCobrandRange = false

    /**
     * Result of detectCardType; NONE means no prefix matched. CARD_TYPE_UNION_PAY has a length
     * rule and a name resource but gets no network code, brand code or type code.
     */
    @Keep
    enum class CardType {
        NONE,
        CARD_TYPE_AMEX,
        CARD_TYPE_DINERS,
        CARD_TYPE_DISCOVER,
        CARD_TYPE_JCB,
        CARD_TYPE_MASTERCARD,
        CARD_TYPE_VISA,
        CARD_TYPE_SYPI_GAP_PLCC,
        CARD_TYPE_SYPI_ON_PLCC,
        CARD_TYPE_SYPI_BR_PLCC,
        CARD_TYPE_SYPI_AT_PLCC,
        CARD_TYPE_BARCLAYS_GAP_PLCC,
        CARD_TYPE_BARCLAYS_ON_PLCC,
        CARD_TYPE_BARCLAYS_BR_PLCC,
        CARD_TYPE_BARCLAYS_AT_PLCC,
        CARD_TYPE_UNION_PAY,
        CARD_TYPE_GAP_CBCC,
        CARD_TYPE_ON_CBCC,
        CARD_TYPE_BR_CBCC,
        CARD_TYPE_AT_CBCC,
    }

    /**
     * Two-letter store codes that getBrandCode returns for the SYPI, BARCLAYS and CBCC types of
     * each store.
     */
    @Keep
    enum class CardBrand(val brand: String) {
        BANANA_REPUBLIC("BR"),
        GAP("GP"),
        OLD_NAVY("ON"),
        ATHLETA("AT")
    }

    /**
     * Values 5, 7, 8 and 11 are store types, 30-33 their PLCC variants and 34-37 their CBCC
     * variants. No entry has "10", so "10" resolves to BACKEND_UNKNOWN_TYPE.
     */
    @Keep
    enum class BackendCardType(val cardType: String) {
        BACKEND_UNKNOWN_TYPE("0"),
        BACKEND_CARD_VISA_TYPE("1"),
        BACKEND_CARD_MASTER_CARD_TYPE("2"),
        BACKEND_CARD_AMEX_TYPE("3"),
        BACKEND_CARD_DISCOVER_TYPE("4"),
        BACKEND_CARD_BANANA_REPUBLIC_TYPE("5"),
        BACKEND_CARD_JCB_TYPE("6"),
        BACKEND_CARD_GAP_TYPE("7"),
        BACKEND_CARD_OLD_NAVY_TYPE("8"),
        BACKEND_CARD_DINERS_TYPE("9"),
        BACKEND_CARD_ATHLETA_TYPE("11"),
        BACKEND_CARD_BANANA_REPUBLIC_TYPE_PLCC("30"),
        BACKEND_CARD_OLD_NAVY_TYPE_PLCC("31"),
        BACKEND_CARD_GAP_TYPE_PLCC("32"),
        BACKEND_CARD_ATHLETA_TYPE_PLCC("33"),
        BACKEND_CARD_MASTER_CARD_TYPE_BR_CBCC("34"),
        BACKEND_CARD_MASTER_CARD_TYPE_ON_CBCC("35"),
        BACKEND_CARD_MASTER_CARD_TYPE_GAP_CBCC("36"),
        BACKEND_CARD_MASTER_CARD_TYPE_AT_CBCC("37");

        companion object {

            /**
             * Returns the [BackendCardType] enum related to the [value] of this enum.
             * If an enum option related with [value] is not found, it will return [BACKEND_UNKNOWN_TYPE].
             */
            fun fromValue(value: String): BackendCardType {
                // Matching is exact string equality over values(), so "07" or " 7" give
                // BACKEND_UNKNOWN_TYPE rather than the type for "7".
                return values().find { it.cardType == value } ?: BACKEND_UNKNOWN_TYPE
            }
        }
    }

    /**
     * getCardTypeCode returns the unseparated codes (GAPPLCC, ONPLCC, ...) for CARD_TYPE_SYPI_*
     * and the underscored codes (GAP_PLCC, ...) for CARD_TYPE_BARCLAYS_*.
     * getBackendCardTypeFromHeadless maps the first group to the store types and the second to
     * 30-33.
     */
    @Keep
    enum class CardTypeCode(val type: String) {
        VISA("VISA"),
        MASTERCARD("MASTERCARD"),
        AE("AE"),
        DISCOVER("DISCOVER"),
        JCB("JCB"),
        GAPPLCC("GAPPLCC"),
        ONPLCC("ONPLCC"),
        BRPLCC("BRPLCC"),
        ATPLCC("ATPLCC"),
        DINERS("DINERS"),
        BR_PLCC("BR_PLCC"),
        ON_PLCC("ON_PLCC"),
        GAP_PLCC("GAP_PLCC"),
        AT_PLCC("AT_PLCC")
    }

    // region Public
    fun getNetworkCode(cardNumber: String): String? =
        when (detectCardType(cardNumber)) {
            // getNetworkCode returns the BackendCardType code string for the detected type. SYPI
            // types, UNION_PAY and NONE give null.
            CardType.CARD_TYPE_VISA -> "1"
            CardType.CARD_TYPE_MASTERCARD -> "2"
            CardType.CARD_TYPE_AMEX -> "3"
            CardType.CARD_TYPE_DISCOVER -> "4"
            CardType.CARD_TYPE_DINERS -> "9"
            CardType.CARD_TYPE_JCB -> "6"

            // BARCLAYS types return the PLCC backend codes 30-33, not the store types 5/7/8/11.
            CardType.CARD_TYPE_BARCLAYS_GAP_PLCC -> "32"
            CardType.CARD_TYPE_BARCLAYS_ON_PLCC -> "31"
            CardType.CARD_TYPE_BARCLAYS_BR_PLCC -> "30"
            CardType.CARD_TYPE_BARCLAYS_AT_PLCC -> "33"

            // CBCC ranges report "2", the same code as CARD_TYPE_MASTERCARD, rather than 34-37.
            CardType.CARD_TYPE_GAP_CBCC,
            CardType.CARD_TYPE_ON_CBCC,
            CardType.CARD_TYPE_BR_CBCC,
            CardType.CARD_TYPE_AT_CBCC -> "2"

            else -> null
        }

    /**
     * True for a number in a cobrand range, or for any number outside the isPlccNumber BINs. For
     * example, "5397721000000000" is in a PLCC BIN but not a cobrand range, so it gives false.
     * "5397720500000000" matches the 5397720[4-6] range, so it gives true.
     */
    fun isUnsupportedNumber(cardNumber: String): Boolean =
        isCobrandNumber(cardNumber) || !isPlccNumber(cardNumber)

    /**
     * Expects raw digits and inserts " - " separators. The result is not valid input for
     * detection, because a separator after the fourth digit breaks every BIN regex.
     */
    fun formatCardNumber(card: String): String =
        when (detectCardType(card)) {
            // AMEX and DINERS get 4-6-rest grouping. Every other type, NONE included, gets
            // 4-4-4-rest grouping.
            CardType.CARD_TYPE_AMEX,
            CardType.CARD_TYPE_DINERS -> formatAmexDiners(card)
            else -> formatSixteenDigits(card)
        }

    fun isValidCardNumber(cardNumber: String): Boolean {
        // The type is stored even when the result is false, so later isPlccCard and isSypiCard
        // calls use the last number checked here.
        currentCardType = detectCardType(cardNumber)
        // Example: "4111111111111111" is CARD_TYPE_VISA, its Luhn sum is 30, and 16 is an allowed
        // Visa length, so it gives true. An empty string detects as NONE and gives false before
        // Luhn runs.
        return currentCardType !== CardType.NONE &&
            passesLuhn(cardNumber) &&
            isLengthValidFor(cardNumber.length, currentCardType)
    }

    /**
     * Counts the four SYPI types, plus any number getCardDetails last found in a cobrand range. It
     * reads stored state only, so it needs a prior isValidCardNumber or getCardDetails call.
     */
    fun isSypiCard(): Boolean =
        currentCardType == CardType.CARD_TYPE_SYPI_GAP_PLCC ||
            currentCardType == CardType.CARD_TYPE_SYPI_ON_PLCC ||
            currentCardType == CardType.CARD_TYPE_SYPI_AT_PLCC ||
            currentCardType == CardType.CARD_TYPE_SYPI_BR_PLCC ||
            hasCobrandRange

    /**
     * Maps SYPI, BARCLAYS and CBCC types of one store to the same CardBrand code, e.g. any of the
     * three GAP types gives "GP". Network types and NONE give null.
     */
    fun getBrandCode(cardNumber: String): String? =
        when (detectCardType(cardNumber)) {
            CardType.CARD_TYPE_SYPI_GAP_PLCC,
            CardType.CARD_TYPE_BARCLAYS_GAP_PLCC,
            CardType.CARD_TYPE_GAP_CBCC -> CardBrand.GAP.brand
            CardType.CARD_TYPE_SYPI_ON_PLCC,
            CardType.CARD_TYPE_BARCLAYS_ON_PLCC,
            CardType.CARD_TYPE_ON_CBCC -> CardBrand.OLD_NAVY.brand
            CardType.CARD_TYPE_SYPI_BR_PLCC,
            CardType.CARD_TYPE_BARCLAYS_BR_PLCC,
            CardType.CARD_TYPE_BR_CBCC -> CardBrand.BANANA_REPUBLIC.brand
            CardType.CARD_TYPE_SYPI_AT_PLCC,
            CardType.CARD_TYPE_BARCLAYS_AT_PLCC,
            CardType.CARD_TYPE_AT_CBCC -> CardBrand.ATHLETA.brand
            else -> null
        }

    /**
     * Counts all eight SYPI and BARCLAYS types. CBCC types count only when hasCobrandRange was set
     * by getCardDetails.
     */
    fun isPlccCard(): Boolean =
        currentCardType == CardType.CARD_TYPE_SYPI_GAP_PLCC ||
            currentCardType == CardType.CARD_TYPE_SYPI_ON_PLCC ||
            currentCardType == CardType.CARD_TYPE_SYPI_AT_PLCC ||
            currentCardType == CardType.CARD_TYPE_SYPI_BR_PLCC ||
            currentCardType == CardType.CARD_TYPE_BARCLAYS_GAP_PLCC ||
            currentCardType == CardType.CARD_TYPE_BARCLAYS_ON_PLCC ||
            currentCardType == CardType.CARD_TYPE_BARCLAYS_AT_PLCC ||
            currentCardType == CardType.CARD_TYPE_BARCLAYS_BR_PLCC ||
            hasCobrandRange

    /**
     * True for the store types 5, 7, 8 and 11, their PLCC variants 30-33 and the CBCC types 34-37.
     * Network types and unknown strings give false.
     */
    fun isBackendDigitalCard(cardType: String): Boolean =
        when (BackendCardType.fromValue(cardType)) {
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE,
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE,
            BackendCardType.BACKEND_CARD_GAP_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_GAP_TYPE,
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_BR_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_ON_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_GAP_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_AT_CBCC -> true
            else -> false
        }

    /**
     * Only "34" to "37" give true. The plain Mastercard type "2" gives false.
     */
    fun isBackendMastercardCbcc(cardType: String): Boolean =
        when (BackendCardType.fromValue(cardType)) {
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_BR_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_ON_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_GAP_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_AT_CBCC -> true
            else -> false
        }

    /**
     * A store type and its PLCC variant share one icon, while each CBCC type has its own.
     * Unmatched strings fall to ICON_DEFAULT.
     */
    fun getBackendCardIconRes(cardType: String): Int =
        when (BackendCardType.fromValue(cardType)) {
            BackendCardType.BACKEND_CARD_VISA_TYPE -> BackendCardResources.ICON_VISA
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE -> BackendCardResources.ICON_MASTERCARD
            BackendCardType.BACKEND_CARD_AMEX_TYPE -> BackendCardResources.ICON_AMEX
            BackendCardType.BACKEND_CARD_DISCOVER_TYPE -> BackendCardResources.ICON_DISCOVER
            BackendCardType.BACKEND_CARD_JCB_TYPE -> BackendCardResources.ICON_JCB
            BackendCardType.BACKEND_CARD_DINERS_TYPE -> BackendCardResources.ICON_DINERS
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE -> BackendCardResources.ICON_BR_PLCC
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE -> BackendCardResources.ICON_ON_PLCC
            BackendCardType.BACKEND_CARD_GAP_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_GAP_TYPE -> BackendCardResources.ICON_GAP_PLCC
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE -> BackendCardResources.ICON_ATHLETA_PLCC
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_BR_CBCC -> BackendCardResources.ICON_BR_CBCC
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_ON_CBCC -> BackendCardResources.ICON_ON_CBCC
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_GAP_CBCC -> BackendCardResources.ICON_GAP_CBCC
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_AT_CBCC -> BackendCardResources.ICON_ATHLETA_CBCC
            else -> BackendCardResources.ICON_DEFAULT
        }

    /**
     * Examples: "3" gives 4, "7" gives 0, "34" and unknown strings such as "99" give 3.
     */
    fun getBackendCvvLength(cardType: String): Int =
        when (BackendCardType.fromValue(cardType)) {
            BackendCardType.BACKEND_CARD_AMEX_TYPE -> 4
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE,
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE,
            BackendCardType.BACKEND_CARD_GAP_TYPE,
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE -> 0
            else -> 3
        }

    /**
     * The when has no else because it covers every BackendCardType entry. Adding an entry to that
     * enum needs a new branch here or the code will not compile.
     */
    fun getBackendCardNameRes(cardType: String): Int =
        when (BackendCardType.fromValue(cardType)) {
            BackendCardType.BACKEND_UNKNOWN_TYPE -> CardResources.NAME_UNKNOWN
            BackendCardType.BACKEND_CARD_VISA_TYPE -> CardResources.NAME_VISA
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE -> CardResources.NAME_MASTERCARD
            BackendCardType.BACKEND_CARD_AMEX_TYPE -> CardResources.NAME_AMEX
            BackendCardType.BACKEND_CARD_DISCOVER_TYPE -> CardResources.NAME_DISCOVER
            BackendCardType.BACKEND_CARD_JCB_TYPE -> CardResources.NAME_JCB
            BackendCardType.BACKEND_CARD_DINERS_TYPE -> CardResources.NAME_DINERS
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE -> CardResources.NAME_SYPI_BR_PLCC
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE -> CardResources.NAME_SYPI_ON_PLCC
            BackendCardType.BACKEND_CARD_GAP_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_GAP_TYPE -> CardResources.NAME_SYPI_GAP_PLCC
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE -> CardResources.NAME_SYPI_AT_PLCC
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_BR_CBCC -> CardResources.NAME_BR_CBCC
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_ON_CBCC -> CardResources.NAME_ON_CBCC
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_GAP_CBCC -> CardResources.NAME_GAP_CBCC
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_AT_CBCC -> CardResources.NAME_AT_CBCC
        }

    /**
     * Both fields are set before the helpers run, because getCardNameResId,
     * getCardNumberMaxLength, getCvvLength, isPlccCard and isSypiCard read them rather than the
     * argument.
     */
    fun getCardDetails(cardNumber: String): CardDetails {
        currentCardType = detectCardType(cardNumber)
        hasCobrandRange = isCobrandNumber(cardNumber)
        // Arguments are positional: name resource, maximum formatted length, CVV length, PLCC
        // flag, SYPI flag.
        return CardDetails(
            getCardNameResId(),
            getCardNumberMaxLength(),
            getCvvLength(),
            isPlccCard(),
            isSypiCard()
        )
    }

    /**
     * Removes only the exact " - " separator that the format helpers insert. Lone spaces or dashes
     * stay, so "4111 - 1111" becomes "41111111" but "4111-1111" is unchanged.
     */
    fun stripSeparators(cardNumber: String) =
        cardNumber.replace(" - ", "")

    /**
     * CBCC types report the MASTERCARD code, so their store is not recoverable from this value.
     * getBrandCode keeps it.
     */
    fun getCardTypeCode(cardNumber: String): String? =
        when (detectCardType(cardNumber)) {
            CardType.CARD_TYPE_VISA -> CardTypeCode.VISA.type
            CardType.CARD_TYPE_MASTERCARD -> CardTypeCode.MASTERCARD.type
            CardType.CARD_TYPE_AMEX -> CardTypeCode.AE.type
            CardType.CARD_TYPE_DISCOVER -> CardTypeCode.DISCOVER.type
            CardType.CARD_TYPE_DINERS -> CardTypeCode.DINERS.type
            CardType.CARD_TYPE_JCB -> CardTypeCode.JCB.type
            CardType.CARD_TYPE_SYPI_GAP_PLCC -> CardTypeCode.GAPPLCC.type
            CardType.CARD_TYPE_SYPI_ON_PLCC -> CardTypeCode.ONPLCC.type
            CardType.CARD_TYPE_SYPI_AT_PLCC -> CardTypeCode.ATPLCC.type
            CardType.CARD_TYPE_SYPI_BR_PLCC -> CardTypeCode.BRPLCC.type
            CardType.CARD_TYPE_BARCLAYS_GAP_PLCC -> CardTypeCode.GAP_PLCC.type
            CardType.CARD_TYPE_BARCLAYS_ON_PLCC -> CardTypeCode.ON_PLCC.type
            CardType.CARD_TYPE_BARCLAYS_AT_PLCC -> CardTypeCode.AT_PLCC.type
            CardType.CARD_TYPE_BARCLAYS_BR_PLCC -> CardTypeCode.BR_PLCC.type
            CardType.CARD_TYPE_GAP_CBCC,
            CardType.CARD_TYPE_ON_CBCC,
            CardType.CARD_TYPE_BR_CBCC,
            CardType.CARD_TYPE_AT_CBCC -> CardTypeCode.MASTERCARD.type
            else -> null
        }

    /**
     * Maps a headless card type code (CardTypeCode) to the backend's card type string; an unknown
     * code gives BACKEND_UNKNOWN_TYPE's "0".
     */
    override fun getBackendCardTypeFromHeadless(cardTypeCode: String): String =
        when (cardTypeCode) {
            CardTypeCode.VISA.type -> BackendCardType.BACKEND_CARD_VISA_TYPE
            CardTypeCode.MASTERCARD.type -> BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE
            CardTypeCode.AE.type -> BackendCardType.BACKEND_CARD_AMEX_TYPE
            CardTypeCode.DISCOVER.type -> BackendCardType.BACKEND_CARD_DISCOVER_TYPE
            CardTypeCode.JCB.type -> BackendCardType.BACKEND_CARD_JCB_TYPE
            CardTypeCode.DINERS.type -> BackendCardType.BACKEND_CARD_DINERS_TYPE
            // The unseparated codes map to the store types 7, 8, 5 and 11, and the underscored
            // codes to the PLCC variants. MASTERCARD maps to "2", so a code that getCardTypeCode
            // produced for a CBCC number comes back as "2", not 34-37.
            CardTypeCode.GAPPLCC.type -> BackendCardType.BACKEND_CARD_GAP_TYPE
            CardTypeCode.ONPLCC.type -> BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE
            CardTypeCode.BRPLCC.type -> BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE
            CardTypeCode.ATPLCC.type -> BackendCardType.BACKEND_CARD_ATHLETA_TYPE
            CardTypeCode.GAP_PLCC.type -> BackendCardType.BACKEND_CARD_GAP_TYPE_PLCC
            CardTypeCode.ON_PLCC.type -> BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE_PLCC
            CardTypeCode.BR_PLCC.type -> BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE_PLCC
            CardTypeCode.AT_PLCC.type -> BackendCardType.BACKEND_CARD_ATHLETA_TYPE_PLCC
            else -> BackendCardType.BACKEND_UNKNOWN_TYPE
        }.cardType

    // endregion

    // region VelmedexCardValidator
    override fun isPLCCOrCBCC(cardNumber: String): Boolean =
        isPlccNumber(cardNumber)

    /**
     * The cobrand ranges are the temporary numbers: the forms skip their CVV and accept them
     * before the other checks pass.
     */
    override fun isTemporaryCardNumber(cardNumber: String): Boolean =
        isCobrandNumber(cardNumber)

    /** Store brand code (CardBrand), empty for network cards. */
    override fun getCardBrand(cardNumber: String): String =
        getBrandCode(cardNumber).orEmpty()

    /**
     * Same result as getCardBrand.
     */
    override fun getCardBrandHeadless(cardNumber: String): String =
        getBrandCode(cardNumber).orEmpty()

    /** CardTypeCode of the number, empty when no type matches. */
    override fun getCardTypeCodeCreation(cardNumber: String): String =
        getCardTypeCode(cardNumber).orEmpty()

    /**
     * Same result as getCardTypeCodeCreation.
     */
    override fun getHeadlessCardTypeCodeCreation(cardNumber: String): String =
        getCardTypeCode(cardNumber).orEmpty()
    // endregion

    // region CardValidator
    override fun getFormattedNumber(card: String): String =
        formatCardNumber(card)

    /**
     * Also overwrites currentCardType through isValidCardNumber, which changes what
     * shouldDisableCvv and shouldDisableExpirationDate return afterwards.
     */
    override fun isCardValid(cardNumber: String): Boolean =
        isValidCardNumber(cardNumber)

    /**
     * Reads stored state through isSypiCard, so it answers for the number last passed to
     * isValidCardNumber or getCardDetails.
     */
    override fun shouldDisableCvv(): Boolean =
        isSypiCard()

    /**
     * Reads stored state through isPlccCard, so it is true for any SYPI or BARCLAYS type, or for a
     * cobrand number recorded by getCardDetails.
     */
    override fun shouldDisableExpirationDate(): Boolean =
        isPlccCard()

    /** True for numbers in the Synchrony PLCC BINs. */
    override fun isCardSynchronyError(cardNumber: String): Boolean =
        when (detectCardType(cardNumber)) {
            CardType.CARD_TYPE_SYPI_GAP_PLCC,
            CardType.CARD_TYPE_SYPI_ON_PLCC,
            CardType.CARD_TYPE_SYPI_BR_PLCC,
            CardType.CARD_TYPE_SYPI_AT_PLCC -> true
            else -> false
        }
    // endregion

    // region CardFormatter
    override fun format(cardNumber: String): String =
        getFormattedNumber(cardNumber)

    /**
     * Delegates to isCardValid, so it also stores the detected type.
     */
    override fun hasValidFormat(cardNumber: String): Boolean =
        isCardValid(cardNumber)

    /**
     * True only for the four SYPI types.
     */
    override fun isCardNumberRejected(cardNumber: String): Boolean =
        isCardSynchronyError(cardNumber)

    /**
     * Same stored-state answer as shouldDisableCvv.
     */
    override fun skipsCvvCheck(): Boolean =
        shouldDisableCvv()

    /**
     * Returns the same isPlccCard flag as shouldDisableExpirationDate.
     */
    override fun skipsZipCodeCheck(): Boolean =
        shouldDisableExpirationDate()
    // endregion

    // region Backend type lookups
    fun getCardImageResourceId(cardType: String?): Int =
        getBackendCardIconRes(cardType.orEmpty())

    fun getBrandCardNameResourceId(cardType: String): Int =
        getBackendCardNameRes(cardType)

    /**
     * Amex needs 4 digits; unknown, the networks and the PLCC types (30-33) need 3; the store
     * types (5, 7, 8, 11) and the CBCC types (34-37) take none.
     */
    fun getCVVLengthFromBackendType(cardType: String): Int =
        when (BackendCardType.fromValue(cardType)) {
            // Examples: "99" is unknown and gives 3, "3" gives 4, "7" and "34" fall to else and
            // give 0.
            BackendCardType.BACKEND_UNKNOWN_TYPE,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE,
            BackendCardType.BACKEND_CARD_VISA_TYPE,
            BackendCardType.BACKEND_CARD_DISCOVER_TYPE,
            BackendCardType.BACKEND_CARD_JCB_TYPE,
            BackendCardType.BACKEND_CARD_DINERS_TYPE,
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_GAP_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE_PLCC -> 3
            BackendCardType.BACKEND_CARD_AMEX_TYPE -> 4
            else -> 0
        }
    // endregion

    // region Card detection
    private fun detectCardType(cardNumber: String): CardType =
        when {
            // The first match wins. The BARCLAYS and CBCC BINs start with 51-55, so they must come
            // before isMastercardPrefix. Each BIN regex needs a digit after the prefix, so
            // "539765" (6 chars) is still CARD_TYPE_MASTERCARD and becomes
            // CARD_TYPE_BARCLAYS_GAP_PLCC only at the seventh digit.
            cardNumber.isBin539765Barclays() ->
                CardType.CARD_TYPE_BARCLAYS_GAP_PLCC

            cardNumber.isBin539772() ->
                CardType.CARD_TYPE_BARCLAYS_ON_PLCC

            cardNumber.isBin510690Barclays() ->
                CardType.CARD_TYPE_BARCLAYS_BR_PLCC

            cardNumber.isBin510700Barclays() ->
                CardType.CARD_TYPE_BARCLAYS_AT_PLCC

            // The SYPI prefixes match none of the network checks below, so without these branches
            // they would fall to NONE. 6018595 and 6018596 sit outside the [0-4] class of the
            // 601859 check.
            cardNumber.isBin6018595Sypi() ->
                CardType.CARD_TYPE_SYPI_GAP_PLCC

            cardNumber.isBin6018596Sypi() ->
                CardType.CARD_TYPE_SYPI_ON_PLCC

            cardNumber.isBin604594Sypi() ->
                CardType.CARD_TYPE_SYPI_AT_PLCC

            cardNumber.isBin601859Sypi() ->
                CardType.CARD_TYPE_SYPI_BR_PLCC

            // The CBCC BINs also begin with 52 or 55 and would otherwise be read as
            // CARD_TYPE_MASTERCARD.
            cardNumber.isBin520943Cbcc() ->
                CardType.CARD_TYPE_GAP_CBCC

            cardNumber.isBin552736() ->
                CardType.CARD_TYPE_ON_CBCC

            cardNumber.isBin553469Cbcc() ->
                CardType.CARD_TYPE_BR_CBCC

            cardNumber.isBin559832() ->
                CardType.CARD_TYPE_AT_CBCC

            // ^3[47] and the Diners prefixes 30, 36 and 38 do not overlap, so these two branches
            // could swap places safely.
            cardNumber.isAmexPrefix() ->
                CardType.CARD_TYPE_AMEX

            // Diners is tested before JCB, so isDinersPrefix must exclude 3088 and 3096 for them
            // to reach the JCB branch.
            cardNumber.isDinersPrefix() ->
                CardType.CARD_TYPE_DINERS

            // Discover comes before UnionPay because its seven-digit range starts with 62. While
            // typing, "622126" (6 chars) is CARD_TYPE_UNION_PAY and "6221260" becomes
            // CARD_TYPE_DISCOVER.
            cardNumber.isDiscoverPrefix() ->
                CardType.CARD_TYPE_DISCOVER

            cardNumber.isJcbPrefix() ->
                CardType.CARD_TYPE_JCB

            // 2221-2720 and 51-55 prefixes; the more specific 5x BINs were already taken above.
            cardNumber.isMastercardPrefix() ->
                CardType.CARD_TYPE_MASTERCARD

            cardNumber.isVisaPrefix() ->
                CardType.CARD_TYPE_VISA

            // Any 62 prefix not caught by the Discover range ends up here.
            cardNumber.isUnionPayPrefix() ->
                CardType.CARD_TYPE_UNION_PAY

            else ->
                CardType.NONE
        }

    // endregion

    // region Validation helpers
    private fun isLengthValidFor(length: Int, cardType: CardType): Boolean =
        when (cardType) {
            // Lengths are counted on the raw string, so a formatted number with separators fails.
            CardType.CARD_TYPE_VISA -> length == 13 || length == 16
            CardType.CARD_TYPE_MASTERCARD,
            CardType.CARD_TYPE_UNION_PAY -> length == 16

            CardType.CARD_TYPE_SYPI_GAP_PLCC,
            CardType.CARD_TYPE_SYPI_ON_PLCC,
            CardType.CARD_TYPE_SYPI_BR_PLCC,
            CardType.CARD_TYPE_SYPI_AT_PLCC,
            CardType.CARD_TYPE_BARCLAYS_GAP_PLCC,
            CardType.CARD_TYPE_BARCLAYS_ON_PLCC,
            CardType.CARD_TYPE_BARCLAYS_AT_PLCC,
            CardType.CARD_TYPE_BARCLAYS_BR_PLCC,
            CardType.CARD_TYPE_GAP_CBCC,
            CardType.CARD_TYPE_ON_CBCC,
            CardType.CARD_TYPE_BR_CBCC,
            CardType.CARD_TYPE_AT_CBCC -> length == 16

            CardType.CARD_TYPE_AMEX -> length == 15
            // Diners accepts 14, 15 or 16 characters, bounds included.
            CardType.CARD_TYPE_DINERS -> length in 14..16
            CardType.CARD_TYPE_DISCOVER -> length == 16
            CardType.CARD_TYPE_JCB -> length == 16
            else -> false
        }

    /**
     * Luhn check. An empty string gives sum 0 and so returns true, but callers reach it only after
     * a non-NONE detection.
     */
    private fun passesLuhn(cardNumber: String): Boolean {
        var sum = 0
        // Adds the undoubled digits, starting at the rightmost and skipping one each step.
        for (i in cardNumber.length - 1 downTo 0 step 2) {
            sum += cardNumber[i] - '0'
        }
        // Doubles every second digit from the right. A doubled value above 9 has 9 subtracted,
        // e.g. 8 becomes 16 then 7. For "4111111111111111" this adds 8+6×2 from this loop and 8
        // from the first loop, giving 30.
        for (i in cardNumber.length - 2 downTo 0 step 2) {
            val digit = (cardNumber[i] - '0') * 2
            sum += if (digit > 9) digit - 9 else digit
        }
        return sum % 10 == 0
    }
    // endregion

    // region Bin checks

    /** Returns the first [length] characters of [cardNumber] as a number, or -1 if it is too short or not numeric. */
    private fun parseLeadingDigits(cardNumber: String, length: Int): Int {
        // -1 lies below every range the callers test, so a short or non-numeric prefix never
        // satisfies a numeric range and only the regex half can match.
        if (cardNumber.length < length) {
            return -1
        }
        return try {
            cardNumber.substring(0, length).toInt()
        } catch (e: NumberFormatException) {
            -1
        }
    }

    private fun String.isMastercardPrefix(): Boolean {
        val firstFour = parseLeadingDigits(this, 4)
        // "2720..." is in range, while "2721..." falls to the regex and fails it. "51"-"55" match
        // even with only two characters.
        return (firstFour in 2221..2720) || Regex("^5[1-5]").containsMatchIn(this)
    }

    private fun String.isAmexPrefix(): Boolean =
        Regex("^3[47]").containsMatchIn(this)

    private fun String.isDiscoverPrefix(): Boolean {
        val firstSeven = parseLeadingDigits(this, 7)
        // Needs at least 7 characters for the range half. "6011" or "65" match through the regex
        // at any length.
        return (firstSeven in 6221260..6229259) ||
            Regex("^6(?:011|5)")
                .containsMatchIn(this)
    }

    /**
     * "3056..." is Diners. "3088..." and "3096..." are excluded here and later match JCB.
     */
    private fun String.isDinersPrefix(): Boolean =
        Regex("^3[068]").containsMatchIn(this) &&
            !Regex("^(?:3088|3096)")
                .containsMatchIn(this)

    private fun String.isJcbPrefix(): Boolean {
        val firstFour = parseLeadingDigits(this, 4)
        // Both halves need at least 4 characters. 3112, 3158 and 3337 are not caught by any
        // earlier check, so they reach this branch.
        return (firstFour in 3528..3589) ||
            Regex("^(?:3088|3096|3112|3158|3337)")
                .containsMatchIn(this)
    }

    private fun String.isVisaPrefix(): Boolean =
        Regex("^4").containsMatchIn(this)

    private fun String.isUnionPayPrefix(): Boolean =
        Regex("^62").containsMatchIn(this)

    private fun String.isBin447993(): Boolean =
        Regex("^447993[0-9]+").containsMatchIn(this)

    /**
     * The [0-4] class after 601859 leaves 6018595x and 6018596x to their own checks, and it needs
     * at least 8 characters to match.
     */
    private fun String.isBin601859Sypi(): Boolean =
        Regex("^601859[0-4][0-9]+")
            .containsMatchIn(this)

    private fun String.isBin604594Sypi(): Boolean =
        Regex("^604594[0-9]+").containsMatchIn(this)

    private fun String.isBin604594Plcc(): Boolean =
        Regex("^604594[0-9]+").containsMatchIn(this)

    private fun String.isBin510690Barclays(): Boolean =
        Regex("^510690[0-9]+").containsMatchIn(this)

    private fun String.isBin510700Barclays(): Boolean =
        Regex("^510700[0-9]+").containsMatchIn(this)

    private fun String.isBin520943Cbcc(): Boolean =
        Regex("^520943[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin552736(): Boolean =
        Regex("^552736[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin553469Cbcc(): Boolean =
        Regex("^553469[0-9]+").containsMatchIn(this)

    private fun String.isBin559832(): Boolean =
        Regex("^559832[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin6018595Sypi(): Boolean =
        Regex("^6018595[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin6018596Sypi(): Boolean =
        Regex("^6018596[0-9]+")
            .containsMatchIn(this)

    /**
     * Needs nine or more characters and lies inside the isBin6018595Sypi prefix.
     */
    private fun String.isBin60185950(): Boolean =
        Regex("^60185950[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin60185960(): Boolean =
        Regex("^60185960[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin60185940(): Boolean =
        Regex("^60185940[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin447994(): Boolean =
        Regex("^447994[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin447995(): Boolean =
        Regex("^447995[0-9]+")
            .containsMatchIn(this)

    private fun String.isBin539765Barclays(): Boolean =
        Regex("^539765[0-9]+").containsMatchIn(this)

    private fun String.isBin539772(): Boolean =
        Regex("^539772[0-9]+").containsMatchIn(this)
    // endregion

    // region Format & UI helpers
    private fun formatSixteenDigits(card: String): String {
        // Appends " - " after the 4th, 8th and 12th characters. Sixteen digits give 25 characters.
        // A short input keeps a trailing separator, e.g. "4111" becomes "4111 - ". Characters past
        // the 16th get no further separators.
        val result = StringBuilder()
        for (i in card.indices) {
            result.append(card[i])
            if (i == 3 || i == 7 || i == 11) {
                result.append(" - ")
            }
        }
        return result.toString()
    }

    private fun formatAmexDiners(card: String): String {
        // Separators follow the 4th and 10th characters, so "378282246310005" becomes "3782 -
        // 822463 - 10005", 21 characters.
        val result = StringBuilder()
        for (i in card.indices) {
            result.append(card[i])
            if (i == 3 || i == 9) {
                result.append(" - ")
            }
        }
        return result.toString()
    }

    /**
     * Uses the stored type, not a number. NONE, or a call before any detection, gives
     * NAME_UNKNOWN.
     */
    private fun getCardNameResId(): Int {
        return when (currentCardType) {
            CardType.CARD_TYPE_VISA -> CardResources.NAME_VISA
            CardType.CARD_TYPE_MASTERCARD -> CardResources.NAME_MASTERCARD
            CardType.CARD_TYPE_AMEX -> CardResources.NAME_AMEX
            CardType.CARD_TYPE_DISCOVER -> CardResources.NAME_DISCOVER
            CardType.CARD_TYPE_DINERS -> CardResources.NAME_DINERS
            CardType.CARD_TYPE_JCB -> CardResources.NAME_JCB
            CardType.CARD_TYPE_UNION_PAY -> CardResources.NAME_UNION_PAY
            CardType.CARD_TYPE_SYPI_GAP_PLCC -> CardResources.NAME_SYPI_GAP_PLCC
            CardType.CARD_TYPE_SYPI_ON_PLCC -> CardResources.NAME_SYPI_ON_PLCC
            CardType.CARD_TYPE_SYPI_AT_PLCC -> CardResources.NAME_SYPI_AT_PLCC
            CardType.CARD_TYPE_SYPI_BR_PLCC -> CardResources.NAME_SYPI_BR_PLCC
            CardType.CARD_TYPE_BARCLAYS_GAP_PLCC -> CardResources.NAME_BARCLAYS_GAP_PLCC
            CardType.CARD_TYPE_BARCLAYS_ON_PLCC -> CardResources.NAME_BARCLAYS_ON_PLCC
            CardType.CARD_TYPE_BARCLAYS_BR_PLCC -> CardResources.NAME_BARCLAYS_BR_PLCC
            CardType.CARD_TYPE_BARCLAYS_AT_PLCC -> CardResources.NAME_BARCLAYS_AT_PLCC
            CardType.CARD_TYPE_GAP_CBCC -> CardResources.NAME_GAP_CBCC
            CardType.CARD_TYPE_ON_CBCC -> CardResources.NAME_ON_CBCC
            CardType.CARD_TYPE_BR_CBCC -> CardResources.NAME_BR_CBCC
            CardType.CARD_TYPE_AT_CBCC -> CardResources.NAME_AT_CBCC
            else -> CardResources.NAME_UNKNOWN
        }
    }

    /**
     * Matches the formatted length: 15 Amex digits plus two " - " separators is 21, and 16 digits
     * plus three separators is 25.
     */
    private fun getCardNumberMaxLength() =
        if (currentCardType == CardType.CARD_TYPE_AMEX) 21 else 25

    /**
     * Uses the stored type, unlike getBackendCvvLength, so PLCC and CBCC types here give 3.
     */
    private fun getCvvLength() =
        if (currentCardType == CardType.CARD_TYPE_AMEX) 4 else 3
    // endregion

    // region Range checks
    fun isPlccNumber(cardNumber: String): Boolean =
        cardNumber.isBin539765Barclays() ||
            cardNumber.isBin539772() ||
            cardNumber.isBin510690Barclays() ||
            cardNumber.isBin510700Barclays() ||
            cardNumber.isBin6018595Sypi() ||
            cardNumber.isBin6018596Sypi() ||
            cardNumber.isBin601859Sypi() ||
            cardNumber.isBin604594Sypi() ||
            cardNumber.isBin520943Cbcc() ||
            cardNumber.isBin552736() ||
            cardNumber.isBin553469Cbcc() ||
            cardNumber.isBin559832()

    /**
     * Each range here lies inside one of the isPlccNumber BINs, so a match here also satisfies
     * isPlccNumber. For example, "552736" followed by 08-14 qualifies, but followed by 07 does
     * not.
     */
    fun isCobrandNumber(cardNumber: String): Boolean {
        // The pattern list and the regexes are rebuilt on every call.
        val cobrandRanges = listOf(
            "^51070002[0-9]+",
            "^5397720[4-6][0-9]+",
            "^5106900[2-3][0-9]+",
            "^5397650[2-3][0-9]+",
            "^5209430[4-6][0-9]+",
            "^(?:5527360[8-9]|5527361[0-4])[0-9]+",
            "^5534690[4-6][0-9]+",
            "^5598320[4-7][0-9]+"
        )
        // matches requires the whole string to fit the pattern, so a single non-digit anywhere,
        // such as a separator, makes every range fail.
        return cobrandRanges.any { Regex(it).matches(cardNumber) }
    }

    /**
     * detectCardType does not consult this check. The 447993, 447994, 447995 and 466008 prefixes
     * start with 4, so detectCardType reports those numbers as CARD_TYPE_VISA.
     */
    fun isPrivateLabelNumber(cardNumber: String): Boolean =
        cardNumber.isBin60185950() ||
            cardNumber.isBin60185960() ||
            cardNumber.isBin60185940() ||
            cardNumber.isBin604594Plcc() ||
            cardNumber.isBin447994() ||
            cardNumber.isBin447995() ||
            cardNumber.isBin447993() ||
            cardNumber.isBin466008()

    private fun String.isBin466008(): Boolean =
        Regex("^466008[0-9]+")
            .containsMatchIn(this)
    // endregion
}
