/*
 * Builds NavDirections for three actions that leave the wallet destination: a web view, my
 * rewards, and the wallet gap cash super cash screen. Each action is a private class that holds
 * its arguments and reports its action id, and it packs those arguments into a fresh Bundle every
 * time they are read. Callers reach the actions only through the companion factory, which returns
 * the NavDirections interface and keeps the concrete classes hidden. Value equality on each action
 * lets two directions with the same arguments compare equal.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

class WalletNavDirections {
  private class ActionWalletDestToWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wallet_dest_to_web_view_dest

    /**
     * The Bundle keys must match the argument names the destination reads, and all four strings
     * are written every time, since none of them can be null.
     */
    public override val arguments: Bundle
      get() {
        val result: Bundle = Bundle()
        result.putString("url", this@ActionWalletDestToWebViewDest.url)
        result.putString("title", this@ActionWalletDestToWebViewDest.title)
        result.putString("screen", this@ActionWalletDestToWebViewDest.screen)
        result.putString("videoName", this@ActionWalletDestToWebViewDest.videoName)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionWalletDestToWebViewDest) return false
      if (this.url != other.url) return false
      if (this.title != other.title) return false
      if (this.screen != other.screen) return false
      if (this.videoName != other.videoName) return false
      return true
    }

    /**
     * Combines the four hashes in field order with multiplier 31, covering the same fields that
     * equals compares.
     */
    public override fun hashCode(): Int {
      var result = url.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + screen.hashCode()
      result = 31 * result + videoName.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionWalletDestToWebViewDest(url=${this.url}, title=${this.title}, screen=${this.screen}, videoName=${this.videoName})"
  }

  private class ActionWalletDestToMyRewardsDest(
    public val initialTab: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wallet_dest_to_my_rewards_dest

    public override val arguments: Bundle
      get() {
        val result: Bundle = Bundle()
        // A null initialTab is still put under its key, with a null value, rather than left out.
        result.putString("initialTab", this@ActionWalletDestToMyRewardsDest.initialTab)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionWalletDestToMyRewardsDest) return false
      if (this.initialTab != other.initialTab) return false
      return true
    }

    /**
     * Null hashes to 0, consistent with equals treating two null tabs as equal.
     */
    public override fun hashCode(): Int = initialTab?.hashCode() ?: 0

    public override fun toString(): String =
        "ActionWalletDestToMyRewardsDest(initialTab=${this.initialTab})"
  }

  private class ActionWalletDestToWalletGapCashSuperCashDest(
    public val action: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wallet_dest_to_wallet_gap_cash_super_cash_dest

    public override val arguments: Bundle
      get() {
        val result: Bundle = Bundle()
        // The value is stored with putInt, so the destination has to read it as an int.
        result.putInt("action", this@ActionWalletDestToWalletGapCashSuperCashDest.action)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionWalletDestToWalletGapCashSuperCashDest) return false
      if (this.action != other.action) return false
      return true
    }

    /**
     * The int itself serves as the hash, so, for example, action 3 hashes to 3.
     */
    public override fun hashCode(): Int = action

    public override fun toString(): String =
        "ActionWalletDestToWalletGapCashSuperCashDest(action=${this.action})"
  }

  /**
   * This factory is the only public way to create these directions, and its defaults mirror the
   * constructor defaults.
   */
  public companion object WalletNavDirectionsFactory {
    public fun toWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = ActionWalletDestToWebViewDest(url, title, screen, videoName)

    public fun toMyRewardsDest(initialTab: String? = null): NavDirections =
        ActionWalletDestToMyRewardsDest(initialTab)

    /**
     * action has no default, so every caller must pass it.
     */
    public fun toWalletGapCashSuperCashDest(action: Int): NavDirections =
        ActionWalletDestToWalletGapCashSuperCashDest(action)
  }
}
