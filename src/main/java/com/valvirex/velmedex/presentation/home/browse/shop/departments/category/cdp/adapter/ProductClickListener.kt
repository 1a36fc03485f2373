/*
 * Callback contract that receives the id of a clicked product through onProductClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

interface ProductClickListener {
    fun onProductClick(productId: String)
}
