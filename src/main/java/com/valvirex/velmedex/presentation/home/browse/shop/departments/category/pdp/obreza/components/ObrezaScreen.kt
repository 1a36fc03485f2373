/*
 * Two fixed values separating a product-detail context from a home context.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components

enum class ObrezaScreen {
    PRODUCT_DETAIL,
    HOME
}
