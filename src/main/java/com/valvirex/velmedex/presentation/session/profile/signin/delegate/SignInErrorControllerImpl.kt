/*
 * Maps server authentication message codes to SignInError values and reports each code first;
 * login and server failures always collapse to UnknownError.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.delegate

import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.model.SignInError

class SignInErrorControllerImpl : SignInErrorController {
  /**
   * The event is sent before the when, so every code is reported, including ones that end up as
   * UnknownError; matching is exact string equality, so any other text falls to else.
   */
  override fun getAuthError(error: String, newRelicClient: NewRelicClient): SignInError {
    newRelicClient.trackCustomEvent(NewRelicCustomEvent.LoginResponseCode(error))
    return when (error) {
      INVALID_CREDENTIALS -> SignInError.InvalidCredentials
      ACCOUNT_LOCKED, ACCOUNT_EXPIRED -> SignInError.AccountLocked
      PASSWORD_EXPIRED, PASSWORD_POLICY_VIOLATED -> SignInError.PasswordExpired
      // A missing user gets the same result as a wrong password: the user-not-found code and the
      // invalid-credentials code both yield InvalidCredentials.
      USER_NOT_FOUND -> SignInError.InvalidCredentials
      // Only this code yields SessionError, flagged as an auth error.
      SESSION_EXPIRED -> SignInError.SessionError(hasToRefreshSessionId = true)
      else -> SignInError.UnknownError
    }
  }

  /**
   * The return type is narrowed to UnknownError, which an override may do because it is a subtype
   * of SignInError.
   */
  override fun getLoginError(): SignInError.UnknownError = SignInError.UnknownError

  override fun getServerError(): SignInError.UnknownError = SignInError.UnknownError
}

private const val ACCOUNT_EXPIRED = "authn.srvr.msg.account.expired"

private const val ACCOUNT_LOCKED = "authn.srvr.msg.user.account.locked"

private const val INVALID_CREDENTIALS = "authn.srvr.msg.invalid.credentials"

private const val PASSWORD_EXPIRED = "authn.srvr.msg.password.expired"

private const val PASSWORD_POLICY_VIOLATED = "authn.srvr.msg.password.policy.violated"

private const val SESSION_EXPIRED = "authn.srvr.msg.not.permitted.to.logon.at.this.time"

private const val USER_NOT_FOUND = "authn.srvr.msg.user.not.found"
