package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import account2.PasswordOtpViewModelStore

// Creates a new PasswordOtpViewModelStore on each call.
internal class OptionsViewModelFactoryProvider : Function0<PasswordOtpViewModelStore> {
  /**
   * No instance is shared; each call returns a fresh store.
   */
  override fun invoke(): PasswordOtpViewModelStore = PasswordOtpViewModelStore()
}
