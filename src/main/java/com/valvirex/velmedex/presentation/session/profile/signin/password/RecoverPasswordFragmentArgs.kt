/*
 * Holds the two boolean navigation arguments for the recover-password screen and converts them to
 * and from a Bundle or a SavedStateHandle. Each direction uses the same two keys, so the output of
 * toBundle can be read back by fromBundle, and the output of toSavedStateHandle by
 * fromSavedStateHandle. A missing key always falls back to false, which matches the constructor
 * defaults.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both flags default to false, the same value the two factory methods use when a key is absent.
 */
public data class RecoverPasswordFragmentArgs(
  public val isMustResetPassword: Boolean = false,
  public val showToolbar: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isMustResetPassword", this.isMustResetPassword)
    result.putBoolean("showToolbar", this.showToolbar)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isMustResetPassword", this.isMustResetPassword)
    result.set("showToolbar", this.showToolbar)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecoverPasswordFragmentArgs {
      bundle.classLoader = RecoverPasswordFragmentArgs::class.java.classLoader
      val __isMustResetPassword : Boolean
      // A missing key gives false rather than an error, so an empty Bundle produces (false,
      // false).
      if (bundle.containsKey("isMustResetPassword")) {
        __isMustResetPassword = bundle.getBoolean("isMustResetPassword")
      } else {
        __isMustResetPassword = false
      }
      val __showToolbar : Boolean
      if (bundle.containsKey("showToolbar")) {
        __showToolbar = bundle.getBoolean("showToolbar")
      } else {
        __showToolbar = false
      }
      return RecoverPasswordFragmentArgs(__isMustResetPassword, __showToolbar)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecoverPasswordFragmentArgs {
      val __isMustResetPassword : Boolean?
      if (savedStateHandle.contains("isMustResetPassword")) {
        __isMustResetPassword = savedStateHandle["isMustResetPassword"]
        if (__isMustResetPassword == null) {
          throw IllegalArgumentException("Argument \"isMustResetPassword\" of type boolean does not support null values")
        }
      } else {
        __isMustResetPassword = false
      }
      val __showToolbar : Boolean?
      if (savedStateHandle.contains("showToolbar")) {
        __showToolbar = savedStateHandle["showToolbar"]
        if (__showToolbar == null) {
          throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        }
      } else {
        __showToolbar = false
      }
      return RecoverPasswordFragmentArgs(__isMustResetPassword, __showToolbar)
    }
  }
}
