/*
 * Request filter naming the family members to include, as a string list.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class ExtendedBasicDataFilter(
    @SerializedName("include_family_members") val includeFamilyMembers: List<String>?
)
