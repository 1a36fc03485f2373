/*
 * Forwards each call to the activity's requestResetPassword.
 */
package com.valvirex.velmedex.presentation.home

internal class RequestResetPasswordFunction(private val `receiver`: HomeActivity) : Function0<Unit> {
  override fun invoke() {
    `receiver`.requestResetPassword()
  }
}
