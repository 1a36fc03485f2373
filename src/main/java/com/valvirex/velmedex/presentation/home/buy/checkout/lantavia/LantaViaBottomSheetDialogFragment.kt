/*
 * Shows a bottom sheet that sets only its header title from navigation arguments and closes
 * through the header's close action. onCreateView inflates the binding before onViewCreated
 * configures it, and getTheme supplies the dialog style.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.lantavia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valvirex.common.utils.extensions.autoCleared
import com.valvirex.velmedex.databinding.DialogFragmentLantaViaBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lantavia.LantaViaBottomSheetDialogFragmentArgs

class LantaViaBottomSheetDialogFragment : BottomSheetDialogFragment() {
  /**
   * Despite its name, this holds the navigation arguments, and title is read from the fragment's
   * arguments when setupViews runs.
   */
  private val viewModel: LantaViaBottomSheetDialogFragmentArgs by navArgs()
  private var binding: DialogFragmentLantaViaBinding by autoCleared()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogFragmentLantaViaBinding.inflateInto(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  private fun setupViews() {
    binding.header.setCloseClickListener {
      dismiss()
    }
    binding.header.setTitle(viewModel.title)
  }

  /**
   * DialogFragment applies this style when it builds the dialog, so the rounded top corners come
   * from the theme.
   */
  override fun getTheme(): Int {
    return R.style.BottomSheetDialog_Rounded_TopCorners
  }
}
