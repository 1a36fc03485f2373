/*
 * Holds the style description of one ordered item.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class Item(

    val style_description: String,
)
