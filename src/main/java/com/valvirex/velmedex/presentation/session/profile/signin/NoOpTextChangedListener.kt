package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.common.utils.validations.models.FieldType

/**
 * Text change listener that ignores every change.
 */
internal object NoOpTextChangedListener : (Int, FieldType, CharSequence?) -> Unit {
    /**
     * Holds no state, so one shared instance serves every field.
     */
    override fun invoke(id: Int, fieldType: FieldType, text: CharSequence?) {}
}
