/*
 * Turns the brand held by BrandManager into two strings for the payment flow: a short brand code
 * and a merchant name.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.paypal

import com.valvirex.velmedex.domain.home.buy.paypal.BrandUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val OLD_NAVY = "OldNavy"
private const val GAP = "GAP"
private const val BANANA_REPUBLIC = "BananaRepublic"
private const val ATHLETA = "Athleta"

private const val ON = "ON"
private const val GAP_MERCHANT = "Gap"
private const val BR = "BR"
private const val AT = "AT"

class BrandUseCaseImpl(private val brandManager: BrandManager) : BrandUseCase {

    /**
     * Reads currentBrand on every call, so the result follows the brand active at call time; for
     * Brand.GAP it returns the uppercase GAP constant rather than a two-letter code.
     */
    override fun getBrandName(): String {
        return when (brandManager.currentBrand) {
            Brand.OldNavy -> ON
            Brand.GAP -> GAP
            Brand.BananaRepublic -> BR
            Brand.Athleta -> AT
        }
    }

    /**
     * The when is used as an expression with no else branch, so every new Brand value needs a case
     * here.
     */
    override fun getMerchantName(): String {
        return when (brandManager.currentBrand) {
            Brand.OldNavy -> OLD_NAVY
            Brand.GAP -> GAP_MERCHANT
            Brand.BananaRepublic -> BANANA_REPUBLIC
            Brand.Athleta -> ATHLETA
        }
    }
}
