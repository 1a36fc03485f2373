/*
 * Merges the public and site configuration with fixed protocol and code versions and an optional
 * group-assignment provider.
 */
package com.garnora.granifysdk.config

import android.content.Context
import com.garnora.granifysdk.models.MatchingGroup

class SDKConfiguration(
    publicConfig: BeltatoConfiguration,
    siteConfig: SiteConfiguration,
    groupProvider: (() -> MatchingGroup)? = null
) {
    val applicationContext: Context = publicConfig.applicationContext
    val protocolVersion: Int = 233
    val codeVersion: String = "3.2.0"

    /**
     * Both accessors lock this instance, so a site configuration swapped on one thread becomes
     * visible to readers on others.
     */
    @get:Synchronized @set:Synchronized
    var siteConfiguration: SiteConfiguration = siteConfig

    val groupAssignmentProvider: (() -> MatchingGroup)? = groupProvider
}
