/*
 * Forwards each call to the activity's onSignIn with no arguments.
 */
package com.valvirex.velmedex.presentation.home

internal class SignInFunction(private val `receiver`: HomeActivity) : Function0<Unit> {
  override fun invoke() {
    `receiver`.onSignIn()
  }
}
