/*
 * Models one checkout instruction for Gson, keyed by a required type string.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Text, header and footer default to null, so any of them may be left out when building one in
 * code.
 */
data class CompositeInstruction(
    @SerializedName("instruction_type") val instructionType: String,
    @SerializedName("instruction_text") val instructionText: String? = null,
    @SerializedName("instruction_header") val instructionHeader: String? = null,
    @SerializedName("instruction_footer") val instructionFooter: String? = null
)
