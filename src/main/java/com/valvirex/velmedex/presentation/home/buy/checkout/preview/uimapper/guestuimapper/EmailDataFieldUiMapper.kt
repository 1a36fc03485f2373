/*
 * Builds the email input field for the guest checkout preview. The field is required and starts
 * empty, and its label comes from string resources through a weakly held context.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput
import com.valvirex.common.utils.validations.models.FieldType

import java.lang.ref.WeakReference

class EmailDataFieldUiMapper(
    context: Context
) {

    /**
     * Held weakly so this mapper does not keep the context alive; the label is looked up again on
     * each call.
     */
    private val weakReference = WeakReference(context)

    fun getEmailDateFieldUiMapper(): DataFieldTextInput {
        return DataFieldTextInput(
            id = EMAIL_FIELD_ID,
            label = weakReference.getStringOrEmpty(R.string.email_hint),
            value = "",
            fieldType = FieldType.EMAIL
        )
    }
}

private const val EMAIL_FIELD_ID = 100
