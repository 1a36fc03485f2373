/*
 * Holds the session screen's three navigation arguments and rebuilds them from a Bundle. Each key
 * is optional, and a missing key falls back to the same default the constructor declares.
 */
package com.valvirex.velmedex.presentation.session.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType
import java.io.Serializable

data class SessionFragmentArgs(
  val sessionType: SessionType = SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
  val preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
  val requestCode: Int = 911
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SessionFragmentArgs {
      // The class loader is set before any value is read, so that enum or Parcelable values are
      // unparcelled with this app's classes.
      bundle.classLoader = SessionFragmentArgs::class.java.classLoader
      val sessionType: SessionType
      if (bundle.containsKey("sessionType")) {
        // This type check runs before the read, so an unsupported argument type fails with
        // UnsupportedOperationException rather than a later cast error.
        if (!Parcelable::class.java.isAssignableFrom(SessionType::class.java) && !Serializable::class.java.isAssignableFrom(SessionType::class.java)) {
          throw UnsupportedOperationException(SessionType::class.java
                  .name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A key that is present but holds null is rejected with IllegalArgumentException rather
        // than defaulted. Only an absent key gets the default.
        sessionType = bundle.get("sessionType") as SessionType?
          ?: throw IllegalArgumentException("Argument \"sessionType\" is marked as non-null but was passed a null value.")
      } else {
        sessionType = SessionType.REGULAR_AUTHENTICATED_SIGN_IN
      }

      val preselectedTab: SessionTabs
      if (bundle.containsKey("preselectedTab")) {
        if (!Parcelable::class.java.isAssignableFrom(SessionTabs::class.java) && !Serializable::class.java.isAssignableFrom(SessionTabs::class.java)) {
          throw UnsupportedOperationException(SessionTabs::class.java
                  .name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        preselectedTab = bundle.get("preselectedTab") as SessionTabs?
          ?: throw IllegalArgumentException("Argument \"preselectedTab\" is marked as non-null but was passed a null value.")
      } else {
        preselectedTab = SessionTabs.AUTHENTICATED_SIGN_IN_TAB
      }

      val requestCode: Int
      if (bundle.containsKey("requestCode")) {
        // The value is read only when the key exists, so a missing key yields 911, matching the
        // constructor, instead of getInt's fallback of 0.
        requestCode = bundle.getInt("requestCode")
      } else {
        requestCode = 911
      }

      // Arguments are passed positionally in declaration order, so reordering the constructor
      // parameters would silently swap nothing but break compilation for mismatched types.
      return SessionFragmentArgs(sessionType, preselectedTab, requestCode)
    }
  }
}
