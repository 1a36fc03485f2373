/*
 * Shows a rounded, fully expanded bottom sheet with a title, body text and optional extra titles,
 * all read from navigation arguments. onCreateView inflates the binding, then onViewCreated
 * expands the sheet, sizes the scroll area and calls bindContent, so binding exists before any
 * content is set. Arguments are parsed lazily on first access.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavArgsLazy
import app.navargs.LegalContentBottomSheetArgs
import com.valvirex.velmedex.databinding.BottomSheetLegalContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvirex.mobile.bananarepublic.R

class LegalContentBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetLegalContentBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Parses LegalContentBottomSheetArgs from the arguments Bundle on first read;
     * ArgumentsProvider throws if the sheet has no arguments.
     */
    private val viewModelDelegate: NavArgsLazy<LegalContentBottomSheetArgs> =
        NavArgsLazy(LegalContentBottomSheetArgs::class, ArgumentsProvider(this))

    private val viewModel: LegalContentBottomSheetArgs
        get() = viewModelDelegate.value

    private fun bindContent() {
        binding.header.setCloseClickListener { dismiss() }

        binding.header.setTitle(viewModel.title)
        binding.bodyText.text = viewModel.description

        // With neither extra title set, the stub stays uninflated and no extra views are created.
        if (viewModel.bodyTitle == null && viewModel.bodySubtitle == null) {
            return
        }

        // ViewStub.inflate replaces the stub in its parent, so this path can run at most once per
        // created view.
        val extraTitlesView = binding.extraTitlesStub.inflate()
        val bodyTitleTextView = extraTitlesView.findViewById<TextView>(R.id.body_title)
        bodyTitleTextView.text = viewModel.bodyTitle
        // Each title hides itself when null, so only one shows when just one is set.
        bodyTitleTextView.visibility = if (viewModel.bodyTitle != null) View.VISIBLE else View.GONE

        val bodySubtitleTextView = extraTitlesView.findViewById<TextView>(R.id.body_subtitle)
        bodySubtitleTextView.text = viewModel.bodySubtitle
        bodySubtitleTextView.visibility = if (viewModel.bodySubtitle != null) View.VISIBLE else View.GONE
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_TopCorners
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetLegalContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The behavior belongs to the sheet's parent container, hence the cast; STATE_EXPANDED
        // skips the collapsed peek state.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Uses the full screen height in pixels, e.g. 2400 on a 1080x2400 display, so long text
        // can fill the expanded sheet.
        binding.scrollContainer.layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels)

        bindContent()
    }
}
