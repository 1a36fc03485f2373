/*
 * Declares where the customer-service screens get fixed URLs and the app version, plus two
 * lookups: a phone number per brand and a string per cell option, either of which may return null.
 */
package com.valvirex.velmedex.domain.home.profile.account.customer

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells

interface CustomerServiceRepository {
    fun getPrivacyPolicyUrl(): String
    fun getDeleteAccountUrl(): String
    fun getDoNotSellMyInfoUrl(): String
    fun getCaliforniaPrivacyRightsUrl(): String
    fun getFAQUrl(): String
    fun getTermsAndConditionsUrl(): String
    fun getBuyOnlineDisclosureUrl(): String
    fun getAppVersion(): String

    fun getPhoneNumber(brand: Brand): String?
    fun getStringFromOption(option: CustomerServiceCells): String?
}
