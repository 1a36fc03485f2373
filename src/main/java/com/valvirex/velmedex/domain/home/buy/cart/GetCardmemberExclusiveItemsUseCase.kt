/*
 * Supplies a set of item ids, so no id appears twice.
 */
package com.valvirex.velmedex.domain.home.buy.cart

interface GetCardmemberExclusiveItemsUseCase {

    fun getItemIds(): Set<String>
}
