/*
 * Fixed breadcrumb messages for token and refresh token failures, including a refresh token found
 * empty in authenticated or unauthenticated state.
 */
package com.valvirex.wallet.authentication.framework.utils

internal const val ERROR_TOKEN = "token inner error"
internal const val ERROR_REFRESH_TOKEN = "Refresh token inner error"
internal const val AUTHENTICATED_REFRESH_TOKEN_EMPTY = "Authenticated Refresh token empty"
internal const val UNAUTHENTICATED_REFRESH_TOKEN_EMPTY = "Unauthenticated Refresh token empty"
