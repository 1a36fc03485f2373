/*
 * Backs a debug settings row that opens a session details dialog; it stores nothing, and its title
 * and summary are fixed strings set once at construction.
 */
package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import androidx.preference.DialogPreference
import com.valvirex.mobile.bananarepublic.R

class SessionDetailsPreference(context: Context) : DialogPreference(context) {

    init {
        setupPreference()
    }

    private fun setupPreference() {
        setDialogLayoutResource(R.layout.session_details_preview)
        setDialogTitle(context?.getString(R.string.backdoor_session_details_title))
        setTitle(context?.getString(R.string.backdoor_session_details_title))
        setIconSpaceReserved(false)
        setSummary(context?.getString(R.string.backdoor_session_details_summary))
    }
}
