/*
 * An auto-complete field that takes no typed input. The init block runs after either constructor's
 * super call, so TYPE_NULL replaces any inputType set from XML attributes.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class NoInputAutoCompleteTextView : MaterialAutoCompleteTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Selection only: the keyboard never opens for this field.
        inputType = InputType.TYPE_NULL
    }
}
