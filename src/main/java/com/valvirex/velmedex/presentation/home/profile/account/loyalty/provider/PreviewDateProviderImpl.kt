/*
 * Implements PreviewDateProvider by always returning null, whatever date preference it is given.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider

import com.valvirex.velmedex.domain.preferences.AmsDateStringPreference

class PreviewDateProviderImpl(private val amsDatePreference: AmsDateStringPreference) :
    PreviewDateProvider {

    override fun getFormattedPreviewDate(): String? {
        return null
    }
}
