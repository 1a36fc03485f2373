/*
 * Holds event names and attribute keys for promo code breadcrumbs, private to this file.
 */
@file:JvmName("PromoCodeBreadcrumbKt")

package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

private const val NAME_ADD_PROMO_CODE_ERROR = "Promo Code - Add Promo Code Error"
/**
 * Same text as the name literal in RemovePromoCodeBreadcrumb, which cannot see this private
 * constant.
 */
private const val NAME_REMOVE_PROMO_CODE_ERROR = "Promo Code - Remove Promo Code Error"
private const val ATTRIBUTE_SCREEN = "screen"
private const val ATTRIBUTE_CODE = "code"
private const val ATTRIBUTE_REWARD_TYPE = "rewardType"
