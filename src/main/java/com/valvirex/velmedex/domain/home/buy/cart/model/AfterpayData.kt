/*
 * Holds an installment count and the amount of each installment, both as Double.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class AfterpayData (val installmentCount: Double,
                         val installmentAmount: Double)
