/*
 * Builds the navigation actions that leave the account screen, with one factory in the companion
 * object per target. Targets without inputs use ActionOnlyNavDirections, which carries only an
 * action id. Targets with inputs get a private data class whose arguments getter packs its fields
 * into a Bundle. Callers only ever see the NavDirections interface, so code holding a result
 * reaches just its action id and Bundle.
 */
package com.valvirex.velmedex.presentation.home.profile.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

/**
 * The private constructor leaves the companion factories as the only entry point, and no instance
 * of this class is ever created.
 */
class AccountFragmentDirections private constructor() {
  /**
   * Equality and hashCode come from the two fields, so directions built with the same inputs
   * compare equal.
   */
  private data class ActionAccountDestToMyFavoritesDest(
    public val comesFromPLP: Boolean = false,
    public val comesFromScreen: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account_dest_to_my_favorites_dest

    public override val arguments: Bundle
      get() {
        // Each read of arguments builds a fresh Bundle, so edits to one returned Bundle never show
        // up in later reads.
        val result = Bundle()
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        // A null comesFromScreen is stored as a null entry under its key rather than being left
        // out.
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
      }
  }

  private data class ActionAccountDestToResetPasswordDest(
    public val isMustResetPassword: Boolean = false,
    public val showToolbar: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account_dest_to_reset_password_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both flags are always written, so the receiving side finds false rather than a missing
        // key when the defaults were kept.
        result.putBoolean("isMustResetPassword", this.isMustResetPassword)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
      }
  }

  private data class ActionAccountDestToWalletDest(
    public val isCardSummaryDeeplink: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account_dest_to_wallet_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
        return result
      }
  }

  private data class ActionAccountDestToWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account_dest_to_web_view_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // All four strings are written even when left at their defaults, so every key is present
        // in the Bundle.
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  public companion object {
    /**
     * Only this factory and myFavorites, webView and resetPassword pass caller values; the rest
     * return ActionOnlyNavDirections with no caller arguments.
     */
    public fun wallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionAccountDestToWalletDest(isCardSummaryDeeplink = isCardSummaryDeeplink)

    public fun paymentMethods(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_payment_methods_dest)

    public fun addresses(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_addressesFragment)

    public fun myFavorites(comesFromPLP: Boolean = false, comesFromScreen: String? = null):
        NavDirections = ActionAccountDestToMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun myOrders(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_my_orders_graph)

    public fun buyItAgain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_buy_it_again_dest)

    public fun accountSecurity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_account_security_dest)

    /**
     * The values are passed to the constructor by position and all four are strings, so reordering
     * parameters here or in the data class would compile yet swap url, title, screen and
     * videoName.
     */
    public fun webView(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionAccountDestToWebViewDest(url, title, screen, videoName)

    public fun storeLocator(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_store_locator_dest)

    public fun customerService(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_customer_service_dest)

    public fun biometricsPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_biometrics_password_dest)

    /**
     * Both Booleans are passed by position, so a swapped order would still compile but invert
     * their meaning.
     */
    public fun resetPassword(isMustResetPassword: Boolean = false, showToolbar: Boolean = false):
        NavDirections = ActionAccountDestToResetPasswordDest(isMustResetPassword, showToolbar)
  }
}
