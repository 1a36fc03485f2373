/*
 * Decides, from the text of a zip code field, whether the enter button is shown and whether it is
 * enabled, and publishes that pair as LiveData. onTextChanged is the only writer, and getState
 * exposes a read-only view of the state.
 */
package com.valvirex.velmedex.presentation.store.profile.zipcode

import livedata.SettableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import form.FieldType2 as FieldType

class ZipCodeViewModel: ViewModel() {

    // region Private Properties
    private val state = SettableLiveData<EnterButtonState>()
    // endregion

    // region Sub Classes
    sealed class EnterButtonState {
        class OnEnterButtonState(
            val isVisible: Boolean,
            val isEnabled: Boolean,
        ) : EnterButtonState() {

            /**
             * Two states are equal when both flags match, and the duplicate check in onTextChanged
             * relies on this.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnEnterButtonState) return false

                if (isVisible != other.isVisible) return false
                if (isEnabled != other.isEnabled) return false

                return true
            }

            override fun hashCode(): Int {
                var result = isVisible.hashCode()
                result = 31 * result + isEnabled.hashCode()
                return result
            }

            override fun toString(): String {
                return "OnEnterButtonState(isVisible=$isVisible, isEnabled=$isEnabled)"
            }
        }
    }
    // endregion

    // region Public Methods
    fun onTextChanged(
        viewId: Int,
        fieldType: FieldType,
        inputText: CharSequence?,
    ) {

        // Null text is ignored and leaves the last published state in place.
        inputText?.let {
            val enableButtonState = inputText.isNotEmpty()
            // Examples: "" gives hidden and disabled; "123" gives visible and disabled; "12345"
            // gives visible and enabled; a six-character entry gives visible and disabled.
            val enableButton = enableButtonState && inputText.length == 5

            EnterButtonState.OnEnterButtonState(enableButtonState, enableButton).apply {
                // A state equal to the current one is not set again, so observers are only
                // notified when a flag actually changes.
                if (state.value != this) {
                    state.value = this
                }
            }
        }

    }

    fun getState(): LiveData<EnterButtonState> {
        return state
    }
    // endregion

    // region Companion Object
    companion object
    // endregion
}
