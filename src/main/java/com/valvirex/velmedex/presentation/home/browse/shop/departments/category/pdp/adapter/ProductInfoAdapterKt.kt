/*
 * Text and HTML fragments used to build the info body and to pick the tab that receives the
 * hyperlink.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

internal const val PRODUCT_DETAILS = "Product Details"
internal const val LINE_BREAK = "<br>"
internal const val DASH = "-"
