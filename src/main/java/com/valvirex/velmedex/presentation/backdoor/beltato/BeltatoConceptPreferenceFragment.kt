/*
 * Edits a concept id string for a BeltatoConceptIdPreference in a preference dialog. On a positive
 * close it stores the id and passes it to a BeltatoTracker2 as a campaign to track. onCreate picks
 * the starting id, onBindDialogView puts it into the text field, and onDialogClosed reads the
 * field back. The neutral button only sets resetRequested, which is checked when the result is not
 * positive. The class also implements BeltatoTracker by forwarding onTrackPage and syncCartReviews
 * unchanged to the same BeltatoTracker2 instance.
 */
package com.valvirex.velmedex.presentation.backdoor.beltato

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat
import app.beltato.BeltatoTracker
import app.beltato.BeltatoTracker2
import app.dravanix.BeltatoApi
import app.dravanix.PageKind
import app.dravanix.RestrictionMode
import com.valvirex.velmedex.databinding.BeltatoConceptPreviewBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.presentation.backdoor.preference.BeltatoConceptIdPreference
import com.valvirex.mobile.bananarepublic.R
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins

/**
 * Dialog for BeltatoConceptIdPreference; its BeltatoTracker calls are passed straight to a
 * BeltatoTracker2 instance.
 */
class BeltatoConceptPreferenceFragment : PreferenceDialogFragmentCompat(), BeltatoTracker {
    /**
     * Only the starting value; while the dialog is open the text field holds the edited id.
     */
    private var conceptId: String? = null
    private var resetRequested = false
    private var _binding: BeltatoConceptPreviewBinding? = null
    /**
     * This one instance serves applyConceptId and both forwarded BeltatoTracker calls.
     */
    private val beltatoHelper = BeltatoTracker2()

    /**
     * Valid only from onBindDialogView until onDestroy; reading it outside that span throws
     * through the non-null assertion.
     */
    val binding: BeltatoConceptPreviewBinding
        get() = _binding!!

    private val conceptPreference: BeltatoConceptIdPreference
        get() = preference as BeltatoConceptIdPreference

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        // The reset itself is applied once the dialog closes without a positive result
        builder.setNeutralButton(R.string.backdoor_forced_date_dialog_reset) { _, _ ->
            resetRequested = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // A fresh start uses the persisted value, while recreation restores the text saved in
            // onSaveInstanceState; either can be null.
            conceptId = if (savedInstanceState == null)
                conceptPreference.persistedValue
            else
                savedInstanceState.getString("GRANIFYCONCEPTID")
    }

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        _binding = BeltatoConceptPreviewBinding.bind(view)
        binding.let {
            // A null conceptId leaves the field empty, since TextView treats null text as empty.
            it.conceptId.setText(conceptId)
            }
        }



    override fun onDialogClosed(positiveResult: Boolean) {
        // The text is read before the branch, so the binding must still be set when the dialog
        // closes, even on cancel or reset.
        val conceptIDName = binding.conceptId.text.toString()
        when {
            positiveResult -> {
                // The id is stored and then tracked right away; an empty field is passed on as an
                // empty string.
                conceptPreference.setConceptId(conceptIDName)
                applyConceptId(requireContext(), conceptIDName)
            }
            resetRequested -> {
                conceptPreference.resetValue()
            }
        }
    }

    fun applyConceptId(context: Context, campaignId: String) {
        // Forwards the id and context unchanged as a campaign to the shared tracker.
        beltatoHelper.trackCampaign(context, campaignId)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current field text rather than conceptId, so unsaved edits survive recreation;
        // the binding must be set at this point.
        outState.putString("GRANIFYCONCEPTID", binding.conceptId.text.toString())
    }

    companion object {
        fun newInstance(preferenceKey: String) = BeltatoConceptPreferenceFragment().apply {
            // PreferenceDialogFragmentCompat reads the "key" argument to locate its preference.
            arguments = bundleOf("key" to preferenceKey)
        }
    }

    override fun onTrackPage(
        context: Context,
        currentScreenName: String,
        page: PageKind,
        path: String,
        sliderMargin: SliderMargins?,
        scrollableView: ScrollableView?,
        restrictionState: RestrictionMode
    ) {
        // Pure delegation: every argument goes unchanged to the shared tracker.
        beltatoHelper.onTrackPage(
            context,
            currentScreenName,
            page,
            path,
            sliderMargin,
            scrollableView,
            restrictionState
        )
    }

    override fun syncCartReviews(
        beltatoManager: BeltatoApi?,
        cartData: List<CartItem>,
        reviewList: List<ReviewSnippetResult>?
    ) {
        // Pure delegation: a null manager or review list is passed through as is.
        beltatoHelper.syncCartReviews(beltatoManager,cartData, reviewList)
    }
}
