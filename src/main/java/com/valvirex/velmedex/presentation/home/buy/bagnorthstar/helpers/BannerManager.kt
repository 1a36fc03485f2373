/*
 * Declares two file-private string constants, visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers

private const val EMPLOYEE_DISCOUNT = "employee_discount"
private const val LOYALTY_INSUFFICIENT_BALANCE = "loyalty_insufficient_balance"
