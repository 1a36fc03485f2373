package app.deeplink

import android.net.Uri
import deeplink.DeepLinkViewModel

interface DeeplinkHandler {
    /**
     * The uri may be null, and a Boolean must still be returned.
     */
    fun handleDeepLink(
        uri: Uri?,
        onDeepLink: (DeepLinkViewModel.DeepLinkTarget) -> Unit,
    ): Boolean
}
