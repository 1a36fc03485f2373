/*
 * Constants for RevokeSessionInterceptor: the status that triggers a refresh, event states,
 * breadcrumb texts and metadata keys.
 */
@file:JvmName("RevokeSessionInterceptorKt")

package com.valvirex.wallet.authentication.framework.interceptors

internal const val HTTP_CODE_401 = 401

internal const val STARTED = "started"

internal const val COMPLETED = "complete"

/**
 * The trailing space carries into "$ERROR: ...", producing "error : {...}" as the event state.
 */
internal const val ERROR = "error "

internal const val ERROR_AUTHENTICATION = "[ERROR] Unable to revoke session, token expired or empty id"

internal const val ERROR_REVOKING_SESSION = "[ERROR] Unable to revoke session, status code"

internal const val REFRESH_TOKEN_CANCELLATION_REASON = "Coroutine scope no longer needed"

internal const val NATIVE_MOBILE_LOGIN_STATUS = "NativeMobileLoginStatus"

internal const val REVOKING_SESSION = "Revoking session"

internal const val SOURCE = "source"

internal const val STATE = "state"

/**
 * Same text as REVOKING_SESSION, but used as a breadcrumb metadata key.
 */
internal const val REVOKING_SESSION_ERROR = "Revoking session"
