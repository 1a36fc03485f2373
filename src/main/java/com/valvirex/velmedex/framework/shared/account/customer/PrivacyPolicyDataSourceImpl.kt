/*
 * Exposes one fixed privacy-policy URL that does not vary by brand.
 */
package com.valvirex.velmedex.framework.shared.account.customer

import com.valvirex.velmedex.data.home.profile.account.privacy.PrivacyPolicyDataSource

class PrivacyPolicyDataSourceImpl : PrivacyPolicyDataSource {

    override fun getPrivacyPolicyUrl(): String = "https://www.corp.example/en-us/consumer-privacy-policy"

}
