/*
 * File-private header key names for the optional unknown-shopper and external-customer ids.
 */
package com.valvirex.velmedex.domain.session.shared.signin.headers

private const val UNKNOWN_SHOPPER_KEY = "unknownShopperId"

private const val EXTERNAL_CUSTOMER_KEY = "externalCustomerId"
