/*
 * Defines the two ways customer service can be reached: a dedicated screen, or a phone number.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.model

import androidx.annotation.Keep

sealed class CustomerServiceContact {
    @Keep
    object CustomerServiceScreen : CustomerServiceContact()
    @Keep
    data class Phone(val phoneNumber: String) : CustomerServiceContact()
}
