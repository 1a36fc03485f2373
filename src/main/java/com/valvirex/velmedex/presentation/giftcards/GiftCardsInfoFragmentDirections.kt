/*
 * Builds the Navigation NavDirections for the three actions leaving the gift cards info screen:
 * one to a webview and two to search destinations. Callers go through the companion factories
 * only, and each factory returns a private immutable action. The action's actionId picks the graph
 * edge, and its arguments getter packs the fields into a fresh Bundle under fixed string keys. The
 * receiving destinations must read those same keys, so a key renamed on only one side breaks the
 * hand-off. Value equality lets two actions with equal fields count as the same request.
 */
package com.valvirex.velmedex.presentation.giftcards

import android.os.Bundle
import com.valvirex.mobile.bananarepublic.R
import androidx.navigation.NavDirections

/**
 * The private constructor keeps outside code from creating this class; it only hosts the action
 * types and the companion factories.
 */
public class GiftCardsInfoFragmentDirections private constructor() {
  private class ToWebviewAction(
    private val url: String = "",
    private val title: String = "",
    private val screen: String = "",
    private val videoName: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_gift_cards_info_to_webview

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never alters the action.
     * Empty-string defaults are still put, so all four keys are always present.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this@ToWebviewAction.url)
      result.putString("title", this@ToWebviewAction.title)
      result.putString("screen", this@ToWebviewAction.screen)
      result.putString("videoName", this@ToWebviewAction.videoName)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToWebviewAction

      if (url != other.url) return false
      if (title != other.title) return false
      if (screen != other.screen) return false
      if (videoName != other.videoName) return false

      return true
    }

    public override fun hashCode(): Int {
      // Folds the four fields in the same order and set that equals compares, so actions that are
      // equal also hash equally.
      var result = url.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + screen.hashCode()
      result = 31 * result + videoName.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGiftCardsInfoToWebview(url=$url, title=$title, screen=$screen, videoName=$videoName)"
  }

  private class ToSearchDarkDestAction(
    private val fromProductList: Boolean = false,
    private val searchSource: String = ""
  ) : NavDirections {
    /**
     * Uses the same argument keys as ToSearchDestAction, and only actionId differs. The two search
     * actions never compare equal even with identical fields, because equals also requires the
     * same class.
     */
    override val actionId: Int get() = R.id.action_gift_cards_info_to_search_dark_dest

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromProductList", this@ToSearchDarkDestAction.fromProductList)
      result.putString("searchSource", this@ToSearchDarkDestAction.searchSource)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToSearchDarkDestAction

      if (fromProductList != other.fromProductList) return false
      if (searchSource != other.searchSource) return false

      return true
    }

    public override fun hashCode(): Int {
      // Boolean.hashCode is 1231 for true and 1237 for false, and "".hashCode() is 0, so (true,
      // "") hashes to 31 * 1231 + 0 = 38161.
      var result = fromProductList.hashCode()
      result = 31 * result + searchSource.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGiftCardsInfoToSearchDarkDest(fromProductList=$fromProductList, searchSource=$searchSource)"
  }

  private class ToSearchDestAction(
    private val fromProductList: Boolean = false,
    private val searchSource: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_gift_cards_info_to_search_dest

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromProductList", this@ToSearchDestAction.fromProductList)
      result.putString("searchSource", this@ToSearchDestAction.searchSource)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToSearchDestAction

      if (fromProductList != other.fromProductList) return false
      if (searchSource != other.searchSource) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = fromProductList.hashCode()
      result = 31 * result + searchSource.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGiftCardsInfoToSearchDest(fromProductList=$fromProductList, searchSource=$searchSource)"
  }

  public companion object {
    /**
     * Every parameter defaults to an empty string, so a call with no arguments still yields four
     * present, empty keys rather than absent ones.
     */
    public fun actionToWebview(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ToWebviewAction(url, title, screen, videoName)

    public fun actionToSearchDarkDest(fromProductList: Boolean = false, searchSource: String = "" ):
        NavDirections = ToSearchDarkDestAction(fromProductList, searchSource)

    public fun actionToSearchDest(fromProductList: Boolean = false, searchSource: String = ""):
        NavDirections = ToSearchDestAction(fromProductList, searchSource)
  }
}
