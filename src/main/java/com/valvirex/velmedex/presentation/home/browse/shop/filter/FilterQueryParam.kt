package com.valvirex.velmedex.presentation.home.browse.shop.filter

/**
 * One selected filter as sent to the product search: [param] is the whole "key=value" entry,
 * [value] the selected value alone.
 */
data class FilterQueryParam(
    val param: String,
    val value: String
) {
    val paramName: String
        get() = param

    val paramValue: String
        get() = value
}
