/*
 * Shows a product's HTML description in a full-height bottom sheet dialog. The description arrives
 * through navigation arguments. buildHtmlDescription turns its ql size and alignment classes into
 * inline styles and wraps it with a viewport head and a font element, and populateContent loads
 * the result into a WebView tracked by FullStory. Order matters: onCreate applies the dialog
 * theme, onCreateView sets binding, and onViewCreated sizes the root before configureSheet expands
 * the sheet and wires the close button.
 */
package com.valvirex.velmedex.presentation.home.prominence

import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.framework.utils.Brand
import app.prominence.ProminenceDetailsBottomSheetArgs
import app.ui.common2.BrandConfig
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import com.fullstory.FS
import com.valvirex.velmedex.databinding.BottomSheetProminenceDetailsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.paypal.pyplcheckout.R

class ProminenceDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Lazily reads the navigation arguments on first access; productDescription is the only one
     * used.
     */
    private val viewModel: ProminenceDetailsBottomSheetArgs by navArgs()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetProminenceDetailsBinding

    private fun buildHtmlDescription(description: String?): String {
        val font = ResourcesCompat.getFont(
            requireContext(),
            BrandConfig.getInstance().brand.brandRegularFontFamily
        )
        val html = "<font face=\"(" + font + ")\">"
        // Replaces the ql-* size and alignment classes with inline styles
        var descriptionParsed = description
        // Each replace matches the exact attribute text, so class="ql-size-huge" becomes
        // style="font-size:150%", while a class list that also holds other names is left
        // untouched.
        descriptionParsed = descriptionParsed?.replace(
            "class=\"ql-size-huge\"",
            "style=\"font-size:150%\""
        )
        descriptionParsed =
            descriptionParsed?.replace("class=\"ql-size-large\"", "style=\"font-size:125%\"")
        descriptionParsed =
            descriptionParsed?.replace("class=\"ql-size-small\"", "style=\"font-size:50%\"")
        descriptionParsed =
            descriptionParsed?.replace(
                "class=\"ql-align-right\"",
                "style=\"text-align:right\""
            )

        // The viewport meta fixes scale at 1.0 and disables user zoom, so the content fits the
        // WebView width.
        return "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></head>$html$descriptionParsed</font>"
    }

    private fun configureSheet(view: View) {
        // The behavior lives on the dialog's sheet container, the parent of this view; from throws
        // IllegalArgumentException when that parent has no BottomSheetBehavior.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(view.parent as View)
        // Expanding opens the sheet fully rather than at its peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val drawable = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.imageClose.context,
                R.color.black_100
            )
        )
        binding.imageClose.imageTintList = drawable
        binding.imageClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun populateContent() {
        binding.textBottomSheetTitle.text = getString(com.valvirex.mobile.bananarepublic.R.string.prominence_details).formatByCaseType(
            HeadingStyle.SENTENCE
        )
        // Titles are all caps for every brand except one brand constant.
        binding.textBottomSheetTitle.isAllCaps = BrandConfig.getInstance().brand != Brand.GAP
        binding.rootContainer.setBackgroundResource(com.valvirex.mobile.bananarepublic.R.drawable.background_bottom_sheet_prominence)
        binding.webView.apply {
            val html = buildHtmlDescription(viewModel.productDescription)
            FS.trackWebView(this)
            loadData(html, "text/html", "utf-8")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, com.valvirex.mobile.bananarepublic.R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetProminenceDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootContainer.apply {
            // Uses the system display height in pixels, so the root is at least screen height and
            // the expanded sheet covers the screen.
            minimumHeight = Resources.getSystem().displayMetrics.heightPixels
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        }
        configureSheet(view)
        populateContent()
    }
}
