/*
 * Builds the navigation action from the welcome screen to home. The companion function is the only
 * way in, since the constructor and the data class are private. It returns a NavDirections whose
 * Bundle is rebuilt on each read.
 */
package com.valvirex.velmedex.presentation.welcome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

class WelcomeFragmentDirections private constructor() {
  private data class ActionWelcomeDestToHomeDest(
    public val navigateToHome: Boolean = true,
    public val deepLink: String? = null,
    public val isCompleteOnboarding: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_welcome_dest_to_home_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("navigateToHome", this.navigateToHome)
        // deepLink may be null. In that case putString stores a null value under the key rather
        // than leaving the key out.
        result.putString("deepLink", this.deepLink)
        result.putBoolean("isCompleteOnboarding", this.isCompleteOnboarding)
        return result
      }
  }

  public companion object {
    public fun actionWelcomeDestToHomeDest(
      navigateToHome: Boolean = true,
      deepLink: String? = null,
      isCompleteOnboarding: Boolean = false,
    ): NavDirections = ActionWelcomeDestToHomeDest(navigateToHome, deepLink,
        isCompleteOnboarding)
  }
}
