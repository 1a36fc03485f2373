/*
 * Room access to the stored Barclays cards (CardEntity rows) that BarclaysDatabase serves to
 * CardDataSourceImpl.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valvirex.wallet.barclays.framework.room.CardEntity

@Dao
interface CardDao {

    @Query("SELECT * FROM CardEntity")
    suspend fun getAllCardDetails(): List<CardEntity>

    @Query("SELECT * FROM CardEntity WHERE id = :cardId")
    suspend fun getCardDetail(cardId: String): CardEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createCardDetail(cardEntity: CardEntity)

    @Query("DELETE FROM CardEntity")
    suspend fun deleteCardDetail()
}
