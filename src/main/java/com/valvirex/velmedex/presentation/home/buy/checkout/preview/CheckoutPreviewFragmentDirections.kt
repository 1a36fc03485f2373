/*
 * Builds the navigation actions that leave the checkout preview screen, each as a NavDirections
 * that pairs an action id with an argument Bundle. Two private data classes hold the arguments for
 * the bottom-sheet and recover-password actions and pack them into a Bundle when asked. The
 * companion object's factory functions are the only way to create them. The global and
 * accelerated-review actions are passed on unchanged to CheckoutNavGraphDirections.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means the class is never instantiated, so callers reach every action
 * through the companion object.
 */
class CheckoutPreviewFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two directions with the same graph id and flag are
   * equal.
   */
  private data class ActionCheckoutPreviewDestToBottomSheetWithNavGraphDest(
    public val navGraphResourceId: Int,
    public val forceFullScreen: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_checkout_preview_dest_to_bottom_sheet_with_nav_graph_dest

    /**
     * Rebuilt on every read, so each access returns a fresh Bundle with the current field values.
     * For example, navGraphResourceId 5 with the default flag gives the int 5 and the boolean
     * false. The keys must match the argument names that the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("navGraphResourceId", this.navGraphResourceId)
        result.putBoolean("forceFullScreen", this.forceFullScreen)
        return result
      }
  }

  private data class ActionCheckoutPreviewDestToRecoverPasswordDest(
    public val isMustResetPassword: Boolean = false,
    public val showToolbar: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkout_preview_dest_to_recover_password_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isMustResetPassword", this.isMustResetPassword)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
      }
  }

  public companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections with just the action id is
     * enough, and its arguments Bundle is empty.
     */
    public fun actionCheckoutPreviewDestToMelteNexDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkout_preview_dest_to_accelerated_review_dest)

    public fun
        actionCheckoutPreviewDestToBottomSheetWithNavGraphDest(navGraphResourceId: Int,
        forceFullScreen: Boolean = false): NavDirections =
        ActionCheckoutPreviewDestToBottomSheetWithNavGraphDest(navGraphResourceId, forceFullScreen)

    /**
     * Both flags default to false, so a call with no arguments opens the screen with neither flag
     * set.
     */
    public fun actionCheckoutPreviewDestToRecoverPasswordDest(isMustResetPassword: Boolean = false,
        showToolbar: Boolean = false): NavDirections =
        ActionCheckoutPreviewDestToRecoverPasswordDest(isMustResetPassword, showToolbar)

    /**
     * These global and graph-level actions are defined on the checkout graph; the wrappers forward
     * their arguments so callers here need only this class.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Each argument defaults to an empty string, so any omitted value is passed on as empty rather
     * than null.
     */
    public fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToWebViewDest(url, title, screen, videoName)

    public fun actionGlobalToTallaVanDest(): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections =
        CheckoutNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    public fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean =
        false): NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    public fun actionMelteNexDestToEditAddressDest(formAddressParcelable: FormAddress,
        addressId: String? = null, showUpsMessage: Boolean = false): NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
        addressId, showUpsMessage)
  }
}
