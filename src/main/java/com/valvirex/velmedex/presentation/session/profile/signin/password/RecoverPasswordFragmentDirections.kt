/*
 * Lists the global navigation actions reachable from the recover-password screen, and passes each
 * call unchanged to SessionNavGraphDirections. The private constructor means only the companion
 * functions can be used.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password

import androidx.navigation.NavDirections
import com.valvirex.velmedex.SessionNavGraphDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

public class RecoverPasswordFragmentDirections private constructor() {
  public companion object {
    /**
     * All four web-view arguments default to empty strings, so callers pass only the ones they
     * need.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = SessionNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        SessionNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        SessionNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
  }
}
