/*
 * Callback for in-app message button links with an https scheme.
 */
package com.velmedex.notifications

interface InAppMessageWebUrlHandler {
    fun handleUrl(url: String)
}
