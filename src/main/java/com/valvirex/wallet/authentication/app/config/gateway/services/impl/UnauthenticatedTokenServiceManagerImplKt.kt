/*
 * Declares a file-private error message for a missing unknown shopper ID.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

private const val UNKNOWN_SHOPPER_ID_MISSING_ERROR =
    "Failed to retrieve Recognized Token: Unknown shopper ID is missing"
