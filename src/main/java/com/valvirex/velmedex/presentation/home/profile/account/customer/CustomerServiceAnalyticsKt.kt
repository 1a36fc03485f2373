/*
 * Holds the customer service screen name as a shared string constant.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

const val CUSTOMER_SERVICE_SCREEN = "Customer Service"
