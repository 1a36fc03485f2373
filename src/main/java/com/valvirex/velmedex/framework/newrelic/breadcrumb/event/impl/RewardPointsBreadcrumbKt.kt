/*
 * Public constants shared by the redeem-points and remove-points breadcrumbs for event names and
 * the UI message key.
 */
@file:JvmName("RewardPointsBreadcrumbKt")

package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

const val NAME_REDEEM_POINTS_ERROR = "Rewards - Redeem Points Error"
const val NAME_REMOVE_POINTS_ERROR = "Rewards - Remove Points Error"
const val ATTRIBUTE_UI_ERROR_MESSAGE = "ui_error_message"
