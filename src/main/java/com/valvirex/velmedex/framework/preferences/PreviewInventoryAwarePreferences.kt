/*
 * Exposes one read-only flag for whether preview inventory awareness is on.
 */
package com.valvirex.velmedex.framework.preferences

interface PreviewInventoryAwarePreferences {
    val isPreviewInventoryAwareEnabled: Boolean
}
