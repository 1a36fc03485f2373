/*
 * Declares file-private constants: an order page size of 10, an empty string and "#".
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

private const val ORDERS_PAGING_SIZE = 10
private const val BLANK = ""
private const val HASH = "#"
