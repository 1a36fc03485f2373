/*
 * Status value meaning enabled, and the group id queried throughout.
 */
package com.valvirex.velmedex.support.onetrust

const val OT_STATUS_ENABLE_SDK_CONSTANT = 1

const val OT_CATEGORY_ID_TARGETING_SOCIAL_MEDIA = "C0004"
