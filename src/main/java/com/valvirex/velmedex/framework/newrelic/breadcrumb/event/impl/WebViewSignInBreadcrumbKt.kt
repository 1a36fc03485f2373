/*
 * File-private copies of the web view sign-in event name and its two attribute keys.
 */
@file:JvmName("WebViewSignInBreadcrumbKt")

package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

private const val WEB_VIEW_SIGN_IN_ERROR = "WebView sign in error"
private const val ERROR = "error"
private const val ERROR_MESSAGE = "error_message"
