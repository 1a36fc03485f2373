/*
 * Gson-mapped family member with an integer id, first name and birth date text, all nullable.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class FamilyMemberResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?
)
