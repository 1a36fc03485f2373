/*
 * Holds one composable lambda that shows BrandedOutlinePasswordTextField for an empty password
 * input, kept in an object field so every reference shares a single instance.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.runtime.Composable

import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput
import com.valvirex.common.utils.validations.models.FieldType

/**
 * onPasswordTextChanged discards every edit, so nothing in this lambda ever changes the
 * DataFieldTextInput it passes in.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$BrandedOutlinePasswordTextFieldKt` {
    // Sample password field with an empty input.
    internal val `lambda$953060742`: @Composable () -> Unit =
        {
            BrandedOutlinePasswordTextField(
                dataFieldTextInput =
                    DataFieldTextInput(
                        0,
                        name = "password",
                        inputText = "",
                        fieldType = FieldType.PASSWORD,
                    ),
                onPasswordTextChanged = {},
            )
        }
}
