/*
 * Declares a private link-host string constant visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.shared.viewmodel

private const val ONE_LINKS_URI = "onelink.me"
