/*
 * Turns off every WebSettings flag that lets loaded pages reach local files or content.
 */
package com.valvirex.common.utils.webview

import android.webkit.WebSettings

fun WebSettings.disableAccessToLocalResources() {
    allowFileAccess = false
    allowContentAccess = false
    allowFileAccessFromFileURLs = false
    allowUniversalAccessFromFileURLs = false
}
