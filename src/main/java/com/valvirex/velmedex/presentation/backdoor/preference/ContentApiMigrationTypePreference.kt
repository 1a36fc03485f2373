/*
 * A dialog preference for choosing the content API migration type. The chosen string is written
 * both to this preference's own storage and through ContentApiTypePreferenceImpl. The summary
 * shows the stored value, or the title text when nothing is stored. Saving and clearing follow the
 * same order: update both stores, tell the change listener, recompute the summary, then call
 * notifyChanged so the row redraws.
 */
package com.valvirex.velmedex.presentation.backdoor.preference

import android.content.Context
import android.content.res.TypedArray
import androidx.preference.DialogPreference
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.preferences.impl.ContentApiTypePreferenceImpl

class ContentApiMigrationTypePreference (context: Context) : DialogPreference(context) {
    private var prefContext: Context? = null

    init {
        prefContext = context
        initUiElements()
    }

    private fun initUiElements() {
        dialogLayoutResource = R.layout.migration_ampliance_type
        dialogTitle = context?.getString(R.string.backdoor_select_migration_type)
        title = context?.getString(R.string.backdoor_migration_type_title)

        isIconSpaceReserved = false
    }

    override fun onAttached() {
        super.onAttached()
        summary = getSummaryLabel()
    }

    private fun getSummaryLabel(): String {
        val persistedString = getPersistedString()
        // With no stored value, the summary falls back to the title string rather than staying
        // blank.
        return persistedString ?: getDefaultDescriptionString()
    }

    private fun getPersistedString(): String? = getPersistedString(null)

    private fun getDefaultDescriptionString(): String =
        context?.getString(R.string.backdoor_migration_type_title) ?: ""

    /**
     * The XML default is ignored; the default is the current summary label instead.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? {
        return getSummaryLabel()
    }

    //return the selected migration type
    fun getSelectedContentApiMigrationTypeString(): String? {
        return getPersistedString()
    }

    //save the values and update summary
    fun persistValues(migrationType: String) {
        //save to preferences
        persistString(migrationType)
        ContentApiTypePreferenceImpl(context).saveContentApiMigrationType(migrationType)

        //notify change listener with the new summary label
        callChangeListener(getSummaryLabel())

        updateSummary()
        notifyChanged()
    }

    //update summary label
    private fun updateSummary() {
        summary = getSummaryLabel()
    }

    fun clearValues() {
        //clear preferences
        persistString(null)
        ContentApiTypePreferenceImpl(context).clearSharedPref()

        //notify change listener with the new summary label
        callChangeListener(getSummaryLabel())
        updateSummary()
        notifyChanged()
    }
}
