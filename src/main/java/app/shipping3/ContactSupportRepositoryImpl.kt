/*
 * Supplies contact-support details. The phone number is the brand label formatted for the given
 * brand. The email is put together from the subject, address and body read from the email data
 * source.
 */
package app.shipping3

import app.brand.label.BrandLabelFormatter
import app.support.CustomerServiceEmail
import brand.Brand
import support.ContactSupportRepository
import email.EmailDataSource

class ContactSupportRepositoryImpl(
    private val phoneNumberDataSource: BrandLabelFormatter,
    private val emailDataSource: EmailDataSource,
) : ContactSupportRepository {

    override fun getPhoneNumber(currentBrand: Brand): String {
        return phoneNumberDataSource.formatLabel(currentBrand)
    }

    override fun buildEmail(): CustomerServiceEmail {
        // The constructor takes the arguments in the order subject, address, body.
        return CustomerServiceEmail(
            emailDataSource.getSubject(),
            emailDataSource.getEmail(),
            emailDataSource.getBody(),
        )
    }
}
