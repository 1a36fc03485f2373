/*
 * Stores personalization values in a private preferences file through inherited get and put
 * helpers: three strings (attribute name, category attribute name, card status) and one associate
 * flag. The flag is read both synchronously and through the suspending CheckoutPromotionDataStore
 * call, and both read the same key.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.preferences.CheckoutPromotionDataStore
import com.valvirex.velmedex.framework.preferences.UserPreferences

/**
 * Please stop using this class and start using the Personalization Framework instead
 */
@Deprecated(
    "Please stop using this class and start using the Personalization Framework instead: https://repo.example/apps/shared-module",
)
class PersonalizationPreferencesImpl(context: Context) :
    UserPreferences,
    CheckoutPromotionDataStore {

    override val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Each put overwrites any earlier value under its key.
     */
    fun putAttributeNamePref(newValue: String) {
        put(ATTRIBUTE_NAME_PREF, newValue)
    }

    /**
     * The elvis fallback turns a missing or null stored value into an empty string. Callers
     * therefore always get a non-null String.
     */
    fun getAttributeNamePref(): String = get(ATTRIBUTE_NAME_PREF, "") ?: ""

    fun putCardStatusPref(newValue: String) {
        put(CARD_STATUS_PREF, newValue)
    }

    fun getCardStatusPref(): String = get(CARD_STATUS_PREF, "") ?: ""

    fun putCategoryAttributeNamePref(newValue: String) {
        put(CATEGORY_ATTRIBUTE_NAME_PREF, newValue)
    }

    fun getCategoryAttributeNamePref(): String = get(CATEGORY_ATTRIBUTE_NAME_PREF, "") ?: ""

    /**
     * Both associate getters below read this value.
     */
    fun putAssociatePref(newValue: Boolean) {
        put(ASSOCIATE_PREF, newValue)
    }

    /**
     * The default is false, so a user counts as an associate only after true has been stored.
     */
    fun getAssociatePref(): Boolean = get(ASSOCIATE_PREF, false)

    /**
     * Reads the same ASSOCIATE_PREF key and default as getAssociatePref. The body does not
     * suspend, so it returns right away.
     */
    override suspend fun getIsAssociate(): Boolean = get(ASSOCIATE_PREF, false)
}

private const val PREFERENCE_NAME = "PERSONALIZATION_PREFS"
private const val ATTRIBUTE_NAME_PREF = "ATTRIBUTE_NAME_PREF"
private const val CATEGORY_ATTRIBUTE_NAME_PREF = "CATEGORY_ATTRIBUTE_NAME_PREF"
private const val CARD_STATUS_PREF = "CARD_STATUS_PREF"
private const val ASSOCIATE_PREF = "ASSOCIATE_PREF"
