/*
 * Shows a confirm-or-cancel removal dialog whose title, message and optional item id come from
 * arguments set by newInstance. It reports a confirmation to a parent fragment that implements
 * OnRemoveListener. The view binding is inflated in onCreateDialog before the buttons are wired,
 * since bindButtons reads it.
 */
package com.valvirex.common.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ext.setDebouncedClickListener
import com.valvirex.common.ui.databinding.DialogFragmentRemoveBinding

class RemoveDialogFragment : DialogFragment() {
    private var binding: DialogFragmentRemoveBinding? = null
    private var listener: OnRemoveListener? = null

    /**
     * Throws if read before onCreateDialog assigns binding.
     */
    private val getFragmentBinding get() = binding!!

    private fun bindButtons() = with(getFragmentBinding) {
        cancelButton.setDebouncedClickListener { dismiss() }
        confirmButton.setDebouncedClickListener{
            // With an ITEM_ID argument the listener gets onRemove(id). Without one, onRemove()
            // runs with the default null id. The dialog is dismissed either way.
            arguments?.getString("ITEM_ID")?.let { listener?.onRemove(it) }
                ?: listener?.onRemove()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, so a dialog shown from an activity has no listener
        // and confirming just dismisses it.
        if(parentFragment is OnRemoveListener)
            listener = (parentFragment as OnRemoveListener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            DialogFragmentRemoveBinding.inflate(layoutInflater, null, false)
        bindButtons()
        return AlertDialog.Builder(requireContext()).apply {
            getFragmentBinding.messageText.text = arguments?.getString("DESCRIPTION")
            getFragmentBinding.titleText.text = arguments?.getString("TITLE")
            setView(getFragmentBinding.root)
        }.show()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {

        fun newInstance (title: String, description: String, itemId: String? = null) = RemoveDialogFragment().apply { arguments = bundleOf(
        "TITLE" to title,
        "DESCRIPTION" to description,
        "ITEM_ID" to itemId
        )
        }
    }

    interface OnRemoveListener {
        fun onRemove(itemId: String? = null)
    }
}
