/*
 * Converts write-review templates in both directions between the framework models and the domain
 * models (the Bl-prefixed aliases). Inbound, toWriteReviewTemplate copies every property and
 * recurses through nested fields, keeping nulls as nulls at each level. Outbound,
 * toWriteReviewApiBody builds the request body from a domain template. It always clears each
 * field's error message and nested fields, and turns a null context, field, choice or value into
 * an object whose properties are all null. The class keeps no state, so one instance can serve any
 * number of calls in any order.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewChoice as BlWriteReviewChoice
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewContextInformation as BlWriteReviewContextInformation
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewErrorMessage as BlWriteReviewErrorMessage
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField as BlWriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewValue as BlWriteReviewValue
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.WriteReviewChoice
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.WriteReviewContextInformation as NetworkWriteReviewContextInformation
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.WriteReviewTemplate as NetworkWriteReviewTemplateModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.WriteReviewValue

class WriteReviewTemplateDataMapper {

    /**
     * Maps the network template into the domain template. A null fields list stays null; the
     * domain lists hold no nulls, so a list of [a, null] becomes [A].
     */
    fun toWriteReviewTemplate(model: NetworkWriteReviewTemplateModel) =
        WriteReviewTemplate(
            startedTimestamp = model.startedTimestamp,
            contextInformation = toWriteReviewContextInformation(model.contextInformation),
            iovationBlackBox = model.iovationBlackBox,
            ipAddress = model.ipAddress,
            fields = model.fields?.mapNotNull { toWriteReviewField(it) }
        )

    /**
     * Returns from inside let when the input is non-null; the elvis branch runs only for a null
     * input. Child fields go through this same method, so the recursion goes as deep as the
     * nesting in the response. Each inner it in the map lambdas shadows the outer field and is the
     * element being mapped.
     */
    private fun toWriteReviewField(writeReviewFieldData: WriteReviewField?): BlWriteReviewField? {
        writeReviewFieldData?.let {
            return BlWriteReviewField(
                errorMessage = toWriteReviewErrorMessage(it.errorMessage),
                id = it.id,
                fieldType = it.fieldType,
                key = it.key,
                label = it.label,
                required = it.required,
                helperText = it.helperText,
                prompt = it.prompt,
                compositeType = it.compositeType,
                count = it.count,
                hidden = it.hidden,
                group = it.group,
                responsiveHint = it.responsiveHint,
                choices = it.choices?.mapNotNull { toWriteReviewChoice(it) },
                inputType = it.inputType,
                answerType = it.answerType,
                maxLength = it.maxLength,
                fields = it.fields?.mapNotNull { toWriteReviewField(it) },
                value = it.value,
                values = it.values?.mapNotNull { toWriteReviewValue(it) }
            )
        } ?: return null
    }

    /**
     * This network error type is written with its full package name because the domain type of the
     * same simple name is imported under the Bl alias. A null input gives null.
     */
    private fun toWriteReviewErrorMessage(errorMessageData: com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.WriteReviewErrorMessage?): BlWriteReviewErrorMessage? {
        errorMessageData?.let {
            return BlWriteReviewErrorMessage(
                errorCode = it.errorCode,
                message = it.message,
                detail = it.detail
            )
        } ?: return null
    }

    /**
     * Copies id and value one-to-one; a null choice yields a null entry, so the list keeps its
     * size.
     */
    private fun toWriteReviewChoice(writeReviewChoiceData: WriteReviewChoice?): BlWriteReviewChoice? {
        writeReviewChoiceData?.let {
            return BlWriteReviewChoice(
                id = it.id,
                value = it.value
            )
        } ?: return null
    }

    /**
     * Like choices, values keep their id and value and a null entry stays null.
     */
    private fun toWriteReviewValue(writeReviewValueData: WriteReviewValue?): BlWriteReviewValue? {
        writeReviewValueData?.let {
            return BlWriteReviewValue(
                id = it.id,
                value = it.value
            )
        } ?: return null
    }

    /**
     * A null context gives a null domain context rather than an empty one.
     */
    private fun toWriteReviewContextInformation(contextInformationData: NetworkWriteReviewContextInformation?): BlWriteReviewContextInformation? {
        contextInformationData?.let {
            return BlWriteReviewContextInformation(
                imageTemplateId = it.imageTemplateId,
                productId = it.productId,
                productTemplateId = it.productTemplateId
            )
        } ?: return null
    }

    /**
     * Builds the API body. A round trip through toWriteReviewTemplate and this method does not
     * give back the same template: error messages and nested fields are lost, and a null context
     * comes back as an all-null object.
     */
    fun toWriteReviewApiBody(writeReviewTemplate: WriteReviewTemplate) =
        NetworkWriteReviewTemplateModel(
            startedTimestamp = writeReviewTemplate.startedTimestamp,
            contextInformation = toWriteReviewApiContextInformation(
                writeReviewTemplate.contextInformation
            ),
            iovationBlackBox = writeReviewTemplate.iovationBlackBox,
            ipAddress = writeReviewTemplate.ipAddress,
            fields = writeReviewTemplate.fields?.map { toWriteReviewApiFields(it) }
        )

    /**
     * Never returns null: a null domain context produces a network context whose three ids are all
     * null.
     */
    private fun toWriteReviewApiContextInformation(contextInformation: BlWriteReviewContextInformation?) =
        NetworkWriteReviewContextInformation(
            imageTemplateId = contextInformation?.imageTemplateId,
            productId = contextInformation?.productId,
            productTemplateId = contextInformation?.productTemplateId
        )

    // Error messages and nested fields are not sent to the API.
    private fun toWriteReviewApiFields(writeReviewField: BlWriteReviewField?) =
        WriteReviewField(
            errorMessage = null,
            id = writeReviewField?.id,
            fieldType = writeReviewField?.fieldType,
            key = writeReviewField?.key,
            label = writeReviewField?.label,
            required = writeReviewField?.required,
            helperText = writeReviewField?.helperText,
            prompt = writeReviewField?.prompt,
            compositeType = writeReviewField?.compositeType,
            count = writeReviewField?.count,
            hidden = writeReviewField?.hidden,
            group = writeReviewField?.group,
            responsiveHint = writeReviewField?.responsiveHint,
            choices = writeReviewField?.choices?.map { toWriteReviewApiChoices(it) },
            inputType = writeReviewField?.inputType,
            answerType = writeReviewField?.answerType,
            maxLength = writeReviewField?.maxLength,
            fields = null,
            value = writeReviewField?.value,
            values = writeReviewField?.values?.map { toWriteReviewApiValue(it) }
        )

    /**
     * A null domain choice still produces a WriteReviewChoice, with id and value both null, so a
     * list of [A, null] maps to two non-null entries.
     */
    private fun toWriteReviewApiChoices(writeReviewChoice: BlWriteReviewChoice?) =
        WriteReviewChoice(
            id = writeReviewChoice?.id,
            value = writeReviewChoice?.value
        )

    /**
     * A null domain value likewise maps to a WriteReviewValue whose id and value are null, not to
     * a null entry.
     */
    private fun toWriteReviewApiValue(writeReviewValue: BlWriteReviewValue?) =
        WriteReviewValue(
            id = writeReviewValue?.id,
            value = writeReviewValue?.value
        )
}
