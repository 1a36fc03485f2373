/*
 * Implements CustomerServiceRepository by forwarding each call to one of four injected
 * collaborators, holding no state and changing no values, so calls may come in any order. Most
 * text, the URLs, the support phone and email and the SMS code length come from
 * ContactOptionsSource. The brand phone comes from BrandLabelFormatter.formatLabel, and the SMS
 * phone comes from BrandTitleProvider.getTitle.
 */
package app.account.contact

import app.brand.label.BrandLabelFormatter
import app.brand.label.BrandTitleProvider
import app.callbacks.Listener
import brand.Brand
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells
import customerservice.CustomerServiceRepository

class ContactInfoRepository(
    private val phoneNumberDataSource: BrandLabelFormatter,
    private val dataSource: ContactOptionsSource,
    private val smsConsentStateDataSource: Listener,
    private val phoneNumberForSmsDataSource: BrandTitleProvider
) : CustomerServiceRepository {

    override fun getPhoneForBrand(brand: Brand): String =
        phoneNumberDataSource.formatLabel(brand)
    override fun getTitle(): String = dataSource.getContactTitle()
    override fun getMessage(): String = dataSource.getCustomerServiceMessage()
    override fun getAccessibilityLabel(): String = dataSource.getAccessibilityLabel()
    override fun getHelpCenterUrl(): String = dataSource.getHelpCenterUrl()
    override fun getSupportPhoneNumber(): String = dataSource.getSupportPhoneNumber()
    override fun getSupportEmail(): String = dataSource.getSupportEmail()
    override fun getOptionText(option: CustomerServiceCells): String = dataSource.getOptionText(option)
    override fun getSupportChatUrl(): String = dataSource.getSupportChatUrl()
    override fun getPhoneNumberForSms(): String = phoneNumberForSmsDataSource.getTitle()
    override fun getSmsCodeLength(): Int = dataSource.getSmsCodeLength()
    /**
     * Enablement is read from the Listener's visibility flag, and requesting SMS consent calls
     * that Listener's dismiss; neither touches dataSource.
     */
    override fun isEnabled(): Boolean = smsConsentStateDataSource.getIsVisible()
    override fun requestSmsConsent() = smsConsentStateDataSource.dismiss()
}
