/*
 * Supplies the current FullStory session URL, passing true to the lookup.
 */
package app.fullstory

import com.fullstory.FS
import app.session.SessionUrlProvider

class FullStorySessionUrlProvider : SessionUrlProvider {

    override fun getSessionUrl(): String? {
        return FS.getCurrentSessionURL(true)
    }
}
