/*
 * Classifies a card number by its leading digits, checks it with a mod-10 checksum and a per-type
 * length rule, formats it with " - " separators, and maps backend type codes to brand names and
 * CVV lengths. getCardType runs an ordered chain of prefix tests. isCardValid and getCardDetails
 * store its result in the cardType field, which the private helpers and the public shouldDisable*
 * methods then read. So shouldDisableExpirationDate and shouldDisableCvv report on whichever of
 * those two methods ran last, and both return false before either has run. getFormattedNumber
 * classifies on its own without touching the field, and getCardNumberWithoutSpaces removes its
 * separators again.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations.card

import com.valvirex.wallet.barclays.R

/**
 * Validates the payment cards add/edit information
 */
class CardValidator {
    /**
     * Last type detected by isCardValid or getCardDetails; it starts as NONE, so the type-based
     * helpers give their default answers until one of those runs.
     */
    private var cardType : CardType = CardType.NONE

    /**
     * Returns true if the card number format is valid
     */
    fun isCardValid(cardNumber: String): Boolean {
        // The type is stored before any check, so even a number that fails still leaves cardType
        // set for later shouldDisable* calls; a number with no known prefix stops at NONE without
        // running the checksum.
        cardType = getCardType(cardNumber)
        return if (cardType == CardType.NONE) {
            false
        } else if (!luhnAlgorithm(cardNumber)) {
            false
        } else {
            // Length is checked last, against the stored type: a 15-digit number typed
            // CARD_TYPE_AMEX passes, while the same type with 16 digits fails.
            val length = cardNumber.length
            validateLength(length, cardType)
        }
    }

    /**
     * Unlike isCardValid, this runs no checksum or length test, so it can describe a partly typed
     * number from its prefix alone; all five fields read the cardType set on the next line.
     */
    fun getCardDetails(cardNumber: String): CardDetail {
        cardType = getCardType(cardNumber)
        return CardDetail(
            cardResourceId = getCardImageResourceId(),
            cardLength = getCardLength(),
            cvvLength = getCvvLength(),
            disableExpirationDate = shouldDisableExpirationDate(),
            disableCvv = shouldDisableCvv()
        )
    }

    /**
     * Matches the length of a number formatted by getFormattedNumber: 15 digits plus two
     * three-character " - " separators is 21, and 16 digits plus three separators is 25.
     */
    private fun getCardLength(): Int {
        return if (cardType == CardType.CARD_TYPE_AMEX) {
            AMEX_CARD_EDIT_TEXT_MAX_LENGTH
        } else {
            DEFAULT_CARD_EDIT_TEXT_MAX_LENGTH
        }
    }

    private fun getCvvLength(): Int {
        return if (cardType == CardType.CARD_TYPE_AMEX) {
            AMEX_SECURITY_CODE_LENGTH // Amex uses a 4 digit CVV
        } else {
            DEFAULT_SECURITY_CODE_LENGTH
        }
    }

    /**
     * Reads the stored cardType, so it reports on the last number passed to isCardValid or
     * getCardDetails; it is true for all eight *_PLCC types.
     */
    fun shouldDisableExpirationDate(): Boolean {
        return cardType == CardType.CARD_TYPE_SYPI_GAP_PLCC
                || cardType == CardType.CARD_TYPE_SYPI_ON_PLCC
                || cardType == CardType.CARD_TYPE_SYPI_AT_PLCC
                || cardType == CardType.CARD_TYPE_SYPI_BR_PLCC
                || cardType == CardType.CARD_TYPE_BARCLAYS_GAP_PLCC
                || cardType == CardType.CARD_TYPE_BARCLAYS_ON_PLCC
                || cardType == CardType.CARD_TYPE_BARCLAYS_AT_PLCC
                || cardType == CardType.CARD_TYPE_BARCLAYS_BR_PLCC
    }

    /**
     * Only the four SYPI types disable the CVV, while the BARCLAYS PLCC types disable just the
     * expiration date.
     */
    fun shouldDisableCvv(): Boolean {
        return cardType == CardType.CARD_TYPE_SYPI_GAP_PLCC
                || cardType == CardType.CARD_TYPE_SYPI_ON_PLCC
                || cardType == CardType.CARD_TYPE_SYPI_AT_PLCC
                || cardType == CardType.CARD_TYPE_SYPI_BR_PLCC
    }

    /**
     * Validates the card with the "Luhn" algorithm
     * @param number String       A card number
     * @return Boolean            Returns true if the algorithm is successful.
     */
    private fun luhnAlgorithm(number: String): Boolean {
        // Expects digits only, since each character becomes its offset from '0' and a separator or
        // letter would add an unrelated value. With "18", the first loop adds 8, the second
        // doubles 1 to 2, and the total of 10 passes.
        var sum = 0
        // Starting at the last character, every second digit counts once.
        for (i in number.length - 1 downTo 0 step 2) {
            sum += number[i] - '0'
        }
        // Every other digit, from the second-to-last leftward, counts doubled; subtracting 9 from
        // a two-digit double gives its digit sum, so 7 doubled to 14 counts as 5.
        for (i in number.length - 2 downTo 0 step 2) {
            var num = number[i] - '0'
            num *= 2
            if (num > 9) {
                num -= 9
            }
            sum += num
        }
        // An empty string sums to 0 and would pass, but getCardType has already returned NONE for
        // it, so isCardValid never reaches this check with it.
        return sum % 10 == 0
    }

    /**
     *   get length digit prefix of the card number
     */
    private fun getPrefix(cardNumber: String, length: Int): Int {
        // -1 marks a number too short or not numeric; every range tested by the prefix helpers
        // lies above zero, so -1 never matches them.
        if (cardNumber.length < length) {
            return NO_PREFIX
        }
        var offset = NO_PREFIX
        try {
            // toInt throws on a non-digit character, which is caught and leaves the -1.
            offset = cardNumber.substring(0, length).toInt()
        } catch (nfe: NumberFormatException) {
        }
        return offset
    }

    /*
    *   validate the length of number
    */
    private fun validateLength(cardNumberLength: Int, cardType: CardType): Boolean {
        // Each matched type falls through to return false when its length rule fails; NONE would
        // reach else, though isCardValid never passes it here.
        when (cardType) {
            CardType.CARD_TYPE_AMEX ->
                if (AMEX_LENGTH == cardNumberLength) return true
            CardType.CARD_TYPE_DINERS ->
                if (cardNumberLength in DINERS_MIN_LENGTH..DINERS_MAX_LENGTH) return true
            CardType.CARD_TYPE_DISCOVER, CardType.CARD_TYPE_JCB ->
                if (16 == cardNumberLength) return true
            CardType.CARD_TYPE_MASTERCARD,
            CardType.CARD_TYPE_UNION_PAY ->
                if (16 == cardNumberLength) return true
            CardType.CARD_TYPE_VISA ->
                if (VISA_LENGTH_13 == cardNumberLength || VISA_LENGTH_16 == cardNumberLength) return true
            CardType.CARD_TYPE_SYPI_GAP_PLCC,
            CardType.CARD_TYPE_SYPI_ON_PLCC,
            CardType.CARD_TYPE_SYPI_BR_PLCC,
            CardType.CARD_TYPE_SYPI_AT_PLCC ->
                if (PLCC_LENGTH_16 == cardNumberLength) return true
            CardType.CARD_TYPE_BARCLAYS_GAP_PLCC,
            CardType.CARD_TYPE_BARCLAYS_ON_PLCC,
            CardType.CARD_TYPE_BARCLAYS_BR_PLCC,
            CardType.CARD_TYPE_BARCLAYS_AT_PLCC ->
                if (PLCC_LENGTH_16 == cardNumberLength) return true
            CardType.CARD_TYPE_GAP_CBCC,
            CardType.CARD_TYPE_ON_CBCC,
            CardType.CARD_TYPE_BR_CBCC,
            CardType.CARD_TYPE_AT_CBCC ->
                if (CBCC_LENGTH_16 == cardNumberLength) return true
            else -> return false
        }
        return false
    }

    /**
     * Returns the credit card type based on the number input
     */
    private fun getCardType(cardNumber: String): CardType {
        // The first match wins, so the order is the rule: the fixed six- and seven-digit prefixes
        // are tested before the broad brand patterns they overlap. For example, 520943... also
        // fits isMasterCard's ^5[1-5], but it becomes CARD_TYPE_GAP_CBCC because that test runs
        // earlier. Likewise, 6221300... lands in isDiscover's range before isUnionPay's ^62 is
        // reached.
        return when {
            isGapBarclaysPLCC(cardNumber) -> CardType.CARD_TYPE_BARCLAYS_GAP_PLCC
            isOnBarclaysPLCC(cardNumber) -> CardType.CARD_TYPE_BARCLAYS_ON_PLCC
            isBrBarclaysPLCC(cardNumber) -> CardType.CARD_TYPE_BARCLAYS_BR_PLCC
            isAtBarclaysPLCC(cardNumber) -> CardType.CARD_TYPE_BARCLAYS_AT_PLCC
            isGapSyPiPLCC(cardNumber) -> CardType.CARD_TYPE_SYPI_GAP_PLCC
            isOnSyPiPLCC(cardNumber) -> CardType.CARD_TYPE_SYPI_ON_PLCC
            isAtSyPiPLCC(cardNumber) -> CardType.CARD_TYPE_SYPI_AT_PLCC
            isBrSyPiPLCC(cardNumber) -> CardType.CARD_TYPE_SYPI_BR_PLCC
            isGapCBCC(cardNumber) -> CardType.CARD_TYPE_GAP_CBCC
            isOnCBCC(cardNumber) -> CardType.CARD_TYPE_ON_CBCC
            isBrCBCC(cardNumber) -> CardType.CARD_TYPE_BR_CBCC
            isAtCBCC(cardNumber) -> CardType.CARD_TYPE_AT_CBCC
            isAmex(cardNumber) -> CardType.CARD_TYPE_AMEX
            isDiners(cardNumber) -> CardType.CARD_TYPE_DINERS
            isDiscover(cardNumber) -> CardType.CARD_TYPE_DISCOVER
            isJcb(cardNumber) -> CardType.CARD_TYPE_JCB
            isMasterCard(cardNumber) -> CardType.CARD_TYPE_MASTERCARD
            isVisa(cardNumber) -> CardType.CARD_TYPE_VISA
            isUnionPay(cardNumber) -> CardType.CARD_TYPE_UNION_PAY
            else -> CardType.NONE
        }
    }

    /**
     * Returns the card number with all " - " separators removed
     */
    fun getCardNumberWithoutSpaces(cardNumber: String): String {
        // The pattern holds no special characters, so it removes exact " - " runs, the separators
        // the formatting helpers insert; a lone space or hyphen stays.
        return cardNumber.replace(" - ".toRegex(), "")
    }

    //region Helper functions to determine which brand the user's card is
    private fun isAmex(cardNumber: String): Boolean = cardNumber.contains("^3[47]".toRegex())

    /**
     * Numbers starting 3088 or 3096 are turned away here, so they fall through to isJcb, which
     * lists both.
     */
    private fun isDiners(cardNumber: String): Boolean {
        return cardNumber.contains("^3[068]".toRegex()) && !cardNumber.contains("^(?:3088|3096)".toRegex())
    }

    private fun isDiscover(cardNumber: String): Boolean {
        // Seven-digit prefixes from 6221260 up to but not including 6229260 match; a short or
        // non-numeric number gives -1, and then only the regex can match.
        val prefix7 = getPrefix(cardNumber, PREFIX_DISCOVER_CARD_LENGTH)
        return if (RANGE_DISCOVER_START <= prefix7 && prefix7 < 6229260) {
            true
        } else prefix7 >= RANGE_DISCOVER_START && prefix7 < 6229260 || cardNumber.contains("^6(?:011|5)".toRegex())
    }

    private fun isJcb(cardNumber: String): Boolean {
        // Four-digit prefixes 3528 through 3589 match, plus the listed single prefixes, including
        // the 3088 and 3096 that isDiners rejects.
        val prefix4 = getPrefix(cardNumber, PREFIX_CARD_LENGTH)
        return if (RANGE_JCB_START <= prefix4 && prefix4 < 3590) {
            true
        } else prefix4 >= RANGE_JCB_START && prefix4 < 3590 || cardNumber.contains("^(?:3088|3096|3112|3158|3337)".toRegex())
    }

    private fun isMasterCard(cardNumber: String): Boolean {
        // Four-digit prefixes 2221 through 2720 match, or a leading 51 to 55.
        val prefix4 = getPrefix(cardNumber, PREFIX_CARD_LENGTH)
        return if (RANGE_MASTERCARD_START <= prefix4 && prefix4 < 2721) {
            true
        } else prefix4 >= RANGE_MASTERCARD_START && prefix4 < 2721 || cardNumber.contains("^5[1-5]".toRegex())
    }

    /**
     * Reached last among the brand tests except isUnionPay, so this claims any number starting
     * with 4 that no earlier test took.
     */
    private fun isVisa(cardNumber: String): Boolean = cardNumber.contains("^4".toRegex())

    /**
     * Since isDiscover runs first, a number starting 62 only lands here when its seven-digit
     * prefix falls outside the range tested there.
     */
    private fun isUnionPay(cardNumber: String): Boolean = cardNumber.contains("^62".toRegex())

    /** GAP PLCC cards from barclays*/
    private fun isGapBarclaysPLCC(cardNumber: String): Boolean {
        // The [0-9]+ requires at least one digit after the six-digit prefix, so the prefix alone
        // does not match; the other fixed-prefix helpers below follow the same rule.
        return cardNumber.contains("^539765[0-9]+".toRegex())
    }

    /** On PLCC cards from barclays*/
    private fun isOnBarclaysPLCC(cardNumber: String): Boolean {
        return cardNumber.contains("^539772[0-9]+".toRegex())
    }

    /** BR PLCC cards from barclays*/
    private fun isBrBarclaysPLCC(cardNumber: String): Boolean {
        return cardNumber.contains("^510690[0-9]+".toRegex())
    }

    /** At PLCC cards from barclays*/
    private fun isAtBarclaysPLCC(cardNumber: String): Boolean {
        return cardNumber.contains("^510700[0-9]+".toRegex())
    }

    /** GAP PLCC cards from Synchrony*/
    private fun isGapSyPiPLCC(cardNumber: String): Boolean {
        return cardNumber.contains("^6018595[0-9]+".toRegex())
    }

    /** ON PLCC cards from Synchrony*/
    private fun isOnSyPiPLCC(cardNumber: String): Boolean {
        return cardNumber.contains("^6018596[0-9]+".toRegex())
    }

    /** BR PLCC cards from Synchrony*/
    private fun isBrSyPiPLCC(cardNumber: String): Boolean {
        // The seventh digit 0 to 4 keeps this apart from the 6018595 and 6018596 patterns, which
        // getCardType also tests before this one.
        return cardNumber.contains("^601859[0-4][0-9]+".toRegex())
    }

    /** At PLCC cards from Synchrony*/
    private fun isAtSyPiPLCC(cardNumber: String): Boolean {
        return cardNumber.contains("^604594[0-9]+".toRegex())
    }

    /** GAP CBCC cards*/
    private fun isGapCBCC(cardNumber: String): Boolean {
        return cardNumber.contains("^520943[0-9]+".toRegex())
    }

    /** ON CBCC cards*/
    private fun isOnCBCC(cardNumber: String): Boolean {
        return cardNumber.contains("^552736[0-9]+".toRegex())
    }

    /** BR CBCC cards*/
    private fun isBrCBCC(cardNumber: String): Boolean {
        return cardNumber.contains("^553469[0-9]+".toRegex())
    }

    /** AT CBCC cards*/
    private fun isAtCBCC(cardNumber: String): Boolean {
        return cardNumber.contains("^559832[0-9]+".toRegex())
    }
    //endregion

    /**
     * Adds a " - " separator after every 4 digits
     */
    private fun addBlankEveryFourDigit(card: String): String {
        // Inserts " - " after the 4th, 8th and 12th characters, giving 4-4-4-4 groups and 25
        // characters for 16 digits, with nothing after the last group. Positions count raw
        // characters, so the input must not already contain separators.
        val result = StringBuilder()
        for (i in card.indices) {
            result.append(card[i])
            if (i == 3 || i == 7 || i == 11) {
                result.append(" - ")
            }
        }
        return result.toString()
    }

    /**
     *   add two blank into creditcard for AMEX AND DINNERS
     */
    private fun addTwoBlanks(card: String): String {
        // Separators after the 4th and 10th characters give 4-6-5 groups, so "123456789012345"
        // becomes "1234 - 567890 - 12345", 21 characters.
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
     *   Returns the card number formatted with separators for its card type
     *   @param card string that represents a card number
     */
    fun getFormattedNumber(card: String): String {
        // Classifies into a local value that shadows the field, so formatting never changes what
        // shouldDisable* report. Only AMEX and DINERS use the 4-6-5 layout; every other type, NONE
        // included, gets 4-4-4-4 groups.
        val cardType = getCardType(card)
        return when (cardType) {
            CardType.CARD_TYPE_AMEX, CardType.CARD_TYPE_DINERS ->
                addTwoBlanks(card)
            CardType.CARD_TYPE_DISCOVER, CardType.CARD_TYPE_JCB, CardType.CARD_TYPE_MASTERCARD,
            CardType.CARD_TYPE_UNION_PAY, CardType.CARD_TYPE_VISA -> addBlankEveryFourDigit(card)
            CardType.CARD_TYPE_SYPI_GAP_PLCC,
            CardType.CARD_TYPE_SYPI_ON_PLCC,
            CardType.CARD_TYPE_SYPI_AT_PLCC,
            CardType.CARD_TYPE_SYPI_BR_PLCC -> addBlankEveryFourDigit(card)
            CardType.CARD_TYPE_BARCLAYS_GAP_PLCC,
            CardType.CARD_TYPE_BARCLAYS_ON_PLCC,
            CardType.CARD_TYPE_BARCLAYS_AT_PLCC,
            CardType.CARD_TYPE_BARCLAYS_BR_PLCC -> addBlankEveryFourDigit(card)
            CardType.CARD_TYPE_GAP_CBCC,
            CardType.CARD_TYPE_ON_CBCC,
            CardType.CARD_TYPE_AT_CBCC,
            CardType.CARD_TYPE_BR_CBCC -> addBlankEveryFourDigit(card)
            else ->
                //Other Card Type
                addBlankEveryFourDigit(card)
        }
    }

    /**
     * Returns an Int that represents the card background image
     */
    private fun getCardImageResourceId(): Int {
       // Picks the drawable for the stored cardType; NONE gets the default image.
       return when (cardType) {
           CardType.CARD_TYPE_AMEX -> R.drawable.ic_payment_card_amex
           CardType.CARD_TYPE_DINERS -> R.drawable.ic_payment_card_diners
           CardType.CARD_TYPE_DISCOVER -> R.drawable.ic_payment_card_discover
           CardType.CARD_TYPE_JCB -> R.drawable.ic_payment_card_jcb
           CardType.CARD_TYPE_MASTERCARD -> R.drawable.ic_payment_card_mastercard
           CardType.CARD_TYPE_UNION_PAY -> R.drawable.ic_payment_card_unionpay
           CardType.CARD_TYPE_VISA -> R.drawable.ic_payment_card_visa
           CardType.CARD_TYPE_SYPI_GAP_PLCC -> R.drawable.ic_gap_plcc_basic_1
           CardType.CARD_TYPE_SYPI_ON_PLCC -> R.drawable.ic_on_plcc_basic
           CardType.CARD_TYPE_SYPI_BR_PLCC -> R.drawable.ic_br_plcc_basic
           CardType.CARD_TYPE_SYPI_AT_PLCC -> R.drawable.ic_athleta_plcc_basic
           CardType.CARD_TYPE_BARCLAYS_GAP_PLCC -> R.drawable.ic_card_plcc_gap
           CardType.CARD_TYPE_BARCLAYS_ON_PLCC -> R.drawable.ic_card_plcc_on
           CardType.CARD_TYPE_BARCLAYS_BR_PLCC -> R.drawable.ic_card_plcc_br
           CardType.CARD_TYPE_BARCLAYS_AT_PLCC -> R.drawable.ic_card_plcc_at
           CardType.CARD_TYPE_GAP_CBCC -> R.drawable.ic_card_cbcc_gap
           CardType.CARD_TYPE_ON_CBCC -> R.drawable.ic_card_cbcc_on
           CardType.CARD_TYPE_BR_CBCC -> R.drawable.ic_card_cbcc_br
           CardType.CARD_TYPE_AT_CBCC -> R.drawable.ic_card_cbcc_at
           else -> R.drawable.ic_payment_card_default
       }
    }

    fun getBrandCardNameResourceId(cardType: String):Int{
        // valueOfBarclays matches the code exactly, and every enum value is listed below except
        // BACKEND_UNKNOWN_TYPE, which reaches else. So an unmatched code such as "99" gets the
        // same text_cc_visa_brand_name as "1". The codes "34" through "37" all give the master
        // card name.
        val backendCardType = BackendCardType.valueOfBarclays(cardType)
        return when(backendCardType){
            BackendCardType.BACKEND_CARD_VISA_TYPE -> R.string.text_cc_visa_brand_name
            BackendCardType.BACKEND_CARD_AMEX_TYPE -> R.string.text_cc_amex_brand_name
            BackendCardType.BACKEND_CARD_DISCOVER_TYPE -> R.string.text_cc_discover_brand_name
            BackendCardType.BACKEND_CARD_JCB_TYPE -> R.string.text_cc_jbc_brand_name
            BackendCardType.BACKEND_CARD_DINNERS_TYPE -> R.string.text_cc_dinners_brand_name
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE,
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE_PLCC ->
                R.string.text_cc_banana_republic_brand_name
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE,
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE_PLCC ->
                R.string.text_cc_old_navy_brand_name
            BackendCardType.BACKEND_CARD_GAP_TYPE,
            BackendCardType.BACKEND_CARD_GAP_TYPE_PLCC ->
                R.string.text_cc_gap_brand_name
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE,
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE_PLCC -> R.string.text_cc_athleta_brand_name
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_BR_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_GAP_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_AT_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_ON_CBCC -> R.string.text_cc_master_card_brand_name
            else -> R.string.text_cc_visa_brand_name
        }
    }

    fun getCVVLengthFromBackendType(cardType: String):Int {
        // Unknown codes get 3 like the plain brands, and AMEX gets 4. Codes 5, 7, 8 and 11
        // fall to else and get 0. For example, "42" becomes BACKEND_UNKNOWN_TYPE and returns 3,
        // while "7" returns 0.
        return when (BackendCardType.valueOfBarclays(cardType)) {
            BackendCardType.BACKEND_UNKNOWN_TYPE,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE,
            BackendCardType.BACKEND_CARD_VISA_TYPE,
            BackendCardType.BACKEND_CARD_DISCOVER_TYPE,
            BackendCardType.BACKEND_CARD_JCB_TYPE,
            BackendCardType.BACKEND_CARD_DINNERS_TYPE,
            BackendCardType.BACKEND_CARD_BANANA_REPUBLIC_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_OLD_NAVY_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_GAP_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_ATHLETA_TYPE_PLCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_BR_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_ON_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_GAP_CBCC,
            BackendCardType.BACKEND_CARD_MASTER_CARD_TYPE_AT_CBCC -> DEFAULT_SECURITY_CODE_LENGTH
            BackendCardType.BACKEND_CARD_AMEX_TYPE -> AMEX_SECURITY_CODE_LENGTH
            else -> NO_CODE_LENGTH
        }
    }

    /**
     * General credit card brand Type
     */
    enum class CardType {
        /**
         * Returned by getCardType when no prefix test matches; isCardValid rejects it, and the
         * other helpers give their default values.
         */
        NONE,
        CARD_TYPE_AMEX,
        CARD_TYPE_DINERS,
        CARD_TYPE_DISCOVER,
        CARD_TYPE_JCB,
        CARD_TYPE_MASTERCARD,
        CARD_TYPE_VISA,
        CARD_TYPE_SYPI_GAP_PLCC ,
        CARD_TYPE_SYPI_ON_PLCC,
        CARD_TYPE_SYPI_BR_PLCC ,
        CARD_TYPE_SYPI_AT_PLCC ,
        CARD_TYPE_BARCLAYS_GAP_PLCC,
        CARD_TYPE_BARCLAYS_ON_PLCC ,
        CARD_TYPE_BARCLAYS_BR_PLCC ,
        CARD_TYPE_BARCLAYS_AT_PLCC ,
        CARD_TYPE_UNION_PAY ,
        CARD_TYPE_GAP_CBCC,
        CARD_TYPE_ON_CBCC,
        CARD_TYPE_BR_CBCC,
        CARD_TYPE_AT_CBCC
    }

    /**
     * Barclays Card brand Type
     * The barclays backend define the next codes:
     * 1: Visa
     * 2: MasterCard
     * 3: American Express
     * 4: Discover
     * 5: Banana PCC
     * 6: JCB
     * 7: Gap PCC
     * 8: On PCC
     * 9: Diners card
     * 11: Athleta PCC
     * 30: Br PLCC
     * 31: On PLCC
     * 32: Gap PLCC
     * 33: Athleta PLCC
     * 34: BR CBCC
     * 35: On CBCC
     * 36: Gap CBCC
     * 37: At CBCC
     */
    enum class BackendCardType(val cardType: String){
        /**
         * Fallback that valueOfBarclays returns for any code it cannot match.
         */
        BACKEND_UNKNOWN_TYPE("0"),
        BACKEND_CARD_VISA_TYPE("1"),
        BACKEND_CARD_MASTER_CARD_TYPE("2"),
        BACKEND_CARD_AMEX_TYPE("3"),
        BACKEND_CARD_DISCOVER_TYPE("4"),
        BACKEND_CARD_BANANA_REPUBLIC_TYPE("5"),
        BACKEND_CARD_JCB_TYPE("6"),
        BACKEND_CARD_GAP_TYPE("7"),
        BACKEND_CARD_OLD_NAVY_TYPE("8"),
        BACKEND_CARD_DINNERS_TYPE("9"),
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
             * Linear search with exact string equality, so "01" or " 1" does not find the "1"
             * entry and yields BACKEND_UNKNOWN_TYPE; the result is never null.
             */
            fun valueOfBarclays(value: String) = values().find { it.cardType == value } ?: BACKEND_UNKNOWN_TYPE
        }
    }
}
/*
 * Holds the constants that card-number handling in this package works from: start-anchored regex
 * prefixes for each card brand and each store card, the allowed number lengths, numeric prefix
 * ranges with the digit counts they line up with, security-code lengths, input-field maximum
 * lengths and separator positions. Nothing here runs on its own; each value is a plain
 * compile-time constant.
 */

private const val NO_CODE_LENGTH = 0
private const val AMEX_PATTERN = "^3[47]"
private const val AMEX_LENGTH = 15
private const val AMEX_SECURITY_CODE_LENGTH = 4
private const val VISA_PATTERN = "^4"
private const val VISA_LENGTH_13 = 13
private const val VISA_LENGTH_16 = 16
private const val MASTERCARD_PATTERN = "^5[1-5]"
private const val MASTERCARD_LENGTH = 16
private const val RANGE_MASTERCARD_START = 2221
private const val RANGE_MASTERCARD_END = 2720
private const val UNION_PAY_PATTERN = "^62"
private const val UNION_PAY_LENGTH = 16
const val DEFAULT_CARD_EDIT_TEXT_MAX_LENGTH = 25
/**
 * Derived as 25 - 4 = 21, so the Amex field allows four characters fewer than the default field.
 */
const val AMEX_CARD_EDIT_TEXT_MAX_LENGTH = DEFAULT_CARD_EDIT_TEXT_MAX_LENGTH - 4
private const val DISCOVER_PATTERN = "^6(?:011|5)"
private const val DISCOVER_LENGTH = 16
/**
 * Both bounds have seven digits, the same as PREFIX_DISCOVER_CARD_LENGTH, while the Mastercard and
 * JCB range bounds have four digits, the same as PREFIX_CARD_LENGTH.
 */
private const val RANGE_DISCOVER_START = 6221260
private const val RANGE_DISCOVER_END = 6229259
private const val PREFIX_DISCOVER_CARD_LENGTH = 7
private const val JCB_PATTERN = "^(?:3088|3096|3112|3158|3337)"
private const val JCB_LENGTH = 16
private const val RANGE_JCB_START = 3528
private const val RANGE_JCB_END = 3589
private const val DINERS_PATTERN = "^3[068]"
/**
 * Both prefixes begin with 30, which DINERS_PATTERN also matches, and both appear at the start of
 * JCB_PATTERN, so these prefixes are matched by two brand patterns.
 */
private const val DINERS_EXCLUDE_PATTERN = "^(?:3088|3096)"
private const val DINERS_MIN_LENGTH = 14
private const val DINERS_MAX_LENGTH = 16
/**
 * The store-card patterns are anchored only at the start and need at least one digit after the
 * six-digit prefix, so they check the prefix and not the total length.
 */
private const val BARCLAYS_BANANA_REPUBLIC_PLCC_PATTERN = "^510690[0-9]+"
private const val BANANA_REPUBLIC_CBCC_PATTERN = "^553469[0-9]+"
private const val BARCLAYS_ATHLETA_PLCC_PATTERN = "^510700[0-9]+"
private const val ATHLETA_CBCC_PATTERN = "^559832[0-9]+"
private const val BARCLAYS_GAP_PLCC_PATTERN = "^539765[0-9]+"
private const val GAP_CBCC_PATTERN = "^520943[0-9]+"
private const val BARCLAYS_OLD_NAVY_PLCC_PATTERN = "^539772[0-9]+"
private const val OLD_NAVY_CBCC_PATTERN = "^552736[0-9]+"
/**
 * The seventh digit keeps the three 601859 patterns apart: 0 to 4 here, 5 in
 * SYNCHRONY_GAP_PLCC_PATTERN and 6 in SYNCHRONY_OLD_NAVY_PLCC_PATTERN.
 */
private const val SYNCHRONY_BANANA_REPUBLIC_PLCC_PATTERN = "^601859[0-4][0-9]+"
private const val SYNCHRONY_ATHLETA_PLCC_PATTERN = "^604594[0-9]+"
private const val SYNCHRONY_GAP_PLCC_PATTERN = "^6018595[0-9]+"
private const val SYNCHRONY_OLD_NAVY_PLCC_PATTERN = "^6018596[0-9]+"
private const val PLCC_LENGTH_16 = 16
private const val CBCC_LENGTH_16 = 16
private const val FIRST_CHAR = 0
private const val NO_PREFIX = -1
private const val PREFIX_CARD_LENGTH = 4
private const val CARD_LOOP_FIRST_CHAR = 0
const val DEFAULT_SECURITY_CODE_LENGTH = 3
private const val BLANK_DASH = " - "

private const val FIRST_CARD_SEPARATOR_INDEX = 3
private const val SECOND_CARD_SEPARATOR_INDEX = 7
private const val THIRD_CARD_SEPARATOR_INDEX = 9
private const val FOURTH_CARD_SEPARATOR_INDEX = 11
