/*
 * Contract for looking up customer service contact details: a brand-specific phone number and a
 * single email.
 */
package com.valvirex.velmedex.domain.home.shared.buy

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail

interface CustomerServiceContactRepository {
    fun getContactPhoneNumber(currentBrand: Brand): String
    fun getContactEmail(): CustomerServiceEmail
}
