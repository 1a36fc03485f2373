/*
 * Navigation directions from the Super Cash wallet screen to the web view destination.
 * newWebViewAction wraps its four strings in a private NavDirections that carries a fixed action
 * id and packs the strings into a Bundle.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valvirex.mobile.bananarepublic.R

/**
 * The private constructor leaves the companion as the only entry point.
 */
public class WalletGapCashDirections private constructor() {
  public companion object {
    /**
     * Any argument left out is sent as an empty string, never as null.
     */
    public fun newWebViewAction(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = ActionWalletGapCashSuperCashDestToWebViewDest(url, title, screen, videoName)

    private class ActionWalletGapCashSuperCashDestToWebViewDest(
      private val url: String = "",
      private val title: String = "",
      private val screen: String = "",
      private val videoName: String = "",
    ) : NavDirections {

      // Value equality over all four strings; the exact-class check keeps instances of other
      // classes from ever matching.
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionWalletGapCashSuperCashDestToWebViewDest

        if (url != other.url) return false
        if (title != other.title) return false
        if (screen != other.screen) return false
        if (videoName != other.videoName) return false

        return true
      }

      // Combines the four string hashes with the usual multiplier of 31, so equal instances always
      // produce equal hashes.
      public override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + screen.hashCode()
        result = 31 * result + videoName.hashCode()
        return result
      }

      public override fun toString(): String {
        return "ActionWalletGapCashSuperCashDestToWebViewDest(url=" + url + ", title=" + title +
            ", screen=" + screen + ", videoName=" + videoName + ")"
      }

      // Resource id of the navigation action from the Super Cash destination to the web view
      // destination.
      public override val actionId: Int = R.id.action_wallet_gap_cash_super_cash_dest_to_web_view_dest

      // Builds a new Bundle on each read, keyed "url", "title", "screen" and "videoName".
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
  }
}
