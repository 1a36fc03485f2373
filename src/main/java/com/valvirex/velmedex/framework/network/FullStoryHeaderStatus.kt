/*
 * Declares one method that returns the FullStory header value as a string.
 */
package com.valvirex.velmedex.framework.network

interface FullStoryHeaderStatus {
    fun getFullStoryHeaderValue(): String?
}
