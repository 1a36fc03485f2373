/*
 * Builds the navigation actions that leave the splash destination, towards home, onboarding or
 * welcome. The companion factories hold the argument defaults and return NavDirections. The two
 * private data classes carry those arguments and turn them into a Bundle under fixed string keys,
 * which the destination reads back by name. Onboarding takes no arguments, so it uses a plain
 * ActionOnlyNavDirections.
 */
package com.valvirex.velmedex.presentation.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

class SplashFragmentDirections private constructor() {
    companion object {
        /**
         * By default the user goes straight home with no deep link and onboarding not marked
         * complete. For example, actionSplashDestToHomeDest(deepLink = x) still keeps
         * navigateToHome true and isCompleteOnboarding false.
         */
        fun actionSplashDestToHomeDest(
            navigateToHome: Boolean = true,
            deepLink: String? = null,
            isCompleteOnboarding: Boolean = false
        ): NavDirections = ActionSplashDestToHomeDest(
            navigateToHome = navigateToHome,
            deepLink = deepLink,
            isCompleteOnboarding = isCompleteOnboarding
        )

        fun actionSplashDestToOnboardingDest(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splash_dest_to_onboarding_dest)

        /**
         * By default the authenticated sign-in tab is preselected and navigateToHome is true. Only
         * deepLink may be null.
         */
        fun actionSplashDestToWelcomeDest(
            deepLink: String? = null,
            landingImageUrl: String = "\"\"",
            preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = true
        ): NavDirections = ActionSplashDestToWelcomeDest(
            deepLink = deepLink,
            landingImageUrl = landingImageUrl,
            preselectedTab = preselectedTab,
            navigateToHome = navigateToHome
        )
    }

    /**
     * As data classes, two actions with equal arguments compare equal. Because arguments is a
     * getter, each read builds a fresh Bundle.
     */
    private data class ActionSplashDestToHomeDest(
        val navigateToHome: Boolean = true,
        val deepLink: String? = null,
        val isCompleteOnboarding: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_dest_to_home_dest

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("navigateToHome", this.navigateToHome)
                // A null deepLink is still written, so the key is present with a null value rather
                // than missing.
                result.putString("deepLink", this.deepLink)
                result.putBoolean("isCompleteOnboarding", this.isCompleteOnboarding)
                return result
            }
    }

    private data class ActionSplashDestToWelcomeDest(
        val deepLink: String? = null,
        val landingImageUrl: String = "\"\"",
        val preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        val navigateToHome: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_dest_to_welcome_dest

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deepLink", this.deepLink)
                result.putString("landingImageUrl", this.landingImageUrl)
                // Parcelable is checked first, so a type that implements both is written as
                // Parcelable. If SessionTabs implements neither, no preselectedTab entry is
                // written at all.
                if (Parcelable::class.java.isAssignableFrom(SessionTabs::class.java)) {
                    result.putParcelable("preselectedTab", this.preselectedTab as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SessionTabs::class.java)) {
                    result.putSerializable("preselectedTab", this.preselectedTab as Serializable)
                }
                result.putBoolean("navigateToHome", this.navigateToHome)
                return result
            }
    }
}
