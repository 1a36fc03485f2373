/*
 * Declares the customer-service texts, links, contacts, per-option texts and SMS code length that
 * ContactInfoRepository forwards.
 */
package app.account.contact

import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells

interface ContactOptionsSource {
    fun getContactTitle(): String
    fun getCustomerServiceMessage(): String
    fun getAccessibilityLabel(): String
    fun getHelpCenterUrl(): String
    fun getSupportPhoneNumber(): String
    fun getSupportEmail(): String
    fun getOptionText(option: CustomerServiceCells): String
    fun getSupportChatUrl(): String
    fun getSmsCodeLength(): Int
}
