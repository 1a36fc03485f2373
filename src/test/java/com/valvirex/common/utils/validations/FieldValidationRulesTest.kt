/*
 * Checks each field rule's validateRule against accepted and rejected inputs, and for some
 * failures the string resource it gives as its error message.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The field rules that the sign-in, account and address forms rest on. */
class FieldValidationRulesTest {

    @Test
    fun emailNeedsAWellFormedAddressOnADomainThatIsNotACommonTypo() {
        val rule = EmailWellFormRule()
        // Leading and trailing spaces are accepted.
        assertTrue(rule.validateRule(" ana.lee@example.com ").isValid)
        assertTrue(rule.validateRule("ana@x.com").isValid)
        // A one-letter domain is accepted or rejected depending on the letter.
        assertFalse(rule.validateRule("ana@b.com").isValid)
        assertFalse(rule.validateRule("ana@gamil.com").isValid)
        assertFalse(rule.validateRule("ana@example.cmo").isValid)
        // Two dots in a row are rejected.
        assertFalse(rule.validateRule("ana..lee@example.com").isValid)
        assertEquals(R.string.field_error_email, rule.validateRule(null).validationErrorMessage)
    }

    @Test
    fun passwordNeedsEachCharacterClassAndEightToTwentyFourCharacters() {
        val rule = PasswordWellFormRule()
        // Eleven characters with an uppercase letter, a lowercase letter, a symbol and a digit.
        assertTrue(rule.validateRule("Secret#2024").isValid)
        // These fail in turn for no uppercase letter, no symbol, only four characters, and 11 + 14
        // = 25 characters.
        assertFalse(rule.validateRule("secret#2024").isValid)
        assertFalse(rule.validateRule("Secret2024").isValid)
        assertFalse(rule.validateRule("Se#2").isValid)
        assertFalse(rule.validateRule("Secret#2024" + "x".repeat(14)).isValid)
    }

    @Test
    fun zipAndPhoneCountDigitsAndCanadianCodesFollowTheirPattern() {
        // ZIP+4 with a hyphen passes, while six plain digits fail.
        assertTrue(ZipCodeWellFormRule().validateRule("12345-6789").isValid)
        assertFalse(ZipCodeWellFormRule().validateRule("123456").isValid)
        // Ten digits pass with brackets, a space and a hyphen, while seven digits fail.
        assertTrue(PhoneWellFormRule().validateRule("(012) 345-6789").isValid)
        assertFalse(PhoneWellFormRule().validateRule("345-6789").isValid)
        assertTrue(CanadaZipCodeWellFormRule().validateRule("K1A 0B1").isValid)
        // A leading D is rejected, and lowercase yields the Canadian postal code error.
        assertFalse(CanadaZipCodeWellFormRule().validateRule("D1A 0B1").isValid)
        assertEquals(
            R.string.field_error_canada_zip_code,
            CanadaZipCodeWellFormRule().validateRule("k1a 0b1").validationErrorMessage
        )
    }
}
