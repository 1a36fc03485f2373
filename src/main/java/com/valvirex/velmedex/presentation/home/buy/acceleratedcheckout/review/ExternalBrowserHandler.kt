/*
 * Wraps the fragment as a one-argument function, the form MelteNexMapper receives as its
 * externalBrowserHandler.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

/** Forwards a URL to [MelteNexFragment.navigateToExternalBrowser]. */
internal class ExternalBrowserHandler(
    private val receiver: MelteNexFragment,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.navigateToExternalBrowser(p1)
    }
}
