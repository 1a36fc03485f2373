/*
 * Builds an AlertDialog around an inflated FragmentDialogAlertBinding. onCreateDialog reads the
 * navigation argument model, sets whether the dialog can be cancelled, fills texts, colours and
 * font with bindContent, and then attaches debounced button handlers. The binding exists from
 * onCreateDialog until onDestroyView, and every view is reached through getFragmentBinding, which
 * fails outside that span.
 */
package com.valvirex.common.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavArgsLazy
import app.ext.setDebouncedClickListener
import com.valvirex.common.ui.databinding.FragmentDialogAlertBinding

/**
 * Information dialog of the nav graphs' information_dialog_dest, drawn from the DialogModel
 * argument. A click on either button is written for the previous destination under
 * CLICK_POSITIVE_EVENT_KEY or CLICK_NEGATIVE_EVENT_KEY, then the dialog dismisses.
 */
class InformationDialogFragment : DialogFragment() {
    /**
     * Nullable so onDestroyView can let the inflated views go.
     */
    private var binding: FragmentDialogAlertBinding? = null

    /**
     * Read on first access, through the provider, from this fragment's arguments.
     */
    private val args: InformationDialogFragmentArgs by NavArgsLazy(
        InformationDialogFragmentArgs::class,
        InformationDialogFragmentArgumentsProvider(this)
    )

    private val getFragmentBinding get() = binding!!

    private fun bindContent(model: DialogModel) = with(getFragmentBinding) {
        // A string given directly wins over a resource id
        titleText.setTextOrHide(model.titleString ?: model.titleResource?.let { getString(it) })
        // A spannable message comes before a plain string, and a plain string comes before a
        // resource id, so styled text is kept when given.
        messageText.setTextOrHide(
            model.mainMessageSpannable ?: model.mainMessageString ?: model.mainMessageResource?.let { getString(it) }
        )
        positiveButton.setTextOrHide(
            model.positiveButtonTextString ?: model.positiveButtonTextResource?.let { getString(it) }
        )
        // Without a negative text the dialog has a single button
        negativeButton.setTextOrHide(
            model.negativeButtonTextString ?: model.negativeButtonTextResource?.let { getString(it) }
        )
        // The colours are resource ids resolved against the current context. Each colour is
        // optional, and an absent one leaves the layout's colour.
        model.textColors?.let { colors ->
            colors.titleTextColor?.let { titleText.setTextColor(ContextCompat.getColor(requireContext(), it)) }
            colors.bodyTextColor?.let { messageText.setTextColor(ContextCompat.getColor(requireContext(), it)) }
        }
        model.buttonFontAttribute?.let { attribute ->
            val value = TypedValue()
            // The theme attribute must resolve, following references, to a real font resource.
            // Otherwise both buttons keep the layout's typeface, and they also keep it when
            // getFont returns null.
            if (requireContext().theme.resolveAttribute(attribute, value, true) && value.resourceId != 0) {
                ResourcesCompat.getFont(requireContext(), value.resourceId)?.let { font ->
                    positiveButton.typeface = font
                    negativeButton.typeface = font
                }
            }
        }
    }

    private fun bindButtons() = with(getFragmentBinding) {
        // A new click handler object is created for each click. The debounce drops rapid repeated
        // taps.
        positiveButton.setDebouncedClickListener { InformationDialogFragmentPositiveClick(this@InformationDialogFragment).invoke() }
        negativeButton.setDebouncedClickListener { InformationDialogFragmentNegativeClick(this@InformationDialogFragment).invoke() }
    }

    private fun TextView.setTextOrHide(value: CharSequence?) {
        text = value
        // Both null and "" hide the view, so an absent title or button takes no space.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentDialogAlertBinding.inflate(layoutInflater)
        val model = args.dialogModel
        // Set before the dialog is built, so back presses and outside touches follow the model
        // from the start.
        isCancelable = model.isCancelable
        bindContent(model)
        bindButtons()
        // The dialog holds only the custom view. Its buttons are the binding's own views, not
        // AlertDialog buttons.
        return AlertDialog.Builder(requireContext())
            .setView(getFragmentBinding.root)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
