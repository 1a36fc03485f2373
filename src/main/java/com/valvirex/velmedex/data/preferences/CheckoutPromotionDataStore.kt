package com.valvirex.velmedex.data.preferences

/**
 * Interface for accessing checkout promotion related preferences
 */
interface CheckoutPromotionDataStore {
    /**
     * Gets whether the user is saved as an associate
     * @return True if the user is an associate, false otherwise
     */
    suspend fun getIsAssociate(): Boolean
}
