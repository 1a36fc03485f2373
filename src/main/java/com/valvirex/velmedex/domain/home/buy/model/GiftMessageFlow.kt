/*
 * Enumerates the two gift message flows, BAG and CHECKOUT, with no other data.
 */
package com.valvirex.velmedex.domain.home.buy.model

enum class GiftMessageFlow {
    BAG,
    CHECKOUT
}
