/*
 * Shows a bottom sheet whose header title and description come from navigation arguments.
 * onCreateView inflates the binding, onViewCreated then styles the root and fills in the content,
 * and the header's close action dismisses the sheet.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.lantavia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valvirex.common.utils.extensions.autoCleared
import app.ui.sheet.applyTopCornerBackground
import com.valvirex.velmedex.databinding.DialogFragmentInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import navargs.InfoBottomSheetArgs

class InfoBottomSheetDialogFragment : BottomSheetDialogFragment() {
  /**
   * Despite its name, this holds the navigation arguments, which are read lazily from the
   * fragment's arguments bundle on first access.
   */
  private val viewModel: InfoBottomSheetArgs by navArgs()
  private var binding: DialogFragmentInfoBinding by autoCleared()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DialogFragmentInfoBinding.inflateInto(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This runs after onCreateView has assigned binding, because it reads binding.root.
    applyTopCornerBackground(binding.root)
    setupViews()
  }

  private fun setupViews() {
    with(binding) {
      header.setCloseClickListener {
        dismiss()
      }
      header.setTitle(viewModel.title)
      description.text = viewModel.description
    }
  }

}
