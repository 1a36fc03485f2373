/*
 * Passes its nullable string, null included, to the activity's requestCredentialsForAuthentication
 * on every call.
 */
package com.valvirex.velmedex.presentation.home

internal class RequestCredentialsFunction(private val `receiver`: HomeActivity) : Function1<String?, Unit> {
  override fun invoke(p1: String?) {
    `receiver`.requestCredentialsForAuthentication(p1)
  }
}
