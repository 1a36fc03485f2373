/*
 * Generic contract reporting whether every item in a bag belongs to the active brand.
 */
package com.valvirex.velmedex.domain.home.buy.brandvalidation

interface SingleBrandBagValidatorUseCase<T> {
    fun isBagFromActiveBrand(items: List<T>, activeBrand: String): Boolean
}
