/*
 * Declares web view constants: the public POST_DATA_FORM key, plus private HTML prefix, MIME type,
 * charset, error text, delay and full-progress values.
 */
@file:JvmName("WebViewActivityKt")

package com.valvirex.wallet.barclays.app.presentation

const val POST_DATA_FORM = "POST_DATA_FORM"

private const val PREFIX_HTML = "<html><head></head><body>"
private const val ERROR_MESSAGE_URL_NOT_VALID = "Url not valid"
private const val CONTENT_TYPE = "text/html"
private const val ENCODING = "utf-8"

private const val ACCESSIBILITY_DELAY = 500L
private const val COMPLETED_PROGRESS = 100
