/*
 * Builds the NavDirections this screen can follow: the home action packs its three arguments into
 * a Bundle under fixed keys, while the three global actions hand off to DialogDirections.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import android.os.Bundle
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.mobile.bananarepublic.R
import androidx.navigation.NavDirections
import app.directions.DialogDirections

class OnboardingFragmentDirections private constructor() {
  private data class ActionOnboardingDestToHomeDest(
    val navigateToHome: Boolean = true,
    val deepLink: String? = null,
    val isCompleteOnboarding: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboarding_dest_to_home_dest

    /**
     * A new Bundle is built on every read; a null deepLink is stored as a null string under its
     * key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("navigateToHome", this.navigateToHome)
        result.putString("deepLink", this.deepLink)
        result.putBoolean("isCompleteOnboarding", this.isCompleteOnboarding)
        return result
      }
  }

  companion object {
    /**
     * Defaults match the data class. The onboarding fragment passes only isCompleteOnboarding =
     * true, which gives navigateToHome true and deepLink null.
     */
    fun actionOnboardingDestToHomeDest(
      navigateToHome: Boolean = true,
      deepLink: String? = null,
      isCompleteOnboarding: Boolean = false
    ): NavDirections = ActionOnboardingDestToHomeDest(navigateToHome, deepLink,
        isCompleteOnboarding)

    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        DialogDirections.toInformationDialog(dialogModel)

    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        DialogDirections.toInputDialog(dialogModel)

    fun actionGlobalBackDoorDest(): NavDirections = DialogDirections.toBackDoor()
  }
}
