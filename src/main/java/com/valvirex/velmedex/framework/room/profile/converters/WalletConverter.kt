/*
 * Room type converters that store three wallet entity lists as JSON text. All six methods go
 * through a StringGsonConverter obtained by delegation. Each one passes a TypeToken for its exact
 * list type.
 */
package com.valvirex.velmedex.framework.room.profile.converters

import androidx.room.TypeConverter
import com.valvirex.velmedex.framework.profile.wallet.model.CardWalletEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyRewardEntity
import com.valvirex.velmedex.framework.profile.wallet.model.OffersWalletEntity
import com.valvirex.velmedex.framework.room.converters.StringConverter
import com.valvirex.velmedex.framework.room.converters.StringGsonConverter
import com.google.gson.reflect.TypeToken

class WalletConverter : StringConverter by StringGsonConverter() {
    @TypeConverter
    fun offersWalletListFromString(data: String): List<OffersWalletEntity> {
        // The anonymous TypeToken keeps the element type at runtime. With the default Any token,
        // Gson would build generic maps instead of OffersWalletEntity objects.
        return fromString(data, object : TypeToken<List<OffersWalletEntity>>() {}.type)
    }

    @TypeConverter
    fun offersWalletListToJson(entity: List<OffersWalletEntity>): String {
        return entityToString(entity, object : TypeToken<List<OffersWalletEntity>>() {}.type)
    }

    @TypeConverter
    fun mtlRewardsListFromString(data: String): List<MultiTenderLoyaltyRewardEntity> {
        return fromString(data, object : TypeToken<List<MultiTenderLoyaltyRewardEntity>>() {}.type)
    }

    @TypeConverter
    fun mtlRewardsListToJson(entity: List<MultiTenderLoyaltyRewardEntity>): String {
        return entityToString(entity, object : TypeToken<List<MultiTenderLoyaltyRewardEntity>>() {}.type)
    }

    @TypeConverter
    fun cardsWalletListFromString(data: String): List<CardWalletEntity> {
        return fromString(data, object : TypeToken<List<CardWalletEntity>>() {}.type)
    }

    @TypeConverter
    fun cardsWalletListToJson(entity: List<CardWalletEntity>): String {
        return entityToString(entity, object : TypeToken<List<CardWalletEntity>>() {}.type)
    }
}
