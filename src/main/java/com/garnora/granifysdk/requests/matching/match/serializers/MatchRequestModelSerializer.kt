/*
 * Writes a MatchRequestModel as a flat record with short field keys by copying it into a private
 * surrogate data class and handing that to the surrogate's generated serializer. The surrogate
 * fixes the key names and the custom serializers for dates, site identifiers, shopper ids and the
 * two decimal values. Before copying, two nested values are encoded into strings, and the matching
 * group is reduced to its groupId.
 */
package com.garnora.granifysdk.requests.matching.match.serializers

import com.garnora.granifysdk.models.Cart
import com.garnora.granifysdk.models.ShopperId
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.models.WishList
import com.garnora.granifysdk.requests.RequestEncoder
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import com.garnora.granifysdk.serializers.DateSerializer
import com.garnora.granifysdk.serializers.DoubleToOneDecimalSerializer
import com.garnora.granifysdk.serializers.SerializerOnly
import com.garnora.granifysdk.serializers.ShopperIdSerializer
import com.garnora.granifysdk.serializers.SiteIdentifierSerializer

import java.util.Date

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encodeToString
import kotlinx.serialization.encoding.Encoder

internal class MatchRequestModelSerializer : SerializerOnly<MatchRequestModel> {
    /**
     * The descriptor comes from the surrogate, so the declared schema has the same short element
     * names and types that serialize writes.
     */
    override val descriptor: SerialDescriptor = MatchRequestModelSurrogate.serializer().descriptor

    /**
     * Nullable fields default to null. Whether those nulls appear in the output depends on the
     * settings of the format that drives the encoder. The surrogate is private, so only this
     * serializer builds it.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    private data class MatchRequestModelSurrogate(
        @Serializable(with = DateSerializer::class)
        @SerialName("ct")
        val currentTime: Date,
        @Serializable(with = DateSerializer::class)
        @SerialName("st")
        val startTime: Date,
        @Serializable(with = SiteIdentifierSerializer::class)
        @SerialName("sid")
        val siteId: SiteIdentifier,
        @Serializable(with = SiteIdentifierSerializer::class)
        @SerialName("csid")
        val childSiteId: SiteIdentifier? = null,

        @SerialName("id")
        val uuid: String,
        @SerialName("x")
        val protocolVersion: Int,
        @SerialName("cv")
        val codeVersion: String,
        @SerialName("nsk")
        val newSessionAck: Boolean? = null,
        @SerialName("s")
        val sessionId: Long? = null,
        @SerialName("cc")
        val cartContents: Cart? = null,
        @SerialName("ssd")
        val siteStateData: String? = null,
        @SerialName("mg")
        val matchingGroup: Int? = null,
        @SerialName("reset_session")
        val resetSession: Boolean? = null,
        @SerialName("wl")
        val wishList: WishList? = null,
        @SerialName("force_matching")
        val forceMatchCampaign: String? = null,
        @SerialName("pt")
        val pageType: String? = null,
        @SerialName("p")
        val path: String? = null,
        @SerialName("ep")
        val entryPage: String? = null,
        @SerialName("et")
        val entryPageType: String? = null,
        @SerialName("ms")
        var mouseStatistics: String? = null,
        @SerialName("sd")
        var scrollDistance: Int? = null,
        @SerialName("sc")
        var scrollTop: Int? = null,
        @Serializable(with = DoubleToOneDecimalSerializer::class)
        @SerialName("sh")
        var scrollDepth: Double? = null,
        @Serializable(with = DoubleToOneDecimalSerializer::class)
        @SerialName("vd")
        var visitDuration: Double? = null,
        @Serializable(with = ShopperIdSerializer::class)
        @SerialName("ssi")
        var siteShopperId: ShopperId? = null,
    )

    override fun serialize(encoder: Encoder, value: MatchRequestModel) {
        // Fields are copied one by one. A new field on MatchRequestModel is not sent unless it is
        // also added to the surrogate and copied here. matchingGroup sends only its groupId, and a
        // null group stays null.
        val surrogate = MatchRequestModelSurrogate(
            currentTime = value.currentTime,
            startTime = value.startTime,
            siteId = value.siteId,
            childSiteId = value.childSiteId,

            uuid = value.uuid,
            protocolVersion = value.protocolVersion,
            codeVersion = value.codeVersion,
            newSessionAck = value.newSessionAck,
            sessionId = value.sessionId,
            cartContents = value.cartContents,
            siteStateData = value.siteStateData?.let {
                // siteStateData is sent as one string holding its own encoding from
                // RequestEncoder's format, not as a nested object. The safe call keeps a null
                // value as null instead of encoding it.
                RequestEncoder().format.encodeToString(it)
            },
            matchingGroup = value.matchingGroup?.groupId,
            resetSession = value.resetSession,
            wishList = value.wishList,
            forceMatchCampaign = value.forceMatchCampaign,
            pageType = value.pageType,
            path = value.path,
            entryPage = value.entryPage,
            entryPageType = value.entryPageType,
            mouseStatistics = value.mouseStatistics?.let {
                // mouseStatistics gets the same handling as siteStateData: it becomes an encoded
                // string in RequestEncoder's format, and null passes through unchanged.
                RequestEncoder().format.encodeToString(it)
            },
            scrollDistance = value.scrollDistance,
            scrollTop = value.scrollTop,
            scrollDepth = value.scrollDepth,
            visitDuration = value.visitDuration,
            siteShopperId = value.siteShopperId,
        )

        // This delegates to the surrogate's generated serializer on the caller's encoder, so the
        // outer format is whatever the caller uses. Only the two nested fields above are fixed to
        // RequestEncoder's format.
        encoder.encodeSerializableValue(MatchRequestModelSurrogate.serializer(), surrogate)
    }
}
