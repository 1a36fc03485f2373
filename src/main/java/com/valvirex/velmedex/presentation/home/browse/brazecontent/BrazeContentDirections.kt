/*
 * Describes one navigation action, from the braze content destination to the web view destination,
 * carrying four string arguments. Callers use the companion factory, which returns the private
 * action class as NavDirections, so only its action id and argument bundle can be reached.
 */
package com.valvirex.velmedex.presentation.home.browse.brazecontent

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

class BrazeContentDirections {
    private data class ActionBrazeContentDestToWebViewDest(
        val url: String = "",
        val title: String = "",
        val screen: String = "",
        val videoName: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_braze_content_dest_to_web_view_dest

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so edits to one returned bundle never reach
                // later reads.
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putString("screen", this.screen)
                result.putString("videoName", this.videoName)
                return result
            }
    }

    companion object {
        fun actionBrazeContentDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections =
            ActionBrazeContentDestToWebViewDest(
                url,
                title,
                screen,
                videoName
            )
    }
}
