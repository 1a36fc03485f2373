/*
 * Carries one offer as seven required text fields.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

/**
 * Dates, quantity and value stay strings, and nothing here parses them.
 */
data class Offers (val applicableTo: String,
                   val description: String,
                   val endDate: String,
                   val quantity: String,
                   val startDate: String,
                   val type: String,
                   val value: String)
