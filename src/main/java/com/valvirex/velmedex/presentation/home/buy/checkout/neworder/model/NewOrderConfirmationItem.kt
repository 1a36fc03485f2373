/*
 * Private integer codes for the confirmation list sections, numbered from 1 for the separator up
 * to 10 for the carousel.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model

private const val CAROUSEL_SECTION = 10

private const val MAKE_CHANGE_SECTION = 9

private const val JOIN_NOW_DONE_SECTION = 8

private const val JOIN_NOW_SECTION = 7

private const val ORDER_SUMMARY_SAVINGS_BREAKDOWN_SECTION = 6

private const val PICKUP_STORE_SECTION = 5

private const val SHIPPING_SECTION = 4

private const val NOTIFICATIONS_SECTION = 3

private const val THANK_YOU_SECTION = 2

private const val SEPARATOR_SECTION = 1
