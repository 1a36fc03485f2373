/*
 * Handles a URI and returns a Boolean, optionally reporting a DeepLinkType through a callback that
 * does nothing by default.
 */
package com.valvirex.velmedex.config.linkhandler

import android.net.Uri
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel

interface LinkHandler {
    fun handleLink(uri: Uri, onDeepLink: (DeepLinkViewModel.DeepLinkType) -> Unit = {}): Boolean
}
