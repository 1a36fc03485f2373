/*
 * File-level constants for password, email, address and code-length checks, plus trueValidation,
 * the single passing result that every rule and validateField return.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.utils.validations.models.Validation

private const val MIN_PASSWORD_RANGE = 8
private const val MAX_PASSWORD_RANGE = 24
private const val PASSWORD_CONTAINS_NUMBER = ".*[0-9].*"
private const val PASSWORD_CONTAINS_UPPER = ".*[A-Z].*"
private const val PASSWORD_CONTAINS_LOWER = ".*[a-z].*"
private const val PASSWORD_CONTAINS_SPECIAL_CHARACTERS = ".*[-!@#\$%^&*()_+].*"
private const val PASSWORD_CONTAINS_SPECIAL_CHARACTERS_NOT_SUPPORTED = ".*[^a-zA-Z0-9-!@#\$%^&*()_+].*"
/**
 * Requires at least one lowercase letter, one uppercase letter, one digit and one listed special
 * character, with 8 to 24 allowed characters overall, matching MIN_PASSWORD_RANGE and
 * MAX_PASSWORD_RANGE.
 */
private const val PASSWORD_PATTERN =
    "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[-!@#\$%^&*()_+])[A-Za-z\\d-!@#\$%^&*()_+]{8,24}$"
private const val EMPTY_STRING = ""
private const val EMAIL_PATTERN = """^(?!\s)(?!\.)(?!.*\.\.)[a-zA-Z0-9._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,}$"""
private const val EMAIL_SEPARATOR = "@"
private const val DOMAIN_SEPARATOR = "."
private const val INDEX_OFFSET = 1
private const val ADDRESS_CONTAINS_SPECIAL_CHARACTERS = ".*[^A-Za-z0-9\\-\\ ].*"
private const val ADDRESS_CONTAINS_LETTERS_AND_NUMBERS ="^(?=.*[a-zA-Z])(?=.*\\d).+$"
private const val ZIP_CODE_CANADA_REGEX =
    "^[ABCEGHJKLMNPRSTVXY]\\d[ABCEGHJKLMNPRSTVWXYZ]\\s?\\d[ABCEGHJKLMNPRSTVWXYZ]\\d$"
private const val SMS_CODE_LENGTH= 6
private const val PAYMENT_CARD_DATE_LENGTH = 5
private const val ZIP_CODE_LARGE = 9
private const val ZIP_CODE_SHORT = 5
private const val PHONE_LENGTH = 10
/**
 * One shared instance, so passing results are never built per call.
 */
val trueValidation = Validation(isValid = true)
