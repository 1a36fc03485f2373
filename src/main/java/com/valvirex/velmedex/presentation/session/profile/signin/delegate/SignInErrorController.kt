/*
 * Declares how sign-in failures become SignInError values: server authentication codes, plus
 * generic login and server failures.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.delegate

import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.model.SignInError

interface SignInErrorController {
  fun getAuthError(error: String, newRelicClient: NewRelicClient): SignInError
  fun getLoginError(): SignInError
  fun getServerError(): SignInError
}
