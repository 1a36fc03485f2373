/*
 * Private constants for request date formatting and splitting filter labels on spaces.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.viewmodel

private const val TRANSACTIONS_REQUEST_DATE_FORMAT = "yyyy-MM-dd"
private const val FILTER_DATE_DELIMITER = " "
private const val MONTH_ADD_VALUE = -1
private const val FILTER_YEAR_POSITION = 1
