/*
 * Carries the preselected session tab as a navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "preselectedTab". The write methods store the value
 * as Parcelable when its type implements Parcelable, and as Serializable otherwise. The read
 * methods accept either form and fall back to AUTHENTICATED_SIGN_IN_TAB when the key is absent, so
 * a write followed by a read gives back an equal instance.
 */
package com.valvirex.velmedex.presentation.session.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SessionActivityArgs(
	val preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		// The Parcelable check runs first, so a type that implements both interfaces is written as
		// Parcelable. If the type implements neither, the key is never written, and reading the
		// result back yields the default tab.
		if (Parcelable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java)) {
			result.putParcelable("preselectedTab", this.preselectedTab as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java)) {
			result.putSerializable("preselectedTab", this.preselectedTab as Serializable)
		}
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java)) {
			result.set("preselectedTab", this.preselectedTab as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java)) {
			result.set("preselectedTab", this.preselectedTab as Serializable)
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SessionActivityArgs {
			// The bundle is given this class's loader before any read, so it can resolve the tab
			// class when it unparcels a Parcelable value.
			bundle.classLoader = SessionActivityArgs::class.java.classLoader
			val __preselectedTab : SessionFragment.Companion.SessionTabs?
			if (bundle.containsKey("preselectedTab")) {
				if (Parcelable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java) ||
						Serializable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java)) {
					// A key that is present but holds null is rejected with an exception rather
					// than replaced by the default; only a missing key yields
					// AUTHENTICATED_SIGN_IN_TAB.
					__preselectedTab = bundle.get("preselectedTab") as SessionFragment.Companion.SessionTabs?
					if (__preselectedTab == null) {
						throw IllegalArgumentException("Argument \"preselectedTab\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(SessionFragment.Companion.SessionTabs::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__preselectedTab = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB
			}
			return SessionActivityArgs(__preselectedTab)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SessionActivityArgs {
			val __preselectedTab : SessionFragment.Companion.SessionTabs?
			if (savedStateHandle.contains("preselectedTab")) {
				if (Parcelable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java) ||
						Serializable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java)) {
					// This follows the same rules as fromBundle, but the typed get infers the tab
					// type, so no class loader or explicit cast is needed.
					__preselectedTab = savedStateHandle["preselectedTab"]
					if (__preselectedTab == null) {
						throw IllegalArgumentException("Argument \"preselectedTab\" is marked as non-null but was passed a null value")
					}
				} else {
					throw UnsupportedOperationException(SessionFragment.Companion.SessionTabs::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__preselectedTab = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB
			}
			return SessionActivityArgs(__preselectedTab)
		}
	}
}
