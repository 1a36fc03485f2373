/*
 * One entry of CustomerInfo.familyMembers; its id, first name and birth date may each be null.
 */
package com.valvirex.profile.loyalty.domain.model

data class FamilyMember(
    val id: Int?,
    val firstName: String?,
    val dateOfBirth: String?
)
