/*
 * Contract for supplying a formatted preview date string, or null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider

interface PreviewDateProvider {
    fun getFormattedPreviewDate(): String?

}
