/*
 * Declares the setup contract for the card-application web view: binding a ViewModel and attaching
 * and initialising a WebView.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard.delegate

import android.webkit.WebView
import com.valvirex.wallet.barclays.app.presentation.card.applyCard.ApplyCardWebViewViewModel

internal interface ApplyCardWebViewController {
    fun attachViewModel(
        viewModel: ApplyCardWebViewViewModel
    )

    fun attachAndInitWebView(webView: WebView)
}
