/*
 * Returns a customer-service phone number for a domain Brand, which is a different type from the
 * framework Brand used by the other data sources here.
 */
package com.valvirex.velmedex.framework.shared.account.customer

import com.valvirex.velmedex.data.home.profile.account.customer.phone.PhoneNumberDataSource
import com.valvirex.velmedex.domain.Brand

class PhoneNumberDataSourceImpl : PhoneNumberDataSource {

    override fun getPhoneNumber(brand: Brand): String {
        // Any brand not matched by an earlier branch gets the same number as OldNavy.
        return if (brand == Brand.OldNavy) {
            "1-800-555-0101"
        } else if (brand == Brand.GAP) {
            "1-800-555-0102"
        } else if (brand == Brand.BananaRepublic) {
            "1-800-555-0103"
        } else if (brand == Brand.Athleta) {
            "1-800-555-0104"
        } else {
            "1-800-555-0101"
        }
    }
}
