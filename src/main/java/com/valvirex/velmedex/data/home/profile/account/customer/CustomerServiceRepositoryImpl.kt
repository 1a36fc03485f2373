/*
 * Fulfils the domain CustomerServiceRepository by forwarding every call unchanged to one of two
 * injected sources. The phone number comes from PhoneNumberDataSource, chosen by brand. All URLs,
 * option texts and the app version come from CustomerServiceDataSource. Nothing is cached or
 * altered, so each call reaches its source afresh and returns exactly what that source gives.
 */
package com.valvirex.velmedex.data.home.profile.account.customer

import com.valvirex.velmedex.data.home.profile.account.customer.phone.PhoneNumberDataSource
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.profile.account.customer.CustomerServiceRepository
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells

class CustomerServiceRepositoryImpl(
    private val phoneNumberDataSource: PhoneNumberDataSource,
    private val dataSource: CustomerServiceDataSource
) : CustomerServiceRepository {

    override fun getPhoneNumber(brand: Brand): String {
        return phoneNumberDataSource.getPhoneNumber(brand)
    }

    override fun getFAQUrl(): String {
        return dataSource.getFaqUrl()
    }

    override fun getBuyOnlineDisclosureUrl(): String {
        return dataSource.getBuyOnlineDisclosureUrl()
    }

    override fun getPrivacyPolicyUrl(): String {
        return dataSource.getPrivacyPolicyUrl()
    }

    override fun getDoNotSellMyInfoUrl(): String {
       return dataSource.getDoNotSellMyInfoUrl()
    }

    override fun getCaliforniaPrivacyRightsUrl(): String {
        return dataSource.getCaliforniaPrivacyRightsUrl()
    }

    override fun getTermsAndConditionsUrl(): String {
        return dataSource.getTermsAndConditionsUrl()
    }

    /**
     * The domain name getStringFromOption maps onto the source's getStringFromResource, and the
     * option is passed on unchanged.
     */
    override fun getStringFromOption(option: CustomerServiceCells): String {
        return dataSource.getStringFromResource(option = option)
    }

    override fun getDeleteAccountUrl(): String {
        return dataSource.getDeleteAccountUrl()
    }

    override fun getAppVersion(): String {
        return dataSource.getAppVersion()
    }
}
