/*
 * Forwards reads and writes of the UPS message flag to its repository unchanged, so all storage
 * behavior lives there.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

class CheckoutUPSMessagePreferenceUseCase(
    private val repository: CheckoutUPSMessagePreferenceRepository
) {
    fun setUPSMessageState(state: Boolean) {
        repository.setUPSMessageState(state)
    }

    fun getUPSMessageState(): Boolean {
        return repository.getUPSMessageState()
    }
}
