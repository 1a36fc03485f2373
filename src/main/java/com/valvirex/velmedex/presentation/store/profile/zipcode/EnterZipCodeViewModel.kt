/*
 * Derives the Enter button's visibility and enablement from the zip code text: it is visible once
 * any text exists and enabled only at exactly five characters. States go through SingleLiveData
 * and are sent only when they change.
 */
package com.valvirex.velmedex.presentation.store.profile.zipcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.common.utils.validations.models.FieldType

class EnterZipCodeViewModel : ViewModel() {

	private val _onEnterButtonState = SingleLiveData<EnterZipCodeState>()
	val onEnterButtonState: LiveData<EnterZipCodeState>
		get() = _onEnterButtonState

	fun onTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?) {
		// Null text leaves the current state untouched.
		if (text != null) {
			val onEnterButtonVisible = text.isNotEmpty()
			val onEnterButtonEnabled = text.length == ZIP_CODE_DIGITS

			val state = EnterZipCodeState.OnEnterButtonState(onEnterButtonVisible, onEnterButtonEnabled)
			// Data-class equality skips repeats. For example, typing a third digit after a second
			// still gives (true, false), so nothing is sent.
			if (_onEnterButtonState.value != state) {
				_onEnterButtonState.value = state
			}
		}
	}

	sealed class EnterZipCodeState {
		data class OnEnterButtonState(
			val isVisible: Boolean,
			val isEnabled: Boolean
		) : EnterZipCodeState()
	}

	companion object {
		const val ZIP_CODE_DIGITS = 5
	}
}
