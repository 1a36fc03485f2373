/*
 * Turns a match response JSON object into an immutable MatchResponseModel, reading short keys such
 * as "ct", "mg", "tt" and "crf". The nested deserializer's toModel calls one private helper or
 * inline check per field, then passes the values to the constructor by position. Only "ct" is
 * required; any other key that is absent yields null or false. Parsing the "sns" block also bumps
 * a Counter metric as a side effect.
 */
package com.garnora.granifysdk.requests.matching.match

import com.garnora.granifysdk.metrics.Counter
import com.garnora.granifysdk.models.MatchingGroup
import com.garnora.granifysdk.models.ShownNotShown
import com.garnora.granifysdk.models.campaign.Campaign
import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject
import java.util.Date

data class MatchResponseModel(
  val currentTime: Date,
  val matchingGroup: MatchingGroup? = null,
  val trafficType: String? = null,
  val newSessionStart: Boolean = false,
  val visibility: HashMap<String, Boolean>? = null,
  val campaign: Campaign? = null,
  val multiMatchCampaign: Campaign? = null,
  val resetSessionId: Long? = null,
  val sessionId: Long? = null,
  val sns: ShownNotShown? = null,
  val campaignRestrictionFailure: String? = null,
) {
  class MatchResponseDeserializer : Deserializer<MatchResponseModel> {

    override fun toModel(json: JSONObject): MatchResponseModel {
      // The "ct" key is mandatory, since getLong throws when it is missing, and Date(Long) reads
      // the number as epoch milliseconds.
      val currentTime = Date(json.getLong("ct"))
      val matchingGroup = getMatchingGroup(json)
      val trafficType = if (json.isNull("tt")) null else (json["tt"] as? String)
      val newSessionStart = getNewSessionStart(json)
      val visibility = getVisibility(json)
      val campaign = getCampaign(json)
      val multiMatchCampaign = getMMCampaign(json)
      // Through the positional constructor call, "s" fills resetSessionId and "ss" (pvCount) fills
      // sessionId; any Number is widened to Long.
      val resetSessionId = if (json.isNull("s")) null else (json["s"] as? Number)?.toLong()
      val pvCount = if (json.isNull("ss")) null else (json["ss"] as? Number)?.toLong()
      val sns = getsns(json)
      val campaignRestrictionFailure = if (json.isNull("crf")) null else (json["crf"] as? String)

      return MatchResponseModel(
        currentTime, matchingGroup, trafficType, newSessionStart, visibility, campaign,
        multiMatchCampaign, resetSessionId, pvCount, sns, campaignRestrictionFailure
      )
    }

    private fun countSnsMetric(snsVal: ShownNotShown) {
      if (snsVal.canShow) {
        Counter.count("internal.messageshown")
      } else {
        Counter.count("internal.messagenotshown")
      }
    }

    private fun getCampaign(json: JSONObject): Campaign? {
      return if (json.has("campaign")) {
        // When the "campaign" key exists, its value must be a JSON object, or the hard cast
        // throws.
        Campaign.CampaignDeserializer().toModel(json["campaign"] as JSONObject)
      } else {
        null
      }
    }

    private fun getMMCampaign(json: JSONObject): Campaign? {
      return if (
        json.has("mm_campaign")
      ) {
        Campaign.MultiMatchCampaignDeserializer().toModel(json["mm_campaign"] as JSONObject)
      } else {
        null
      }
    }

    private fun getMatchingGroup(json: JSONObject): MatchingGroup? {
      // Only an Int value can match, and find returns null when no MatchingGroup has that groupId,
      // so mg = 7 with no such group gives null.
      val mg = if (json.isNull("mg")) null else (json["mg"] as? Int)
      return MatchingGroup.values().find { it.groupId == mg }
    }

    private fun getNewSessionStart(json: JSONObject): Boolean {
      // The result is true only for nss == 1, so nss = 0 or 2 gives false, and a missing key
      // short-circuits before getInt runs.
      return json.has("nss") && json.getInt("nss") == 1
    }

    private fun getVisibility(json: JSONObject): HashMap<String, Boolean>? {
      val dynamicCntRegister = if (json.isNull("d")) null else (json["d"] as? JSONObject)
      return dynamicCntRegister?.let { parseVisibility(it) }
    }

    private fun getsns(json: JSONObject): ShownNotShown? {
      return if (json.has("sns")) {
        // The metric is counted each time an sns block is parsed, as "internal.messageshown" when
        // canShow is true.
        ShownNotShown.ShownNotShownDeserializer().toModel(json["sns"] as JSONObject).apply {
          countSnsMetric(this)
        }
      } else {
        null
      }
    }

    private fun parseVisibility(json: JSONObject): HashMap<String, Boolean> {
      val map = mutableMapOf<String, Boolean>()
      json.keys().forEach {
        // Every value under "d" must be a JSON boolean, because the hard cast throws on anything
        // else.
        val enabled = json[it] as Boolean
        map[it] = enabled
      }
      return HashMap(map)
    }
  }
}
