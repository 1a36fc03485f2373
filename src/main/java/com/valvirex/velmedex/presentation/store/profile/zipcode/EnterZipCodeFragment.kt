/*
 * Search stores by ZIP code (enter_zip_code_dest, from the store locator): the Enter button shows
 * once a ZIP code is typed and works only with all five digits; the ZIP code entered becomes the
 * saved location, which the locator searches near when it comes back.
 */
package com.valvirex.velmedex.presentation.store.profile.zipcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.common.extensions.configureFormField
import com.valvirex.velmedex.databinding.FragmentEnterZipCodeBinding
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.valvirex.common.utils.validations.models.FieldType

class EnterZipCodeFragment : Fragment() {

    private val viewModel: EnterZipCodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentEnterZipCodeBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEnterZipCodeBinding.bind(view)
        binding.zipCodeInputLayout.configureFormField(FieldType.ZIP_CODE, viewModel::onTextChanged)
        viewModel.onEnterButtonState.observe(viewLifecycleOwner) { state ->
            if (state is EnterZipCodeViewModel.EnterZipCodeState.OnEnterButtonState) {
                if (state.isVisible) binding.enterZipCodeButton.visible() else binding.enterZipCodeButton.gone()
                binding.enterZipCodeButton.isEnabled = state.isEnabled
            }
        }
        binding.enterZipCodeButton.setOnClickListener {
            UseCasesInjection.locationPreferenceUseCase.saveZipCode(binding.zipCodeInput.text.toString())
            findNavController().popBackStack()
        }
    }
}
