/*
 * Wraps one non-null boolean; equality compares that flag only.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses

data class CustomerAccount(
    val associate: Boolean
)
