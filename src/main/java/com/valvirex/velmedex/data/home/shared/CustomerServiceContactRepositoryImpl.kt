/*
 * Supplies customer service contact details: a phone number looked up per brand, and an email
 * bundle read from the email data source.
 */
package com.valvirex.velmedex.data.home.shared

import com.valvirex.velmedex.data.home.profile.account.customer.email.EmailDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.phone.PhoneNumberDataSource
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactRepository

class CustomerServiceContactRepositoryImpl(
    private val phoneNumberDataSource: PhoneNumberDataSource,
    private val emailDataSource: EmailDataSource
) : CustomerServiceContactRepository {

    override fun getContactPhoneNumber(currentBrand: Brand): String {
        return phoneNumberDataSource.getPhoneNumber(currentBrand)
    }

    /**
     * Builds a new CustomerServiceEmail on every call from the data source's current subject,
     * email and body, so any change there shows up on the next call.
     */
    override fun getContactEmail(): CustomerServiceEmail {
        return CustomerServiceEmail(
            subject = emailDataSource.getSubject(),
            email = emailDataSource.getEmail(),
            body = emailDataSource.getBody()
        )
    }
}
