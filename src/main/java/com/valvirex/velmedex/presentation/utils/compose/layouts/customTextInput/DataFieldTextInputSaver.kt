/*
 * Lets Compose saveable state keep a DataFieldTextInput across recreation by flattening it into a
 * map of plain values and rebuilding it from that map.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput

import androidx.compose.runtime.saveable.Saver
import com.valvirex.common.utils.validations.models.FieldType

/**
 * Restore casts each key back to the type save wrote, so keys must match on both sides; FieldType
 * is stored by enum name and rebuilt with valueOf, so renaming a constant fails restoring older
 * state.
 */
val DataFieldTextInputSaver =
    Saver<DataFieldTextInput, Map<String, Any?>>(
        save = { dataField ->
            mapOf(
                "id" to dataField.id,
                "label" to dataField.label,
                "value" to dataField.value,
                "msgError" to dataField.msgError,
                // The validity flag is stored under the "isError" key
                "isError" to dataField.isValid,
                "fieldType" to dataField.fieldType.name
            )
        },
        restore = { map ->
            DataFieldTextInput(
                id = map["id"] as Int,
                label = map["label"] as String,
                value = map["value"] as String?,
                msgError = map["msgError"] as String?,
                isValid = map["isError"] as Boolean,
                fieldType = FieldType.valueOf(map["fieldType"] as String)
            )
        }
    )
