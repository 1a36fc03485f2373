/*
 * Builds the navigation actions that leave the rewards container screen: to the wallet, to a web
 * view, and to promo-code entry. Each action is a private data class implementing NavDirections,
 * and callers can create one only through the companion factories. Each time arguments is read,
 * the action packs its fields into a new Bundle under fixed keys, which must match the argument
 * names on the destinations.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

class MyRewardsContainerFragmentDirections private constructor() {
  private data class ActionMyRewardsDestToWalletDest(
    public val isCardSummaryDeeplink: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_my_rewards_dest_to_wallet_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
        return result
      }
  }

  /**
   * All four fields default to empty strings, so webViewDestAction() with no arguments still puts
   * four empty strings into the Bundle.
   */
  private data class ActionMyRewardsDestToWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_my_rewards_dest_to_web_view_dest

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

  private data class ActionMyRewardsDesToAddCodePromo(
    public val scenario: PromoRewardsScenario,
    public val screen: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_my_rewards_des_to_add_code_promo

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the class, not the instance: a Parcelable PromoRewardsScenario goes
        // in through putParcelable, otherwise a Serializable one through putSerializable, and
        // enums are Serializable, so they take the second branch.
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
          result.putParcelable("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
          result.putSerializable("scenario", this.scenario as Serializable)
        } else {
          // This fails only when arguments is read during navigation, not when addCodePromoAction
          // builds the action.
          throw UnsupportedOperationException(PromoRewardsScenario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("screen", this.screen)
        return result
      }
  }

  public companion object {
    public fun walletDestAction(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionMyRewardsDestToWalletDest(isCardSummaryDeeplink)

    public fun webViewDestAction(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = ActionMyRewardsDestToWebViewDest(url, title, screen, videoName)

    /**
     * Unlike the other two factories, both parameters are required because the action class gives
     * them no defaults.
     */
    public fun addCodePromoAction(scenario: PromoRewardsScenario, screen: String): NavDirections =
        ActionMyRewardsDesToAddCodePromo(scenario, screen)
  }
}
