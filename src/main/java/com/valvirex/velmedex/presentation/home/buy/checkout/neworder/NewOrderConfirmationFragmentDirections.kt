/*
 * Builds the navigation directions for leaving the new-order confirmation destination. Each
 * companion factory returns a NavDirections that pairs an action id with an arguments Bundle. The
 * private data classes build that Bundle again each time `arguments` is read, so a bad argument
 * type only fails then. Global actions are passed through unchanged to CheckoutNavGraphDirections,
 * so they use its argument handling.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel.StoreListItem
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * factories.
 */
class NewOrderConfirmationFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same action arguments compare equal and share a hash
   * code.
   */
  private data class ActionNewOrderConfirmationDestToMainNavGraphDest(
    val goToShop: Boolean,
    val goToBag: Boolean,
    val deepLink: String? = null,
    val productId: String? = null,
    val productBrand: String? = null,
    val productSource: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_new_order_confirmation_dest_to_main_nav_graph_dest

    /**
     * The Bundle keys must match the argument names declared for the target destination. Null
     * strings are still put under their keys, so the keys exist with null values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("goToShop", this.goToShop)
        result.putBoolean("goToBag", this.goToBag)
        result.putString("deepLink", this.deepLink)
        result.putString("productId", this.productId)
        result.putString("productBrand", this.productBrand)
        result.putString("productSource", this.productSource)
        return result
      }
  }

  private data class ActionNewOrderConfirmationDestToLantaViaBottomSheetDialogFragmentDest(
    val title: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_new_order_confirmation_dest_to_state_regulatory_bottom_sheet_dialog_fragment_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * currentLocation may be null, but storeListItem is required.
   */
  private data class ActionNewOrderConfirmationDestToStoreDetailsDest(
    val storeListItem: StoreListItem,
    val currentLocation: Location?
  ) : NavDirections {
    override val actionId: Int = R.id.action_new_order_confirmation_dest_to_store_details_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the StoreListItem class, not the instance, and runs each time
        // arguments is read. If the class is neither Parcelable nor Serializable, reading
        // arguments throws UnsupportedOperationException even though creating the direction
        // succeeded.
        if (Parcelable::class.java.isAssignableFrom(StoreListItem::class.java)) {
          result.putParcelable("storeListItem", this.storeListItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreListItem::class.java)) {
          result.putSerializable("storeListItem", this.storeListItem as Serializable)
        } else {
          throw UnsupportedOperationException(StoreListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // android.location.Location implements Parcelable, so the first branch is taken. A null
        // currentLocation is stored as a null Parcelable under its key.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("currentLocation", this.currentLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("currentLocation", this.currentLocation as Serializable?)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * With the defaults, a call such as (true, false) gives a Bundle holding goToShop=true and
     * goToBag=false. It also holds deepLink, productId, productBrand and productSource, each set
     * to null.
     */
    public fun actionNewOrderConfirmationDestToMainNavGraphDest(
      goToShop: Boolean,
      goToBag: Boolean,
      deepLink: String? = null,
      productId: String? = null,
      productBrand: String? = null,
      productSource: String? = null
    ): NavDirections =
        ActionNewOrderConfirmationDestToMainNavGraphDest(goToShop, goToBag, deepLink,
        productId, productBrand, productSource)

    public fun actionNewOrderConfirmationDestToLantaViaBottomSheetDialogFragmentDest(title:
        String): NavDirections =
        ActionNewOrderConfirmationDestToLantaViaBottomSheetDialogFragmentDest(title)

    public fun actionNewOrderConfirmationDestToStoreDetailsDest(storeListItem: StoreListItem,
        currentLocation: Location?): NavDirections =
        ActionNewOrderConfirmationDestToStoreDetailsDest(storeListItem, currentLocation)

    /**
     * ActionOnlyNavDirections carries just the action id, with an empty arguments Bundle.
     */
    public fun
        actionNewOrderConfirmationDestToRewardsProcessingBottomSheetDialogFragmentDest(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_new_order_confirmation_dest_to_rewards_processing_bottom_sheet_dialog_fragment_dest)

    /**
     * This and the following global actions return whatever CheckoutNavGraphDirections builds,
     * with the same parameters.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Each parameter defaults to an empty string and is forwarded as given.
     */
    public fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(url, title, screen,
        videoName)

    public fun actionGlobalToTallaVanDest(): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = CheckoutNavGraphDirections.actionLegalContentDest(title, description,
        bodyTitle, bodySubtitle)

    /**
     * Defaults to false when the caller leaves the flag out.
     */
    public fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean =
        false): NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    /**
     * addressId defaults to null and showUpsMessage to false. Only formAddressParcelable must be
     * given.
     */
    public fun actionMelteNexDestToEditAddressDest(
      formAddressParcelable: FormAddress,
      addressId: String? = null,
      showUpsMessage: Boolean = false
    ): NavDirections = CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
        addressId, showUpsMessage)
  }
}
