/*
 * Builds the navigation request for the global web-view action. The factory stores four strings in
 * a private NavDirections object, which writes them to a fresh Bundle under the keys "url",
 * "title", "screen" and "videoName" each time arguments is read. Equality and hashing cover all
 * four strings in the same order.
 */
package app.directions

import android.os.Bundle
import com.valvirex.mobile.bananarepublic.R
import androidx.navigation.NavDirections

class WebViewDirections {

    companion object {

        /**
         * Unlike the constructor, this factory requires all four values, so the constructor
         * defaults are never used when the action is built through it.
         */
        fun toWebView(url: String, title: String, screen: String, videoName: String): NavDirections = GlobalWebViewAction(url, title, screen, videoName)
    }

    private class GlobalWebViewAction(private val url: String = "",
                                      private val title: String = "",
                                      private val screen: String = "",
                                      private val videoName: String = "") : NavDirections {
        override val actionId: Int = R.id.action_global_web_view_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putString("screen", this.screen)
                result.putString("videoName", this.videoName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalWebViewAction) return false
            if (this.url != other.url) return false
            if (this.title != other.title) return false
            if (this.screen != other.screen) return false
            return this.videoName == other.videoName
        }

        /**
         * The running value is multiplied by 31 before each field is added, so swapping two
         * different fields, such as title and screen, usually produces a different hash.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + screen.hashCode()
            result = 31 * result + videoName.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionGlobalWebViewDest(url=$url, title=$title, screen=$screen, videoName=$videoName)"
        }
    }
}
