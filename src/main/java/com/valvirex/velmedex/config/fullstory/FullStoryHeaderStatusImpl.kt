/*
 * Supplies the network layer's FullStory header value by returning FullStory's current session
 * URL.
 */
package com.valvirex.velmedex.config.fullstory

import com.fullstory.FS
import com.valvirex.velmedex.framework.network.FullStoryHeaderStatus

class FullStoryHeaderStatusImpl : FullStoryHeaderStatus {
    override fun getFullStoryHeaderValue(): String? = FS.getCurrentSessionURL(true)
}
