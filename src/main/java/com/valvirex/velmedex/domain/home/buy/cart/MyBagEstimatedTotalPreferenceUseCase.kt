/*
 * Passes reads and saves of the bag's estimated total straight to the preference repository,
 * adding no logic.
 */
package com.valvirex.velmedex.domain.home.buy.cart

class MyBagEstimatedTotalPreferenceUseCase(
    private val repository: MyBagEstimatedTotalPreferenceRepository,
) {

    fun getEstimatedTotal() = repository.getEstimatedTotal()

    fun saveEstimatedTotal(amount: Double) =
        repository.saveEstimatedTotal(amount)
}
