/*
 * Extends ProductClickListener with a second callback, onProductAction, which also receives a
 * product id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

interface ProductActionListener : ProductClickListener {
    fun onProductAction(productId: String)
}
