/*
 * Converts a personalization response into a stored entity, and converts that entity into the
 * domain model, filling absent fields with defaults. toEntity records a custom event for every
 * response before it builds the flat entity. toInfo nests the entity's fields into customer and
 * attribute objects and turns the stored tier text into a tier value.
 */
package com.valvirex.wallet.personalization.library.app.model

import com.valvirex.wallet.personalization.library.data.PersonalizationResponse
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationEntity
import com.valvirex.wallet.personalization.library.framework.utils.mapPersonalizationResponseAttributes
import com.valvirex.wallet.personalization.library.framework.utils.recordPersonalizationCustomEvent

class PersonalizationMapper {

    fun toEntity(response: PersonalizationResponse): PersonalizationEntity {
        // This event is recorded on every call, before any field is defaulted or the entity is
        // built.
        recordPersonalizationCustomEvent(
            NEW_RELIC_PERSONALIZATION_RESPONSE_MAP_TO_ENTITY,
            mapPersonalizationResponseAttributes(response)
        )
        // Every null becomes a default. A null customerAccount gives an empty first name and a
        // non-associate. A null customerAttributes gives an empty tier, a 0.0 reward value and a
        // non-cardholder.
        return PersonalizationEntity(
            divisionPreference = response.divisionPreference ?: EMPTY_STRING,
            categoryPreference = response.categoryPreference ?: EMPTY_STRING,
            firstName = response.customerAccount?.firstName ?: EMPTY_STRING,
            associate = response.customerAccount?.associate ?: false,
            tier = response.customerAttributes?.tier ?: EMPTY_STRING,
            totalRewardValue = response.customerAttributes?.totalRewardValue ?: ZERO_DOUBLE,
            cardholder = response.customerAttributes?.cardHolder ?: false,
            cardStatus = response.cardStatus ?: EMPTY_STRING
        )
    }

    /**
     * Only tier is guarded against null and converted. The other entity fields are copied
     * unchanged.
     */
    fun toInfo(entity: PersonalizationEntity): PersonalizationInfo {
        return PersonalizationInfo(
            customer = PersonalizationInfo.Customer(
                firstName = entity.firstName,
                attributes = PersonalizationInfo.Attributes(
                    totalRewards = entity.totalRewardValue,
                    cardHolder = entity.cardholder,
                    associate = entity.associate,
                    tier = fromString(entity.tier ?: EMPTY_STRING)
                )
            ),
            division = entity.divisionPreference,
            category = entity.categoryPreference,
            cardStatus = entity.cardStatus
        )
    }

    /**
     * The match is exact and case-sensitive. For example, "core" does not match CORE_TIER, so it
     * becomes Unknown("core"), which keeps the original text.
     */
    private fun fromString(tierString: String): PersonalizationInfo.Tier {
        return when (tierString) {
            ICON_TIER -> PersonalizationInfo.Tier.ICON
            CORE_TIER -> PersonalizationInfo.Tier.CORE
            ENTHUSIAST_TIER -> PersonalizationInfo.Tier.ENTHUSIAST
            else -> PersonalizationInfo.Tier.Unknown(tierString)
        }
    }

}

private const val EMPTY_STRING = ""

private const val ZERO_DOUBLE = 0.0

private const val ICON_TIER = "ICON"

private const val CORE_TIER = "CORE"

private const val ENTHUSIAST_TIER = "ENTHUSIAST"

private const val RESPONSE = "response"

private const val NEW_RELIC_PERSONALIZATION_RESPONSE_MAP_TO_ENTITY = "NEW_RELIC_PERSONALIZATION_RESPONSE_MAP_TO_ENTITY"
