/*
 * File-private key names whose strings match the keys DynamicContent reads.
 */
package com.valvirex.velmedex.domain.home.dynamic.model

private const val AFTERPAY_JSON_NAME = "afterPay"
private const val PAY_PAL_JSON_NAME = "payPal"
private const val SWEEPSTAKES_JSON_NAME = "sweepstakes"
