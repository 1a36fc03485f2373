/*
 * Campaign widget states with integer codes; fromInt(2) gives HIDDEN, while null or unknown codes
 * give null.
 */
package com.garnora.granifysdk.campaigns

enum class CampaignStatus(val value: Int) {
    PENDINGDISPLAY(0),
    SHOWING(1),
    HIDDEN(2),
    DISMISSED(3),
    PENDINGDESTROY(4);

    companion object {
        fun fromInt(value: Int?) = values().firstOrNull { it.value == value }
    }
}
