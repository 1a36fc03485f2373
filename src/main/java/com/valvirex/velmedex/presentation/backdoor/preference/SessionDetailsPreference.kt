package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import androidx.preference.DialogPreference
import com.valvirex.mobile.bananarepublic.R

class SessionDetailsPreference(context: Context) : DialogPreference(context) {

    init {
        setupPreference()
    }

    private fun setupPreference() {
        R0(R.layout.session_details_preview)
        S0(l()?.getString(R.string.backdoor_session_details_title))
        F0(l()?.getString(R.string.backdoor_session_details_title))
        u0(false)
        // The summary is set once here. Nothing re-reads a stored value, so it stays fixed.
        C0(l()?.getString(R.string.backdoor_session_details_summary))
    }
}
