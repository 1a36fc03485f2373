/*
 * Declares private integer constants for zero and one, visible only in this file.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter

private const val ZERO = 0

private const val ONE = 1
