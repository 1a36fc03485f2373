/*
 * Wraps a single email address string as a one-field data class.
 */
package com.valvirex.velmedex.data.body

data class EmailBody(
    val email: String,
)
