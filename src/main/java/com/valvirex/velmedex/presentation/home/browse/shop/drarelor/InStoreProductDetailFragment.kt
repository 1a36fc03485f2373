/*
 * Holds the product detail screen's constants: blank and title text, a starting scroll position, a
 * request code, and an HTML snippet with line breaks and one anchor that serves as the default
 * hyperlink text.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

private const val BLANK = ""

private const val PRODUCT_DETAILS = "Product Details"

private const val INITIAL_Y_POSITION = 0

private const val REQUEST_CODE = 99

private const val DEFAULT_HYPERLINK_CONTENT = "<br>All quilted clothing (filled apparel &" +
    " accessories) - To view a copy of the product’s label, copy the style number above" +
    " and search this database:" + " <a href='https://prod.globalrsinc.com/lawlabellookup/search/gap'>Law Label Lookup</a><br>"
