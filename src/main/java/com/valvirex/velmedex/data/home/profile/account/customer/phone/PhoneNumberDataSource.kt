/*
 * Declares a source that returns a phone number for a given Brand.
 */
package com.valvirex.velmedex.data.home.profile.account.customer.phone

import com.valvirex.velmedex.domain.Brand

interface PhoneNumberDataSource {

    fun getPhoneNumber(brand: Brand): String

}
