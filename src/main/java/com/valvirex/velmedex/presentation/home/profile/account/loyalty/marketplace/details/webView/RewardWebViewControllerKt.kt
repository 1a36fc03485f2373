/*
 * Holds the shared string keys for the reward WebView bridge: the event names the page sends in
 * eventName, the targetUrl field, the dataForIframe wrapper for outgoing headers, and the
 * AndroidInterface name under which the bridge is exposed.
 */
@file:JvmName("RewardWebViewControllerKt")

package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView

internal const val LOG_TAG = "RewardWebView"
internal const val DATA_FOR_IFRAME = "dataForIframe"
internal const val LOADED = "loaded"
internal const val SUCCESS = "success"
internal const val ERROR = "error"
internal const val ABORT = "abort"
internal const val CLOSE = "close"
internal const val URL_CLICKED = "url_clicked"
internal const val EVENT_NAME = "eventName"
internal const val TARGET_URL = "targetUrl"
internal const val ANDROID_INTERFACE = "AndroidInterface"
