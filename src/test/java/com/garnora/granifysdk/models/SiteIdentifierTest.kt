package com.garnora.granifysdk.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SiteIdentifierTest {

    @Test
    fun acceptsFiveAlphanumericCharactersAndRejectsOthers() {
        assertEquals("SiteIdentifier(identifier=AB12c)", SiteIdentifier("AB12c").toString())

        val tooShort = assertThrows(IllegalArgumentException::class.java) { SiteIdentifier("AB1") }
        assertEquals("Site identifier must be a 5 character string, was 3 characters", tooShort.message)
        val notAlphanumeric = assertThrows(IllegalArgumentException::class.java) { SiteIdentifier("AB-12") }
        assertEquals("Site identifier must be an alphanumeric string, was \"AB-12\"", notAlphanumeric.message)
    }
}
