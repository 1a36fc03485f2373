package com.valvirex.velmedex.presentation.backdoor.amsaudience

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat
import app.ams2.AmsAudience
import app.prefs.AudiencePrefs
import com.valvirex.velmedex.databinding.FragmentAmsAudienceBinding
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.velmedex.presentation.backdoor.preference.AmsAudienceUserSelectionPreference
import com.valvirex.mobile.bananarepublic.R

/**
 *
 * Preference dialog fragment that lets the user select audiences for an [AmsAudienceUserSelectionPreference]
 *
 * */
class AmsAudienceSelectorFragment : PreferenceDialogFragmentCompat() {
    companion object {
        /**
         *
         * Creates an instance of the [AmsAudienceSelectorFragment] fragment
         * using the [preferenceKey] provided
         *
         * */
        fun newInstance(preferenceKey: String): AmsAudienceSelectorFragment {
            // PreferenceDialogFragmentCompat reads the "key" argument to find its preference.
            val fragment = AmsAudienceSelectorFragment()
            fragment.arguments = bundleOf(
                "key" to preferenceKey
            )
            return fragment
        }
    }

    // Indicates if the Reset button was clicked
    private var resetRequested: Boolean = false

    // View binding for the current view
    private var binding: FragmentAmsAudienceBinding? = null

    private val audienceProvider by lazy {
        AudiencePrefs(requireContext())
    }

    private val audienceList = arrayListOf<AmsAudience>()

    /**
     * Server audiences all start unselected; markSelected later flips the ones that match the
     * saved labels.
     */
    private fun addServerAudiences(serverAudienceList: List<String>?) {
        serverAudienceList?.forEach {
            audienceList.add(AmsAudience(it, false))
        }
    }

    private fun parseLocalAudiences(localAudienceList: List<String>?): ArrayList<AmsAudience> {
        val array = ArrayList<AmsAudience>()
        localAudienceList?.forEach {
            array.add(AmsAudience(it, true))
        }
        return array
    }

    /**
     * Only the whole string is trimmed, then empty pieces are dropped: " a,,b " gives ["a", "b"],
     * while "a, b" gives ["a", " b"].
     */
    private fun parseSavedAudiences(savedAudString: String): List<String> {
        return savedAudString.trim().splitToSequence(",").filter { it.isNotEmpty() }.toList()
    }

    /**
     *
     * Simple helper method that casts [getPreference] to a [AmsAudienceUserSelectionPreference].
     *
     * */
    private fun getUserSelectionPreference(): AmsAudienceUserSelectionPreference =
        preference as AmsAudienceUserSelectionPreference

    /**
     * This runs from onCreate, before onBindDialogView, so audienceList is complete when the
     * selector view reads it. A fresh start uses the persisted comma list; a recreation uses the
     * saved-state string.
     */
    private fun restoreSelections(savedInstanceState: Bundle?) {
        addServerAudiences(audienceProvider.getAudience())
        if (savedInstanceState == null) {
            getUserSelectionPreference().getPersistedAudience()?.let { selectedStr ->
                markSelected(parseLocalAudiences(parseSavedAudiences(selectedStr)))
            }
        } else {
            markSelected(
                parseLocalAudiences(
                    parseSavedAudiences(
                        savedInstanceState.getString("LIST_SAVE_INSTANCE_KEY")
                            .toString()
                    )
                )
            )
        }
    }

    /**
     * Labels match ignoring case. Saved labels that are not in the server list are dropped, and
     * duplicates simply re-mark the same item.
     */
    private fun markSelected(localAudienceList: ArrayList<AmsAudience>) {
        for (localAudience in localAudienceList) {
            for (audience in audienceList) {
                if (localAudience.label.equals(audience.label, ignoreCase = true)) {
                    audience.selected = true
                }
            }
        }
    }

    /**
     *
     * Set the Dialog view for the Fragment using binding
     *
     * */
    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)

        binding = FragmentAmsAudienceBinding.bind(view)
        setupList()
    }

    /**
     * clearViews must run first and the list must be set before selectorType, because setting
     * selectorType builds option views from the current list.
     */
    private fun setupList() {
        requireBinding().selectorView.clearViews()
        requireBinding().selectorView.amsAudienceList = audienceList
        requireBinding().selectorView.selectorType = SelectorType.MULTIPLE
    }

    /**
     *
     * This method is called when the Dialog is closed.
     *
     * If "positiveResult" is true it means the dialog was closed with a
     * "Ok" response, otherwise it was canceled, closed or dismissed.
     *
     * @param positiveResult Indicates if the Dialog was positively closed or not.
     *
     * */
    override fun onDialogClosed(positiveResult: Boolean) {
        // The selector's list is this fragment's audienceList, so check-box toggles are already
        // applied. Selected labels are joined in list order, for example ["a", "b"] becomes "a,b",
        // and no selection gives an empty string.
        if (positiveResult) {
            val list = arrayListOf<String>()
            requireBinding().selectorView.amsAudienceList.forEach {
                if (it.selected) {
                    list.add(it.label)
                }
            }
            getUserSelectionPreference().setSelectedAudience(list.joinToString(","))
        } else {
            // The neutral Reset button closes the dialog with a non-positive result, so reset is
            // handled in this branch.
            if (resetRequested) {
                getUserSelectionPreference().resetValue()
            }
        }
    }

    /**
     *
     * Called with the [AlertDialog.Builder] right before the Dialog is created.
     *
     * @param builder Instance of the [AlertDialog.Builder] used to create the Dialog.
     *
     * */
    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        // Add Reset button to the Dialog
        builder.setNeutralButton(R.string.backdoor_forced_date_dialog_reset) { _, _ ->
            resetRequested = true
        }
    }

    /**
     *
     * Returns the view binding, throwing if it is not set.
     *
     * */
    fun requireBinding(): FragmentAmsAudienceBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreSelections(savedInstanceState)
    }

    /**
     *
     * Makes sure the binding is set to `null`.
     *
     * */
    override fun onDestroy() {
        super.onDestroy()
        // After this, requireBinding throws until onBindDialogView binds a new view.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val listStr = audienceList.filter { it.selected }.joinToString(",") { it.label }
        outState.putString("LIST_SAVE_INSTANCE_KEY", listStr)
    }
}
