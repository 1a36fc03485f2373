/*
 * Label for the screen that navigation comes from, visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

private const val NAVIGATION_FROM = "Account"
