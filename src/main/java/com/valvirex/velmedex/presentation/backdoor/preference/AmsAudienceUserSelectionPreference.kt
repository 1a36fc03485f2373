package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.content.res.TypedArray
import androidx.preference.DialogPreference
import com.valvirex.mobile.bananarepublic.R

class AmsAudienceUserSelectionPreference(context: Context) : DialogPreference(context) {

    private var selectedAudience: String = ""

    init {
        setupPreference()
    }

    private fun setupPreference() {
        R0(R.layout.fragment_ams_audience)
        S0(l()?.getString(R.string.backdoor_choose_audience))
        F0(l()?.getString(R.string.backdoor_ams_audience))
        u0(false)
    }

    override fun P() {
        super.P()
        updateSummary()
    }

    /**
     * The TypedArray and index are ignored; the result is the stored text, or the description when
     * nothing is stored.
     */
    override fun W(a: TypedArray, index: Int): Any {
        return getPersistedValue()
    }

    private fun updateSummary() {
        C0(getPersistedValue())
    }

    // Falls back to the description while nothing is stored
    private fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        // Callers treat a null result as "nothing stored".
        return x(null)
    }

    private fun getDefaultSummary(): String {
        return l()?.getString(R.string.backdoor_ams_audience_description).orEmpty()
    }

    /**
     * Returns null rather than the description, so callers can tell an unset audience from a
     * chosen one.
     */
    fun getPersistedAudience(): String? {
        return getStoredValue()
    }

    fun setSelectedAudience(selectedAudience: String) {
        this.selectedAudience = selectedAudience
        h0(selectedAudience)
        // Read after h0(selectedAudience), so this and the summary see the value just passed in.
        b(getPersistedValue())
        updateSummary()
        M()
    }

    fun resetValue() {
        // Same steps as the setter, with null in place of a value.
        h0(null)
        b(getPersistedValue())
        updateSummary()
        M()
    }
}
