/*
 * Holds the screen label that the factory-item analytics events report as their source.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

const val ORDER_DETAILS_SCREEN: String = "Order Details"
