/*
 * Private top-level constants for web view loading, video handling, the accessibility delay and
 * profile links; being private, they are visible only inside this file, and JvmName sets the Java
 * class that holds them.
 */
@file:JvmName("WebViewActivityKt")

package com.valvirex.velmedex.presentation.webview

private const val PREFIX_HTML = "<html><head></head><body>"

private const val CONTENT_TYPE = "text/html"
private const val EMPTY_STRING = ""
private const val ENCODING = "utf-8"
private const val COMPLETED_PROGRESS = 100
private const val CONTENT_NOT_LOADED = "The content cannot be loaded"

private const val VIDEO_INTERFACE = "videoInterface"
private const val MP4_EXTENSION = ".mp4"
private const val ACCESSIBILITY_DELAY = 500L

private const val FB_PRE_FIX = "fb://"
private const val FB_HOST = "profile"
private const val LOG_URL_EMPTY = "Url must not be empty"
