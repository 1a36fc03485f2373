/*
 * Contract for binding an email text input to an EmailFieldValidatorManager; the manager is
 * supplied first and the input configured afterwards.
 */
package com.valvirex.velmedex.presentation.session.utils

import androidx.lifecycle.LifecycleOwner
import com.valvirex.common.ui.view.TextInputLayout

interface EmailFieldValidatorView {
    fun initEmailFieldValidatorView(manager: EmailFieldValidatorManager, lifecycleOwner: LifecycleOwner)
    fun configureEmailFormField(emailTextInputLayout: TextInputLayout)
}
