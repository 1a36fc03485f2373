/*
 * Enumerates the fixed set of screens that a product recommendation row can reference.
 */
package com.valvirex.velmedex.domain.certona.model

enum class CertonaScreen {
    HOME,
    FAVORITES,
    FAVORITES_OOS,
    EMPTY_BAG,
    MY_BAG,
    BUY_IT_AGAIN,
    PRODUCT_DETAIL,
    ORDER_CONFIRMATION
}
