/*
 * Groups callback interfaces for an address form's events; the enclosing class has no members, so
 * it only namespaces them.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.common

import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

class FormAddressListeners {
    interface OnFormValidationListener {
        fun onLoading(isLoading: Boolean)
        /**
         * Receives the full FormAddress, which is Parcelable through FormAddressFields.
         */
        fun onValidAddress(formAddress: FormAddress)
    }

    interface OnFormErrorListener {
        fun onPostedErrorForm(isPosted: Boolean)
    }

    interface OnFormInvalidAddressListener {
        fun onInvalidAddressForm()
    }

    interface OnFormLocalValidationListener {
        fun onValidLocalAddressForm()
    }

    interface OnTypingAddressFormListener {
        fun onTypingAddress()
    }
}
