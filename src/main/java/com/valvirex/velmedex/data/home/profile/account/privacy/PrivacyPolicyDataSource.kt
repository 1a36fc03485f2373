/*
 * Declares a synchronous contract that returns the privacy policy address as a plain string.
 */
package com.valvirex.velmedex.data.home.profile.account.privacy

interface PrivacyPolicyDataSource {

    fun getPrivacyPolicyUrl(): String

}
