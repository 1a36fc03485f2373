/*
 * Defines a private request code constant, visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

private const val REQUEST_CODE_CUSTOMER_SERVICE_DELETE_ACCOUNT = 4675
