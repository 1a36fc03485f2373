/*
 * Backs a debug settings row that opens an experiments dialog; it reads a persisted string for its
 * summary but defines no setter or reset of its own.
 */
package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.content.res.TypedArray
import androidx.preference.DialogPreference
import com.valvirex.mobile.bananarepublic.R

class OptimizelyExperimentsPreference(
    context: Context
) : DialogPreference(context) {

    init {
        setupPreference()
    }

    private fun setupPreference() {
        setDialogLayoutResource(R.layout.experiments_fragment)
        setDialogTitle(context?.getString(R.string.backdoor_select_optimizely_audience))
        setTitle(context?.getString(R.string.backdoor_optimizely_experiment_title))
        setIconSpaceReserved(false)
    }

    override fun onClick() {
        super.onClick()
        // The summary is refreshed only when the row is tapped, showing the stored value or, when
        // unset, the description.
        setSummary(getPersistedValue())
    }

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any {
        // Supplies the stored value or the description instead of the XML default attribute.
        return getPersistedValue()
    }

    // Falls back to the description while nothing is stored
    private fun getPersistedValue(): String {
        return getStoredValue() ?: getDefaultSummary()
    }

    private fun getStoredValue(): String? {
        return getPersistedString(null)
    }

    private fun getDefaultSummary(): String {
        return context?.getString(R.string.backdoor_optimizely_experiments_description).orEmpty()
    }
}
