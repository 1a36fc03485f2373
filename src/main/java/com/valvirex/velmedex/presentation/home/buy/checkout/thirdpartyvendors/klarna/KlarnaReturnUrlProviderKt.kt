/*
 * Holds the scheme separator and host appended to Klarna return URLs.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna

internal const val RETURN_URL_SUFFIX = "://klarnapay"
