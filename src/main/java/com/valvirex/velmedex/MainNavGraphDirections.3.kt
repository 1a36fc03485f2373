/*
 * Builds the argument Bundles for the global navigation actions. Each nested data class pairs a
 * fixed action ID with the values its destination reads. A navigation caller reads actionId and
 * then arguments. Because the constructor values are immutable, every read of arguments yields the
 * same contents. The string keys must match the argument names that each destination declares.
 */
package com.valvirex.velmedex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

// Navigation directions for the global actions of the main navigation graph.
class MainNavGraphDirections {
  /**
   * Both values default to null. putString still writes a key whose value is null, so the
   * destination can look up both keys even when nothing was passed.
   */
  private data class ActionGlobalDestToWalletRewardsDest(
    public val initialTab: String? = null,
    public val isOrganizationCheck: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_dest_to_wallet_rewards_dest

    /**
     * The getter builds a new Bundle on each access, so a caller can change the returned Bundle
     * without affecting this object or later reads.
     */
    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("initialTab", this.initialTab)
          result.putString("isOrganizationCheck", this.isOrganizationCheck)
          return result
      }
  }

  /**
   * All four strings default to empty rather than null, so a destination reading these keys never
   * gets null from this action.
   */
  private data class ActionGlobalDestToWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_dest_to_web_view_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("url", this.url)
          result.putString("title", this.title)
          result.putString("screen", this.screen)
          result.putString("videoName", this.videoName)
          return result
      }
  }

  /**
   * Defaults to false. putBoolean always writes the key, so the destination receives an explicit
   * value.
   */
  private data class ActionGlobalFeatureDest(
    public val forceAmsCall: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_feature_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("forceAmsCall", this.forceAmsCall)
          return result
      }
  }

  private data class ActionGlobalInformationDialogDest(
    public val dialogModel: DialogModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_information_dialog_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // The test checks the declared class DialogModel, not the runtime object, so the branch
          // is the same for every instance. Parcelable wins when both interfaces apply. If neither
          // applies, every read of arguments throws.
          if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java)) {
              result.putParcelable("dialogModel", this.dialogModel as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
              result.putSerializable("dialogModel", this.dialogModel as Serializable)
          } else {
              throw UnsupportedOperationException(DialogModel::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  private data class ActionGlobalInputDialogDest(
    public val dialogModel: DialogInputModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_input_dialog_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // This follows the same rule for DialogInputModel. It stores its model under the same
          // "dialogModel" key as the information dialog action.
          if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
              result.putParcelable("dialogModel", this.dialogModel as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
              result.putSerializable("dialogModel", this.dialogModel as Serializable)
          } else {
              throw UnsupportedOperationException(DialogInputModel::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  /**
   * Without arguments, the destination gets the fixed message shown here and a retryInterval of 5.
   * This code does not define a unit for that number.
   */
  private data class ActionGlobalKillswitchApiInactive(
    public val userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
    public val retryInterval: Int = 5,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_killswitch_api_inactive

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("userMessage", this.userMessage)
          result.putInt("retryInterval", this.retryInterval)
          return result
      }
  }

  /**
   * A single flag that defaults to false and is always written to the Bundle.
   */
  private data class ActionGlobalMyAccountDest(
    public val isCardSummaryDeeplink: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_my_account_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
          return result
      }
  }

  /**
   * Defaults to null. As with the wallet action, the key is written even when the value is null.
   */
  private data class ActionGlobalMyBagDest(
    public val fallbackUrl: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_my_bag_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("fallbackUrl", this.fallbackUrl)
          return result
      }
  }
}
