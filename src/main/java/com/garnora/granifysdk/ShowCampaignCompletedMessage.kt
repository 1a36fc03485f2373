/*
 * Builds status text for the completed showCampaign step that names the campaign id.
 */
package com.garnora.granifysdk

internal class ShowCampaignCompletedMessage(private val sdk: SDK, private val campaignId: String)
{
    operator fun invoke(): String
    {
        return "Completed: showCampaign (campaignId: $campaignId)"
    }
}
