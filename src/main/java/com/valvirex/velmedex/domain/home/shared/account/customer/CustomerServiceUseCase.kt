/*
 * Builds the ordered rows of the customer service screen, reading every text, phone number and
 * link from the repository on the IO dispatcher. The rows form a contact section with a phone row,
 * a spacer, an about section with web links and a privacy choices row, another spacer, then a
 * delete-account row and the app version. Two extra methods pass the phone number and
 * delete-account link straight through from the repository.
 */
package com.valvirex.velmedex.domain.home.shared.account.customer

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.profile.account.customer.CustomerServiceRepository
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerServiceUseCase(
    private val repository: CustomerServiceRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The order of the add calls is the order of the rows on screen. All repository calls here run
     * inside ioDispatcher, and an exception from any of them escapes withContext, so the caller
     * gets either the full list or no list.
     */
    suspend fun getOptions(currentBrand: Brand): List<CustomerServiceOptions> = withContext(ioDispatcher) {

        buildList {
            add(
                CustomerServiceOptions.TitleSection(
                    text = repository.getStringFromOption(option = CustomerServiceCells.ContactUs).orEmpty()
                )
            )
            // This is the only row that depends on currentBrand, because the phone number is
            // looked up per brand.
            add(
                CustomerServiceOptions.PhoneCallOption(
                    text = repository.getStringFromOption(option = CustomerServiceCells.GiveUsACall).orEmpty(),
                    phone = repository.getPhoneNumber(brand = currentBrand).orEmpty()
                )
            )
            // This spacer separates the contact section from the about section.
            add(element = CustomerServiceOptions.EmptySpace)
            add(
                element = CustomerServiceOptions.TitleSection(
                    text = repository.getStringFromOption(option = CustomerServiceCells.About).orEmpty()
                )
            )
            add(
                CustomerServiceOptions.WebUrlOption(
                    text = repository.getStringFromOption(option = CustomerServiceCells.FAQ).orEmpty(),
                    url = repository.getFAQUrl()
                )
            )
            add(
                CustomerServiceOptions.WebUrlOption(
                    text = repository.getStringFromOption(option = CustomerServiceCells.BuyOnline).orEmpty(),
                    url = repository.getBuyOnlineDisclosureUrl()
                )
            )
            add(
                CustomerServiceOptions.WebUrlOption(
                    text = repository.getStringFromOption(option = CustomerServiceCells.PrivacyPolicy).orEmpty(),
                    url = repository.getPrivacyPolicyUrl()
                )
            )
            // This row carries only a title and no URL, unlike the WebUrlOption rows around it.
            add(
                CustomerServiceOptions.DoNoSellMyInfoOption(text = repository.getStringFromOption(CustomerServiceCells.DoNotSellMyInfo).orEmpty())
            )
            add(
                CustomerServiceOptions.WebUrlOption(
                    text = repository.getStringFromOption(option = CustomerServiceCells.CaliforniaPrivacyRights).orEmpty(),
                    url = repository.getCaliforniaPrivacyRightsUrl()
                )
            )
            add(
                CustomerServiceOptions.WebUrlOption(
                    text = repository.getStringFromOption(option = CustomerServiceCells.TermsAndConditions).orEmpty(),
                    url = repository.getTermsAndConditionsUrl()
                )
            )
            // This second spacer sets the delete-account row apart from the legal links above it.
            add(CustomerServiceOptions.EmptySpace)
            add(
                CustomerServiceOptions.DeleteAccountOption(
                    text = repository.getStringFromOption(option = CustomerServiceCells.DeleteAccount).orEmpty(),
                    url = repository.getDeleteAccountUrl()
                )
            )
            // The app version is always added as the last row.
            add(CustomerServiceOptions.AppVersionOption(text = repository.getAppVersion()))
        }
    }

    /**
     * Unlike getOptions, this call is not moved to ioDispatcher, so it runs on the caller's
     * context.
     */
    fun getPhoneNumber(currentBrand: Brand): String {
        return repository.getPhoneNumber(brand = currentBrand).orEmpty()
    }

    fun getDeleteAccountUrl(): String = repository.getDeleteAccountUrl()
}
