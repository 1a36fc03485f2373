/*
 * Parameter names that toDataForWebView uses as keys in the web-view request map.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.mapper

const val EXTERNAL_CUSTOMER_ID = "external_customer_id"

const val REWARD_PROGRAM_CODE = "reward_program_code"

const val REWARD_ACTIVITY_ID = "reward_activity_id"
