/*
 * Connects an email text input to a validator manager: text changes go to the manager, and each
 * field it publishes is shown as an error state on the stored input. Call
 * initEmailFieldValidatorView before configureEmailFormField, or no text listener is attached.
 */
package com.valvirex.velmedex.presentation.session.utils

import androidx.lifecycle.LifecycleOwner
import com.valvirex.velmedex.common.extensions.configureFormField
import com.valvirex.velmedex.common.extensions.setFormFieldError
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.common.utils.validations.models.Field
import com.valvirex.common.utils.validations.models.FieldType

class EmailFieldValidatorViewImpl : EmailFieldValidatorView {

    private var manager: EmailFieldValidatorManager? = null
    private var emailTextInputLayout: TextInputLayout? = null

    override fun initEmailFieldValidatorView(
        manager: EmailFieldValidatorManager,
        lifecycleOwner: LifecycleOwner
    ) {
        // The observer is tied to the lifecycle owner, so updates stop when that owner is
        // destroyed.
        manager.onFieldCreated.observe(lifecycleOwner) {
            updateFieldState(it)
        }
        this.manager = manager
    }

    override fun configureEmailFormField(emailTextInputLayout: TextInputLayout) {
        // If no manager has been set yet, the input is stored but its text changes are never
        // validated.
        manager?.let {
            emailTextInputLayout.configureFormField(FieldType.EMAIL, it::onTextChanged)
        }
        this.emailTextInputLayout = emailTextInputLayout
    }

    /**
     * Fields published before an input is configured are dropped, and null fields are ignored.
     */
    private fun updateFieldState(field: Field?) {
        if (field != null) {
            emailTextInputLayout?.let {
                it.setFormFieldError(field)
            }
        }
    }
}
