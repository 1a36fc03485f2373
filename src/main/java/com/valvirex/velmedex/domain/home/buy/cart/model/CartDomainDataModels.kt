/*
 * Holds a private bag-type name constant, which can be used only inside this file.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

private const val DRALATIX_BAG_TYPE = "Dralatix"
