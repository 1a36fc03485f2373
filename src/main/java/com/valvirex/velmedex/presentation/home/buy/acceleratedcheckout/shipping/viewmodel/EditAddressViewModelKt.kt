/*
 * Declares only a private file-level constant ONE equal to 1.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.viewmodel

private const val ONE = 1
