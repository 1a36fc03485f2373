/*
 * Picks and orders the fields of a review form for editing and for a summary, and changes single
 * fields. selectEditableFields keeps only the supported field and input type pairs, with required
 * fields ahead of the rest. selectSummaryFields builds a fixed order from named keys and from
 * fields that hold values. The remaining methods return copies with the error or value changed and
 * leave the given field as it was. The class's only state is the list of keys left out of editing.
 */
package app.writereview

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewErrorMessage
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.inValidField
import result.BrandConfigProvider
import app.result.WriteReviewErrorField

class ReviewFieldSelector {
    /**
     * Keys that selectEditableFields drops whatever their type; no other method reads this list.
     */
    private var excludedKeys = arrayListOf("location")

    fun selectEditableFields(fields: List<WriteReviewField?>?): ArrayList<WriteReviewField?> {
        // Required fields are split off so they come first in the result. A null entry falls into
        // others and is then skipped, and a null list gives an empty result.
        val required = fields?.filter { it?.required == true }
        val others = fields?.filterNot { it?.required == true }

        val merge = arrayListOf<WriteReviewField?>()

        required?.forEach {
            if (it != null && it.key !in excludedKeys) {
                // Accepted pairs are simple with TextArea or TextBox, or collection with Dropdown
                // or RadioHorizontalLinked; a simple field with a Dropdown input, for example, is
                // dropped.
                if (it.fieldType == "simple" && (it.inputType == "TextArea" || it.inputType == "TextBox")
                    || it.fieldType == "collection" && it.inputType == "Dropdown"
                    || it.fieldType == "collection" && it.inputType == "RadioHorizontalLinked"
                ) {
                   merge.add(it)
                }
            }
        }
        others?.forEach {
            if (it != null && it.key !in excludedKeys) {
                if (it.fieldType == "simple" && (it.inputType == "TextArea" || it.inputType == "TextBox")
                    || it.fieldType == "collection" && it.inputType == "Dropdown"
                    || it.fieldType == "collection" && it.inputType == "RadioHorizontalLinked"
                ) {
                    merge.add(it)
                }
            }
        }
        return merge
    }

    fun selectSummaryFields(fields: List<WriteReviewField?>?): List<WriteReviewField?> {
        val merge = mutableListOf<WriteReviewField?>()

        // A key that no field has is skipped, as is a null list. Output order: rating, headline,
        // name, comments, dropdowns, filled text
        // fields, radio fields.
        fields?.firstOrNull { it?.key == "rating" }?.let { merge.add(it) }
        fields?.firstOrNull { it?.key == "headline" }?.let { merge.add(it) }
        fields?.firstOrNull { it?.key == "name" }?.let { merge.add(it) }
        fields?.firstOrNull { it?.key == "comments" }?.let { merge.add(it) }
        // ifEmpty turns an empty values list into null, so a dropdown is kept only when it has at
        // least one value.
        fields?.filter { it != null && it.fieldType == "collection" && !it.values?.ifEmpty {
            null
        }.isNullOrEmpty() && it.inputType == "Dropdown" }?.toList()?.let { merge.addAll(it) }

        fields?.forEach {

            if (it != null && it.key != "headline" && it.key != "name" && it.key != "comments" && it.key != "email_collection") {

                // A value that is not a String counts as empty, so only text fields holding
                // non-empty text are listed.
                if (it.fieldType == "simple" && (!(it.value as? String).isNullOrEmpty() && (it.inputType == "TextArea" || it.inputType == "TextBox"))) {
                    merge.add(it)
                }
            }
        }
        fields?.filter { it != null && it.fieldType == "collection" && !it.values?.ifEmpty {
            null
        }.isNullOrEmpty() && it.inputType == "RadioHorizontalLinked" }?.toList()?.let { merge.addAll(it) }

        return merge
    }

    fun clearValues(writeReviewField: WriteReviewField): WriteReviewField {
        return writeReviewField.copy(error = null)
    }

    fun applyErrorField(fieldError: WriteReviewErrorField, field: WriteReviewField): WriteReviewField {
        fieldError.key
        fieldError.key
        fieldError.key
        val newError = createInvalidField(null)
        // The error message carries only an invalid-field part, and the field takes its value from
        // the error entry.
        return field.copy(error = WriteReviewErrorMessage(null, null, newError), value = fieldError.value)
    }

    private fun createInvalidField(inValidErrorField: BrandConfigProvider?): inValidField {
        return inValidField(null)
    }

    fun withRating(fields: List<WriteReviewField?>?, rating: Int): WriteReviewField? {
        // first throws NoSuchElementException when a non-null list has no rating field; only a
        // null list gives null.
        val ratingField = fields?.first { it?.key == "rating" }
        return ratingField?.copy(value = rating)
    }
}
