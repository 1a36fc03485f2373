/*
 * Holds the constants that card-number handling in this package works from: start-anchored regex
 * prefixes for each card brand and each store card, the allowed number lengths, numeric prefix
 * ranges with the digit counts they line up with, security-code lengths, input-field maximum
 * lengths and separator positions. Nothing here runs on its own; each value is a plain
 * compile-time constant.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations.card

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
