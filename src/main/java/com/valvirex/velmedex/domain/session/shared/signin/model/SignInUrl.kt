/*
 * Immutable value bundling a URL string with a map of header names to values.
 */
package com.valvirex.velmedex.domain.session.shared.signin.model

data class SignInUrl(
    val url: String,
    val headers: Map<String, String>,
)
