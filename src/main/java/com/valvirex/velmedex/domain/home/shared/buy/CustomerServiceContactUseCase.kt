/*
 * Pass-through use case that forwards contact lookups to CustomerServiceContactRepository, adding
 * no caching, validation or fallback of its own.
 */
package com.valvirex.velmedex.domain.home.shared.buy

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail

class CustomerServiceContactUseCase(
    private val repository: CustomerServiceContactRepository
) {

    fun getPhoneNumber(currentBrand: Brand): String {
        return repository.getContactPhoneNumber(currentBrand)
    }

    fun getEmail(): CustomerServiceEmail {
        return repository.getContactEmail()
    }
}
