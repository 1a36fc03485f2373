/*
 * Holds the welcome screen's navigation arguments and rebuilds them from a Bundle. Whenever a key
 * is missing, it falls back to the same defaults the constructor declares. fromBundle reads each
 * key on its own, so a bundle may carry any subset of them. A key that is present but holds null
 * makes the non-null fields throw IllegalArgumentException, while deepLink alone accepts null.
 */
package app.splash

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import java.io.Serializable
import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(
    val deepLink: String? = null,
    val landingImageUrl: String = "\"\"",
    val preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
    val navigateToHome: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            // Sets the loader before any read so stored Parcelable or Serializable values are
            // resolved with this class's loader.
            bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
            val deepLink =
                if (bundle.containsKey("deepLink")) {
                    bundle.getString("deepLink")
                } else {
                    null
                }
            val landingImageUrl =
                if (bundle.containsKey("landingImageUrl")) {
                    bundle.getString("landingImageUrl")
                        ?: throw IllegalArgumentException("Argument \"landingImageUrl\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                }
            val preselectedTab =
                if (bundle.containsKey("preselectedTab")) {
                    if (!Parcelable::class.java.isAssignableFrom(SessionTabs::class.java) &&
                        !Serializable::class.java.isAssignableFrom(SessionTabs::class.java)) {
                        throw UnsupportedOperationException(SessionTabs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A stored value of another type fails this cast with ClassCastException
                    // rather than falling back to the default.
                    bundle.get("preselectedTab") as SessionFragment.Companion.SessionTabs?
                        ?: throw IllegalArgumentException("Argument \"preselectedTab\" is marked as non-null but was passed a null value.")
                } else {
                    SessionTabs.AUTHENTICATED_SIGN_IN_TAB
                }
            val navigateToHome =
                if (bundle.containsKey("navigateToHome")) {
                    // The key is present here, so the stored flag is used, even when it is false.
                    bundle.getBoolean("navigateToHome")
                } else {
                    true
                }
            // With an empty bundle the result is (null, the two-quote string,
            // AUTHENTICATED_SIGN_IN_TAB, true), equal to WelcomeFragmentArgs().
            return WelcomeFragmentArgs(deepLink, landingImageUrl, preselectedTab, navigateToHome)
        }
    }
}
