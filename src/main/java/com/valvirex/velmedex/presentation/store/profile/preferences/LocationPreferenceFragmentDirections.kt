/*
 * Builds the navigation from the location preference screen to a web view. It passes url, title,
 * screen and video name as string arguments. Every argument defaults to an empty string, so
 * callers give only what they need.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

class LocationPreferenceFragmentDirections private constructor() {
  private data class ActionLocationPreferenceDestToWebViewDest(
    private val url: String = "",
    private val title: String = "",
    private val screen: String = "",
    private val videoName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_location_preference_dest_to_web_view_dest

    /**
     * Writes all four keys on every read, so an argument the caller left out still appears in the
     * Bundle as an empty string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }

    override fun toString(): String =
        "ActionLocationPreferenceDestToWebViewDest(url=${this.url}," +
            " title=${this.title}, screen=${this.screen}," +
            " videoName=${this.videoName})"
  }

  companion object {
    /**
     * The defaults repeat those of the data class, so calling toWebView() with no arguments gives
     * four empty strings.
     */
    fun toWebView(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections =
        ActionLocationPreferenceDestToWebViewDest(url, title, screen, videoName)
  }
}
