/*
 * Turns lists of WriteReviewField into the lists the review screens display, and returns altered
 * copies of single fields. One path builds the form list, keeping only supported simple and
 * collection inputs, with required fields first. Another builds the fixed-order list for the
 * success state. The remaining methods copy a field with a new rating, with its error cleared, or
 * with an error and value taken from a WriteReviewErrorField. No method changes a field in place.
 * The only state is the list of keys dropped from the form.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewErrorMessage
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.inValidField
import com.valvirex.common.utils.domain.WriteReviewErrorField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.inValidField as inValidErrorField

class WriteReviewUiMappers {

    /**
     * Keys left out of the form list; only location is set here.
     */
    private var ignoredFieldKeys: ArrayList<String> = arrayListOf(
        FIELD_KEY_LOCATION
    )

    /**
     * Returns a copy of the field keyed rating with its value set to rating. The safe calls cover
     * only a null list: first throws NoSuchElementException when no field matches, so the list
     * must hold a rating field.
     */
    fun getRatingField(writeReviewFields: List<WriteReviewField?>?, rating: Int): WriteReviewField? {
        return writeReviewFields?.first { it?.key == RATING }?.copy(value = rating)
    }

    /**
     * Both filters keep input order, so the result is the required fields in order, then the rest.
     * For example, [comments optional TextArea, size required Dropdown, location required TextBox]
     * gives [size, comments], because location is ignored. A null list gives an empty list.
     */
    fun toRecyclerViewListFormFields(fieldsList: List<WriteReviewField?>?): ArrayList<WriteReviewField> {

        val formFields: ArrayList<WriteReviewField> = ArrayList()
        // Required fields are listed before the optional ones
        val requiredFields: List<WriteReviewField?>? = fieldsList?.filter { field ->
            field?.required == true
        }
        // A null required flag counts as not required, so such a field lands in this second group.
        val nonRequiredFields: List<WriteReviewField?>? = fieldsList?.filter { field ->
            field?.required != true
        }

        requiredFields?.forEach { field ->
            if (field != null && ignoredFieldKeys.none { it == field.key }) {
                // Keeps only simple TextArea or TextBox fields and collection Dropdown or
                // RadioHorizontalLinked fields; any other type or input is dropped without notice.
                when {
                    field.fieldType == FIELD_TYPE_SIMPLE -> {
                        if (field.inputType == FIELD_INPUT_TEXT_AREA || field.inputType == FIELD_INPUT_TEXT_BOX) {
                            formFields.add(field)
                        }
                    }
                    field.fieldType == FIELD_TYPE_COLLECTION -> {
                        if (field.inputType == FIELD_INPUT_DROP_DOWN) {
                            formFields.add(field)
                        } else if (field.inputType == FIELD_INPUT_HORIZONTAL_SLIDER) {
                            formFields.add(field)
                        }
                    }
                }
            }
        }

        nonRequiredFields?.forEach { field ->
            if (field != null && ignoredFieldKeys.none { it == field.key }) {
                when {
                    field.fieldType == FIELD_TYPE_SIMPLE -> {
                        if (field.inputType == FIELD_INPUT_TEXT_AREA || field.inputType == FIELD_INPUT_TEXT_BOX) {
                            formFields.add(field)
                        }
                    }
                    field.fieldType == FIELD_TYPE_COLLECTION -> {
                        if (field.inputType == FIELD_INPUT_DROP_DOWN) {
                            formFields.add(field)
                        } else if (field.inputType == FIELD_INPUT_HORIZONTAL_SLIDER) {
                            formFields.add(field)
                        }
                    }
                }
            }
        }
        return formFields
    }

    fun clearErrorField(writeReviewField: WriteReviewField): WriteReviewField {
        return writeReviewField.copy(errorMessage = null)
    }

    /**
     * Builds a copy that carries the error code, message and detail of the error field and takes
     * its value as well. A missing error_message leaves each part null but still attaches a
     * non-null WriteReviewErrorMessage.
     */
    fun toWriteReviewField(writeReviewErrorField: WriteReviewErrorField, writeReviewField: WriteReviewField): WriteReviewField {
        return writeReviewField.copy(
            errorMessage = WriteReviewErrorMessage(
                errorCode = writeReviewErrorField.error_message?.error_code,
                message = writeReviewErrorField.error_message?.message,
                detail = writeReviewErrorField.error_message?.detail.toInvalidField()
            ),
            value = writeReviewErrorField.value
        )
    }

    /**
     * Wraps the invalid data, or null when there is no detail, so the copy always gets an
     * inValidField object.
     */
    private fun inValidErrorField?.toInvalidField(): inValidField {
        return inValidField(this?.invalid)
    }

    /***
     * This returns the model list for the success state in the form screen, in display order
     */
    fun toSuccessRecyclerViewListSuccessFields(fieldsList: List<WriteReviewField?>?): List<WriteReviewField> {
        // The list is built in this order: rating, headline, name, comments, then collection
        // Dropdown fields with values, then other simple text fields with a non-empty String
        // value, then collection RadioHorizontalLinked fields with values.
        val formFields: ArrayList<WriteReviewField> = ArrayList()

        // A missing key is skipped. A match is never null, since a null entry fails the key test,
        // so let always adds it.
        fieldsList?.firstOrNull { field -> field?.key == FIELD_KEY_RATING }?.let { ratingField ->
            formFields.add(ratingField)
        }

        fieldsList?.firstOrNull { field -> field?.key == FIELD_KEY_HEADLINE }?.let { headlineField ->
            formFields.add(headlineField)
        }

        fieldsList?.firstOrNull { field -> field?.key == FIELD_KEY_NAME }?.let { nameField ->
            formFields.add(nameField)
        }

        fieldsList?.firstOrNull { field -> field?.key == FIELD_KEY_COMMENTS }?.let { commentsField ->
            formFields.add(commentsField)
        }

        val withLabelFields =
            fieldsList?.filter { field ->
                field != null && field.fieldType == FIELD_TYPE_COLLECTION && !field.values.isNullOrEmpty()
                    && field.inputType == FIELD_INPUT_DROP_DOWN
            }
        withLabelFields?.filterNotNull()?.let { formFields.addAll(it) }

        // Skips headline, name and comments, which were added above, and the email key. A simple
        // field is kept only when its value is a non-empty String and its input is TextArea or
        // TextBox, so blank or non-text answers are not listed.
        fieldsList?.forEach { field ->
            if (field != null && field.key != FIELD_KEY_HEADLINE && field.key != FIELD_KEY_NAME &&
                field.key != FIELD_KEY_COMMENTS && field.key != FIELD_KEY_EMAIL &&
                field.fieldType == FIELD_TYPE_SIMPLE
            ) {
                when {
                    field.value is String -> if (((field.value as String?)?.isNotEmpty() == true)) {
                        if (field.inputType == FIELD_INPUT_TEXT_AREA || field.inputType == FIELD_INPUT_TEXT_BOX) {
                            formFields.add(field)
                        }
                    }
                }
            }
        }

        // Needs non-empty values, so a slider with no options is left out; these rows always come
        // last.
        val withSelectableOptions =
            fieldsList?.filter { field ->
                field != null && field.fieldType == FIELD_TYPE_COLLECTION && !field.values.isNullOrEmpty()
                    && field.inputType == FIELD_INPUT_HORIZONTAL_SLIDER
            }
        withSelectableOptions?.filterNotNull()?.let { formFields.addAll(it) }

        return formFields
    }

}
