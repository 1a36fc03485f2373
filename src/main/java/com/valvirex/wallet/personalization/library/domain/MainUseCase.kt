/*
 * Passes the repository's text straight through to callers, unchanged.
 */
package com.valvirex.wallet.personalization.library.domain

class MainUseCase (
    private val repository: MainRepository
) {
    fun getTextFromRepository(): String {
        return repository.getTextFromService()
    }
}
