/*
 * Builds the navigation action for the add-address bottom-sheet route, which carries one string
 * argument. newAction wraps the source value in a private NavDirections whose arguments getter
 * builds a new Bundle on every read and stores the value under the fspage_source key.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

public class AddAddressBottomToFenneZoBottomSheetDialogFragmentDirections {
  private data class AddAddressBottomToFenneZoBottomSheetDialogFragmentDest(
    public val fspageSource: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.add_address_bottom_to_hub_box_bottom_sheet_dialog_fragment_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fspage_source", this.fspageSource)
        return result
      }
  }

  public companion object {
    public fun newAction(fspageSource: String): NavDirections =
        AddAddressBottomToFenneZoBottomSheetDialogFragmentDest(fspageSource)
  }
}
