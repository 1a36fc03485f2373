/*
 * Declares where the customer-service screens get fixed URLs and the app version, plus two
 * lookups: a phone number per brand and a string per cell option, either of which may return null.
 */
package com.valvirex.velmedex.domain.home.profile.account.customer

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells

interface CustomerServiceRepository {
    val privacyPolicyUrl: String
    val deleteAccountUrl: String
    val doNotSellMyInfoUrl: String
    val californiaPrivacyRightsUrl: String
    val FAQUrl: String
    val termsAndConditionsUrl: String
    val buyOnlineDisclosureUrl: String
    val appVersion: String

    fun getPhoneNumber(brand: Brand): String?
    fun getStringFromOption(option: CustomerServiceCells): String?
}
