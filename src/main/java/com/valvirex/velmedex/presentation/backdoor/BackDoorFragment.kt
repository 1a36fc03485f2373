/*
 * Private constants: a logging source name, shared-preferences file suffix and folder name, three
 * locale codes, a locale preference key and flag, a picker dialog's request code and tag, and a
 * success message; the developer menu's fragment.
 */
package com.valvirex.velmedex.presentation.backdoor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.ext.showToast
import com.valvirex.velmedex.R
import com.valvirex.velmedex.di.containers.BackDoorContainer
import com.valvirex.velmedex.presentation.backdoor.amsdate.AmsDatePickerPreferenceDialogFragment
import com.valvirex.velmedex.presentation.backdoor.optimizely.experiment.OptimizelyExperimentsFragment
import com.valvirex.velmedex.presentation.backdoor.preference.AmsDatePickerPreference
import com.valvirex.velmedex.presentation.backdoor.preference.OptimizelyExperimentsPreference
import com.valvirex.velmedex.presentation.backdoor.preference.PreviewTypePreference
import com.valvirex.velmedex.presentation.backdoor.preference.SkuPreference
import com.valvirex.velmedex.presentation.backdoor.previewtype.PreviewTypePreferenceDialogFragment

private const val LOG_CALLED_FROM_VALUE = "BackDoorFragment"

private const val PREFERENCES_SUFFIX = "_preferences"

private const val SHARED_PREFS_DIR = "shared_prefs"

private const val LOCALE_FR_CA = "fr_CA"

private const val LOCALE_EN_CA = "en_CA"

private const val LOCALE_EN_US = "en_US"

private const val LOCALE_PREFERENCE = "locale_preference"

private const val LOCALE_CHANGED = true

/**
 * Every dialog opened from onDisplayPreferenceDialog gets this request code, whichever row opened
 * it.
 */
private const val AMS_PICKER_DIALOG_REQUEST_CODE = 0

/**
 * All of those dialogs are added with this tag.
 */
private const val AMS_PICKER_DIALOG_TAG = "AMS_PICKER_DIALOG_TAG"

/**
 * Each row built in onCreatePreferences takes one of these keys, and its dialog gets the same key
 * through newInstance.
 */
private const val PREVIEW_TYPE_KEY = "PREVIEW_TYPE_PREFERENCE"

private const val AMS_DATE_KEY = "AMS_DATE_PREFERENCE"

private const val SKU_KEY = "SKU_PREFERENCE"

private const val OPTIMIZELY_EXPERIMENTS_KEY = "OPTIMIZELY_EXPERIMENTS_PREFERENCE"

private const val RECOGNIZED_SUCCESS_MESSAGE = "Check Charles to see if you were moved to Recognized!"

/**
 * The developer menu (back_door_dest): a screen of back-door preferences. The SKU row adds a SKU
 * to the bag through BackDoorViewModel; the preview type, AMS date and Optimizely experiments rows
 * open their dialogs.
 */
class BackDoorFragment : PreferenceFragmentCompat() {

    /**
     * The container is created on first use, when the viewModels factory below reads it.
     */
    private val container by lazy { BackDoorContainer() }

    /**
     * The view model is scoped to this fragment, and the SKU row's submit is bound to its
     * addMagicSku.
     */
    private val viewModel: BackDoorViewModel by viewModels { container.backDoorViewModelFactory }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        // The screen is built in code rather than inflated from XML.
        val screen = preferenceManager.createPreferenceScreen(context)
        // Rows appear on screen in the order they are added here.
        screen.addPreference(PreviewTypePreference(context).apply { key = PREVIEW_TYPE_KEY })
        screen.addPreference(AmsDatePickerPreference(context).apply { key = AMS_DATE_KEY })
        screen.addPreference(SkuPreference(context, null).apply {
            key = SKU_KEY
            layoutResource = R.layout.item_backdoor_sku_preference
            // The bound reference evaluates viewModel here, so the view model is created during
            // onCreatePreferences.
            onSkuSubmit = viewModel::addMagicSku
        })
        screen.addPreference(OptimizelyExperimentsPreference(context).apply { key = OPTIMIZELY_EXPERIMENTS_KEY })
        // Assigning the screen makes the preference manager show these rows.
        preferenceScreen = screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so updates stop when the view is destroyed
        // and start again for a new view.
        viewModel.onItemAdded.observe(viewLifecycleOwner, FunctionObserver(::onItemAdded))
    }

    /**
     * true shows the added message and false the not-added one.
     */
    private fun onItemAdded(isAdded: Boolean) {
        requireContext().showToast(
            getString(if (isAdded) R.string.backdoor_sku_added else R.string.backdoor_sku_not_added)
        )
    }

    /**
     * Three preference types open their own dialog fragment, built with the preference's key. Any
     * other type falls back to the base behaviour and returns before the lines below.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        val dialog = when (preference) {
            is PreviewTypePreference -> PreviewTypePreferenceDialogFragment.newInstance(preference.key)
            is AmsDatePickerPreference -> AmsDatePickerPreferenceDialogFragment.newInstance(preference.key)
            is OptimizelyExperimentsPreference -> OptimizelyExperimentsFragment.newInstance(preference.key)
            else -> return super.onDisplayPreferenceDialog(preference)
        }
        // Setting the target fragment lets the dialog reach this fragment through
        // getTargetFragment. The deprecation warning is suppressed.
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(this, AMS_PICKER_DIALOG_REQUEST_CODE)
        // The dialog is shown on the parent fragment manager, the one that holds this fragment.
        dialog.show(parentFragmentManager, AMS_PICKER_DIALOG_TAG)
    }
}
