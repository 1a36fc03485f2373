/*
 * Maps registration form field ids to FieldType2 values and gives each type a flag: password and
 * email get CardResources.ERROR_FLAG, and every other type gets 0.
 */
package app.registration

import fields.CardResources
import fields.FieldIds
import form.FieldType2

private val addressFieldMap: HashMap<Int, FieldType2> = hashMapOf(
    Pair(FieldIds.ADDRESS_LINE_1, FieldType2.ADDRESS_LINE_1)
)
/**
 * Holds six entries; looking up an id that is not among them returns null.
 */
val registrationFieldMap: HashMap<Int, FieldType2> = hashMapOf(
    Pair(FieldIds.FIRST_NAME_REGISTER, FieldType2.FIRST_NAME_REGISTER),
    Pair(FieldIds.LAST_NAME, FieldType2.LAST_NAME),
    Pair(FieldIds.PASSWORD, FieldType2.PASSWORD),
    Pair(FieldIds.MATCH_PASSWORD, FieldType2.MATCH_PASSWORD),
    Pair(FieldIds.EMAIL, FieldType2.EMAIL),
    Pair(FieldIds.OPTIONAL_DAY_PHONE, FieldType2.OPTIONAL_DAY_PHONE)
)

/**
 * Example: EMAIL yields ERROR_FLAG, while LAST_NAME falls to the else branch and yields 0.
 */
fun getFieldFlags(fieldType: FieldType2): Int {
    return when (fieldType) {
        FieldType2.PASSWORD,
        FieldType2.EMAIL -> CardResources.ERROR_FLAG
        else -> {
            0
        }
    }
}
