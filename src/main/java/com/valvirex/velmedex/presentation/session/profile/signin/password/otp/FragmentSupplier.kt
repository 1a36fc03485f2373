/*
 * Wraps a fragment as a no-argument function returning that same instance every call.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.fragment.app.Fragment

// Supplies the fragment itself.
class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
