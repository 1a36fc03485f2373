/*
 * Dialog tag and Bundle argument keys for the button list dialog; writers and readers must use
 * identical key strings.
 */
@file:JvmName("ButtonListSelectionDialogKt")

package com.valvirex.common.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.common.ui.adapter.ListButtonDialogAdapter
import com.valvirex.common.ui.databinding.FragmentButtonListDialogAlertBinding

private const val DIALOG_TAG = "BUTTON_LIST_DIALOG"
private const val OPTIONS_ARG = "options_arg"
private const val TITLE_ARG = "title_arg"
private const val MESSAGE_ARG = "message_arg"
private const val IS_DARK_ARG = "is_dark_arh"
private const val IS_BR_REDESIGN_ARG = "is_br_redesign_arg"

/**
 * Shows the options as a list of buttons under a title and a message; a tap runs the option's
 * action and closes the dialog.
 */
class ButtonListSelectionDialogControllerImpl : ButtonListSelectionDialogController {

    override fun createButtonListDialog(
        supportFragmentManager: FragmentManager,
        title: String,
        message: String,
        options: List<ButtonListSelectionDialogItem>,
        isDark: Boolean,
        isBRRedesign: Boolean,
    ) {
        ButtonListSelectionDialogFragment().apply {
            arguments = bundleOf(
                OPTIONS_ARG to ArrayList(options),
                TITLE_ARG to title,
                MESSAGE_ARG to message,
                IS_DARK_ARG to isDark,
                IS_BR_REDESIGN_ARG to isBRRedesign,
            )
        }.show(supportFragmentManager, DIALOG_TAG)
    }

    class ButtonListSelectionDialogFragment : DialogFragment() {
        private var binding: FragmentButtonListDialogAlertBinding? = null

        private val getFragmentBinding get() = binding!!

        fun onItemClick() {
            dialog?.dismiss()
        }

        @Suppress("DEPRECATION")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            binding = FragmentButtonListDialogAlertBinding.inflate(layoutInflater)
            val arguments = requireArguments()
            val options = arguments.getParcelableArrayList<ButtonListSelectionDialogItem>(OPTIONS_ARG).orEmpty()
            with(getFragmentBinding) {
                primaryText.text = arguments.getString(TITLE_ARG)
                secondaryText.text = arguments.getString(MESSAGE_ARG)
                tertiaryText.setOnClickListener { DismissDialogAction(this@ButtonListSelectionDialogFragment).invoke() }
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = ListButtonDialogAdapter(
                    options,
                    OnItemClickAction(this@ButtonListSelectionDialogFragment),
                    arguments.getBoolean(IS_DARK_ARG),
                    arguments.getBoolean(IS_BR_REDESIGN_ARG),
                )
            }
            return AlertDialog.Builder(requireContext())
                .setView(getFragmentBinding.root)
                .create()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }
    }
}
