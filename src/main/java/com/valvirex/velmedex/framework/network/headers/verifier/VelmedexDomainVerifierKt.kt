/*
 * Trailing-slash suffix that the domain verifier appends for its second match attempt.
 */
package com.valvirex.velmedex.framework.network.headers.verifier

internal const val SLASH = "/"
