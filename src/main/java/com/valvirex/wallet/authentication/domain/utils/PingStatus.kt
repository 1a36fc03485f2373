/*
 * Defines two status strings: completed and username-and-password required.
 */
package com.valvirex.wallet.authentication.domain.utils

const val PING_STATUS_COMPLETED: String = "COMPLETED"
const val PING_STATUS_USERNAME_PASSWORD_REQUIRED: String = "USERNAME_PASSWORD_REQUIRED"
