/*
 * Implements MainRepository by passing each text request directly to the given MainService.
 */
package com.valvirex.wallet.personalization.library.data

import com.valvirex.wallet.personalization.library.domain.MainRepository

class MainRepositoryImpl(private val service: MainService) : MainRepository {
    override fun getTextFromService() = service.getText()
}
