/*
 * Backs a debug settings row that opens an audience-picker dialog and keeps the chosen audience as
 * a persisted string. Callers push a choice through setSelectedAudience or clear it with
 * resetValue. Both persist first, then notify the change listener, refresh the summary and call
 * notifyChanged so the row redraws. getPersistedAudience returns only the raw stored value, null
 * when unset, while the summary and listener get the description instead.
 */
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
        setDialogLayoutResource(R.layout.fragment_ams_audience)
        setDialogTitle(context?.getString(R.string.backdoor_choose_audience))
        setTitle(context?.getString(R.string.backdoor_ams_audience))
        setIconSpaceReserved(false)
    }

    override fun onClick() {
        super.onClick()
        updateSummary()
    }

    /**
     * Ignores the XML default attribute and hands back the current stored audience, or the
     * description when none is stored.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any {
        return getPersistedValue()
    }

    private fun updateSummary() {
        setSummary(getPersistedValue())
    }

    // Falls back to the description while nothing is stored
    private fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        return getPersistedString(null)
    }

    private fun getDefaultSummary(): String {
        return context?.getString(R.string.backdoor_ams_audience_description).orEmpty()
    }

    fun getPersistedAudience(): String? {
        return getStoredValue()
    }

    fun setSelectedAudience(selectedAudience: String) {
        this.selectedAudience = selectedAudience
        persistString(selectedAudience)
        // Read after persistString(selectedAudience), so this and the summary see the value just passed in.
        callChangeListener(getPersistedValue())
        updateSummary()
        notifyChanged()
    }

    fun resetValue() {
        // Once null is persisted, getStoredValue reads null, so the listener and summary below
        // receive the description.
        persistString(null)
        callChangeListener(getPersistedValue())
        updateSummary()
        notifyChanged()
    }
}
