/*
 * Exposes the title and subtitle of the injected ItemLabels as sign-in scope strings.
 */
package app.signin

import labels.ItemLabels

class SignInScopeProvider(private val signInScopeRepository: ItemLabels) {

    fun getSignInScope(): String = signInScopeRepository.title

    fun getSignInScopeSecondary(): String = signInScopeRepository.subtitle
}
