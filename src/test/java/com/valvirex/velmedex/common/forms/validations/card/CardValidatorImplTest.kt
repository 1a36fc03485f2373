/*
 * Checks card-number rules through a single CardValidatorImpl, with no Android or backend setup.
 * One test covers validity, one the network code and one the display format. Validity needs a
 * known prefix, the right length and the Luhn check together. Each failing number breaks just one
 * of those rules.
 */
package com.valvirex.velmedex.common.forms.validations.card

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The card rules that payment entry in checkout and the wallet rest on. */
class CardValidatorImplTest {

    private val validator = CardValidatorImpl()

    @Test
    fun numberIsValidOnlyWithAKnownPrefixItsLengthAndTheLuhnCheck() {
        assertTrue(validator.isValidCardNumber("4111111111111111"))
        assertTrue(validator.isValidCardNumber("378282246310005"))
        assertTrue(validator.isValidCardNumber("2221000000000009"))
        // Differs from the valid Visa number above only in its last digit, so only the Luhn check
        // can reject it.
        assertFalse(validator.isValidCardNumber("4111111111111112"))
        // Has the Amex prefix but 16 digits, one more than the valid 15-digit Amex above.
        assertFalse(validator.isValidCardNumber("3782822463100005"))
        assertFalse(validator.isValidCardNumber("9111111111111110"))
        assertFalse(validator.isValidCardNumber(""))
    }

    @Test
    fun networkCodeFollowsTheDetectedType() {
        assertEquals("1", validator.getNetworkCode("4111111111111111"))
        assertEquals("2", validator.getNetworkCode("5555555555554444"))
        assertEquals("3", validator.getNetworkCode("378282246310005"))
        assertEquals("4", validator.getNetworkCode("6011111111111117"))
        // The same unknown-prefix number that fails validity has no detected type, so its code is
        // null, not a string.
        assertNull(validator.getNetworkCode("9111111111111110"))
    }

    @Test
    fun amexIsGroupedFourSixFiveAndOthersInFours() {
        // A 15-digit Amex number is split 4, 6 and 5, and a 16-digit Visa number in four groups of
        // 4, with " - " between groups.
        assertEquals("3782 - 822463 - 10005", validator.formatCardNumber("378282246310005"))
        assertEquals("4111 - 1111 - 1111 - 1111", validator.formatCardNumber("4111111111111111"))
    }
}
