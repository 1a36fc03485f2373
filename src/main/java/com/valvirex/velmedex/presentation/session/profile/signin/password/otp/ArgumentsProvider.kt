package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments and fails when the fragment has none.
class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
  /**
   * Throws IllegalStateException instead of returning null, so callers always get a Bundle.
   */
  override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
}
