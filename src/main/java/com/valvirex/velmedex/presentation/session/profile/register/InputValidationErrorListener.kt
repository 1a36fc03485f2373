/*
 * Clears a text input layout's error as soon as its field reports a change, then lets the fragment
 * react to that layout's new text.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import com.valvirex.common.ui.view.TextInputLayout
import form.FieldType2 as FieldType
import kotlin.jvm.internal.Lambda

internal class InputValidationErrorListener(
    private val layout: TextInputLayout,
    private val fragment: RegisterFragment
) : Lambda<Unit>(3), Function3<Int, FieldType, CharSequence?, Unit> {
    /**
     * The position, field type and text arguments are ignored; only the fact that a change
     * happened matters here.
     */
    override fun invoke(p1: Int, p2: FieldType, p3: CharSequence?) {
        layout.error = null
        RegisterFragment.accessOnInputLayoutTextChanged(fragment, layout)
    }
}
