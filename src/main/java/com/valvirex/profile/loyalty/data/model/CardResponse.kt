package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * A representation of a reward card for the user
 */
data class CardResponse (

    @SerializedName("application_date")
    val applicationDate:String?,

    @SerializedName("card_brand")
    val cardBrand:String?,

    @SerializedName("card_status")
    val cardStatus:String?,

    @SerializedName("card_type")
    val cardType:String?,

    @SerializedName("card_identifier_type")
    val cardIdentifierType:String?,

    @SerializedName("cust_role_type")
    val custRoleType:String?,

    @SerializedName("card_plate_code")
    val cardPlateCode:String?,

    @SerializedName("card_account_status")
    val cardAccountStatus:String?,

    @SerializedName("is_luxe4_life_member")
    val isLuxe4LifeMember:String?,

    @SerializedName("external_card_account_id")
    val externalCardAccountId:String?,

    @SerializedName("card_identifier")
    val cardIdentifier:String?,

    @SerializedName("card_id_type")
    val cardIdType:String?,

    @SerializedName("card_last_four_number")
    val cardLastFourNumber:String?,

    @SerializedName("error")
    val error: ErrorResponse?

)
