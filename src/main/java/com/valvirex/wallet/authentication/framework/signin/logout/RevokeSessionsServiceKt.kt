/*
 * Relative path that RevokeSessionsService posts session revocation requests to.
 */
package com.valvirex.wallet.authentication.framework.signin.logout

internal const val REVOKE_SESSION_PATH = "revocations/sessions"
