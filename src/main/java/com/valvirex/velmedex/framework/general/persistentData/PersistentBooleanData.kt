/*
 * Wraps boolean analytics values as persistent data: each sealed subtype exposes its flag as a
 * one-entry map keyed by a constant from PersistentDataConstants.
 */
package com.valvirex.velmedex.framework.general.persistentData

import com.valvirex.velmedex.framework.general.persistentData.internal.PersistentDataConstants.BELTATO_MATCHING_GROUP_KEY

sealed class PersistentBooleanData : com.valvirex.analytics.PersistentBooleanData {

    data class BeltatoVariable(
        val isBeltatoMatchGroup: Boolean
    ) : PersistentBooleanData() {

        /**
         * Rebuilt on every read, so for example BeltatoVariable(true) yields
         * mapOf("beltato_match_group_app" to true).
         */
        override val properties: Map<String, Boolean>
            get() = mapOf(BELTATO_MATCHING_GROUP_KEY to isBeltatoMatchGroup)
    }

}
