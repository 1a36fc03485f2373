/*
 * Declares where customer service values come from: each getter returns one URL or the app version
 * as a String, and getStringFromResource returns the text for a given CustomerServiceCells option.
 */
package com.valvirex.velmedex.data.home.profile.account.customer

import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells

interface CustomerServiceDataSource {

    fun getFaqUrl(): String
    fun getAppVersion(): String
    fun getBuyOnlineDisclosureUrl(): String
    fun getPrivacyPolicyUrl(): String
    fun getDoNotSellMyInfoUrl(): String
    fun getCaliforniaPrivacyRightsUrl(): String
    fun getTermsAndConditionsUrl(): String
    fun getDeleteAccountUrl(): String
    fun getStringFromResource(option: CustomerServiceCells): String
}
