/*
 * Shows a preference dialog that lists each Optimizely experiment with its variations, flagging
 * the active one, and forces or clears variations when the dialog closes. On bind it reads a JSON
 * snapshot of the variations from shared preferences and builds one from the live Optimizely
 * config only when no snapshot is stored. On the positive button each variation the adapter
 * reports is forced. After the neutral reset button, the forced variations for those same
 * experiments are cleared. Either change starts a background rebuild of the snapshot, which is
 * then written back on the main thread.
 */
package com.valvirex.velmedex.presentation.backdoor.optimizely.experiment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.ExperimentsFragmentBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OptimizelyExperimentsFragment : PreferenceDialogFragmentCompat() {
    private val appConfig by lazy { AppConfig.getOrCreate(requireContext()) }
    private val experimentsState by lazy { appConfig.getExperimentState() }
    private val optimizelyManager by lazy { appConfig.featureFlagService }
    private val variationItemsKey = "variationItems"
    private val prefsName = "AppPrefs"

    /**
     * Set only by the neutral button's handler and read in onDialogClosed to tell a reset apart
     * from a plain cancel.
     */
    private var resetRequested: Boolean = false
    private var variations = HashMap<String, ArrayList<CustomOptimizelyVariation>>()
    lateinit var experimentTitleList: List<String>
    lateinit var experimentsListAdapter: ExperimentsAdapter
    lateinit var experimentsListView: ExpandableListView
    private var _binding: ExperimentsFragmentBinding? = null
    /**
     * Throws if read before onBindDialogView has set the backing field.
     */
    val binding: ExperimentsFragmentBinding
        get() = _binding!!

    companion object {
        fun newInstance(preferenceKey: String): OptimizelyExperimentsFragment =
            OptimizelyExperimentsFragment().apply {
                // The base preference dialog reads the preference key from the argument named
                // "key".
                arguments = bundleOf("key" to preferenceKey)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Takes the context as a parameter so the later save does not need requireContext() once the
     * dialog may be gone; the scope is not tied to the fragment's lifecycle.
     */
    fun fetchAndSaveVariations(ctx: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            val variationItems = fetchVariationItems()
            withContext(Dispatchers.Main) {
                saveVariations(ctx, variationItems)
            }
        }
    }

    /**
     * Overwrites the whole stored snapshot under one key; apply() writes to disk asynchronously.
     */
    fun saveVariations(
        context: Context,
        variationItems: HashMap<String, ArrayList<CustomOptimizelyVariation>>
    ) {
        val sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(variationItems)
        editor.putString(variationItemsKey, json)
        editor.apply()
    }

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        _binding = ExperimentsFragmentBinding.bind(view)
        setupViews()
    }

    fun setupViews() {
        experimentsListView = binding.expandableListView

        // Retrieve the variations from SharedPreferences
        val loadedVariations = loadSavedVariations()

        // If loadedVariations is null, use the data from fetchVariationItems
        val variationsToUse = loadedVariations ?: fetchVariationItems()

        // Update the variations property and the experimentTitleList accordingly
        variations = variationsToUse
        // Titles follow the HashMap's key iteration order, so the list order is not sorted.
        experimentTitleList = ArrayList(variations.keys)

        experimentsListAdapter =
            ExperimentsAdapter(requireContext(), experimentTitleList, variations)
        experimentsListView.setAdapter(experimentsListAdapter)
    }

    private fun loadSavedVariations(): HashMap<String, ArrayList<CustomOptimizelyVariation>>? {
        val sharedPreferences = requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val json = sharedPreferences.getString(variationItemsKey, null)
        return if (json != null) {
            val gson = Gson()
            val typeToken = object : TypeToken<HashMap<String, ArrayList<CustomOptimizelyVariation>>>() {}
            // The TypeToken keeps the generic element type. Without it, Gson would build maps
            // instead of CustomOptimizelyVariation objects.
            gson.fromJson(json, typeToken.type)
        } else {
            null
        }
    }

    private fun fetchVariationItems(): HashMap<String, ArrayList<CustomOptimizelyVariation>> {
        // The cast fails if the service returns null or another type.
        val optimizelyConfig = optimizelyManager.getOptimizelyConfig() as OptimizelyConfig
        val variationItems = HashMap<String, ArrayList<CustomOptimizelyVariation>>()

        // Every experiment gets an entry, even if its variation list stays empty.
        for (experimentKey in optimizelyConfig.experimentsMap.keys) {
            val optimizelyExperiment = optimizelyConfig.experimentsMap[experimentKey]
            val tempList = ArrayList<CustomOptimizelyVariation>()

            // Get the activated variation
            val activatedVariation = optimizelyManager.getActiveVariation(experimentKey)

            if (optimizelyExperiment != null) {
                // A null variationsMap leaves tempList empty. The last flag marks the active
                // variation: with active key "b" and variations "a" and "b", only "b" gets true.
                // With no active variation, every flag is false.
                optimizelyExperiment.variationsMap?.forEach { (_, variable) ->
                    val variation = CustomOptimizelyVariation(
                        experimentKey,
                        variable.id,
                        variable.key,
                        variable.featureEnabled,
                        null,
                        activatedVariation?.key == variable.key
                    )
                    tempList.add(variation)
                }
            }

            variationItems[experimentKey] = tempList
        }

        return variationItems
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // Save the variations data to the Android device
        val selectedVariations = experimentsListAdapter.hashmapProcess()
        if (positiveResult) {
            // Each listed experiment is forced to its chosen variation key before the snapshot is
            // rebuilt, so the rebuilt snapshot can pick up the new active variations.
            selectedVariations.forEach { (experimentKey, variation) ->
                optimizelyManager.setOptimizelyForcedVariation(
                    experimentKey,
                    variation.key,
                )
            }
            fetchAndSaveVariations(requireContext())
        } else {
            // A cancel without reset changes nothing; a reset forces null for each experiment key
            // in the adapter's map.
            if (resetRequested) {
                selectedVariations.keys.forEach { experimentKey ->
                    optimizelyManager.setOptimizelyForcedVariation(
                        experimentKey,
                        null
                    )
                }
                fetchAndSaveVariations(requireContext())
            }
        }
    }

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        // The handler only records the request. The dialog then dismisses, and onDialogClosed
        // receives false because the button was not the positive one.
        builder.setNeutralButton(R.string.backdoor_forced_date_dialog_reset) { _, _ ->
            resetRequested = true
        }
    }
}
