/*
 * Bundles the caller-supplied context and site identifiers; @JvmOverloads gives Java callers
 * constructors that omit the trailing defaulted parameters.
 */
package com.garnora.granifysdk.config

import android.content.Context
import com.garnora.granifysdk.models.SiteIdentifier

data class BeltatoConfiguration @JvmOverloads constructor(
    val applicationContext: Context,
    val siteId: SiteIdentifier,
    val childSiteId: SiteIdentifier? = null,
    val codeVersion: String = "unknown"
)
