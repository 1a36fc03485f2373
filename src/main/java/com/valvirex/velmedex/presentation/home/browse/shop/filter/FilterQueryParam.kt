package com.valvirex.velmedex.presentation.home.browse.shop.filter

/**
 * One query parameter of a product list request: param is the whole "key=value" entry, value the
 * selected value alone.
 */
data class FilterQueryParam(
    val param: String,
    val value: String
)
