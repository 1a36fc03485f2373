/*
 * Stores a single wallet record in Room's WalletEntity table. It flattens the wallet's object
 * graph (user, offers, cards and a loyalty section with member, points, tier status, tier tracker
 * and quarterly bonus) into 38 columns and rebuilds it on read. Lists are kept as strings made by
 * two converter objects held in fields; primitive booleans are kept as 0 or 1, and nullable
 * Booleans as NULL, 0 or 1. The constructor builds an insert adapter, an update adapter and a
 * shared DELETE statement once, and the public methods run them against the same database inside
 * transactions. getWallet maps the first row back to objects and treats an all-NULL group of
 * columns as a missing nested object.
 */
package wallet;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet3.WalletJsonConverter;

import com.valvirex.velmedex.framework.profile.wallet.model.CardWalletEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyMemberEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyPointsEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyQuarterlyBonusEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyRewardEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyTierStatusEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyTierTrackerEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.OffersWalletEntity;
import com.valvirex.velmedex.framework.profile.wallet.model.UserWalletEntity;
import com.valvirex.velmedex.framework.shared.wallet.model.WalletEntity;

import java.util.Collections;
import java.util.List;

import typeconverters.Converters;

/**
 * Every statement here names the same 38 columns in the same order. A column added or moved must
 * be changed in the insert string, the update string, both bind methods and the cursor mapping
 * together, or values land in the wrong columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletDaoImpl implements WalletDao {
  // Database that every adapter, statement and query is bound to; insert and deleteAll open their
  // transactions on it, so the adapter statements run inside those transactions.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insert call; it owns both the INSERT text and
  // the binding of an entity's fields to its placeholders.
  private final EntityInsertionAdapter<WalletEntity> __insertionAdapterOfWalletEntity;

  // Turns the offers, cards and loyalty rewards lists into strings and back. The same instance
  // serves the insert bind, the update bind and getWallet, so any change to its string format
  // affects both stored rows and reads of rows already stored.
  private final WalletJsonConverter walletConverter = new WalletJsonConverter();

  // Writes every column of an existing row, not only changed ones, and matches the row by uid.
  private final EntityDeletionOrUpdateAdapter<WalletEntity> __updateAdapterOfWalletEntity;

  // Turns the familyOfBrandsBonus string list into one column value and back, for both writes and
  // getWallet.
  private final Converters __converters = new Converters();

  // Holder for the DELETE statement; acquire hands out the compiled statement and release takes it
  // back, so deleteAll must release whatever it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the three statement holders; none of them touches the database until a public
  // method runs them.
  public WalletDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletEntity = new EntityInsertionAdapter<WalletEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes each value's bind index: uid is 1, offers 2, and so on up to
        // isShopped at 38. nullif(?, 0) stores NULL when the bound uid is 0, so an entity with uid
        // 0 leaves the key to the table's own rule instead of writing 0. OR ABORT makes a
        // constraint conflict, such as a uid already present, fail the statement with an
        // exception.
        return "INSERT OR ABORT INTO `WalletEntity` (`uid`,`offers`,`cards`,`hasCustomerValue`,`hasOffers`,`hasCards`,`hasMtl`,`lastPullDate`,`user_firstName`,`user_lastName`,`rewards`,`familyOfBrandsBonus`,`firstName`,`lastName`,`phoneNumberLastFour`,`dateOfBirth`,`activePoints`,`pendingPoints`,`totalPoints`,`rewardsToBeConvertedFromPoints`,`pointsUntilNextReward`,`incrementalValue`,`tier`,`activePointsAmount`,`currentTier`,`currentSpend`,`goalPoints`,`goalPointsToHigherTier`,`goalSpend`,`goalSpendToHigherTier`,`higherTier`,`ytdBasePoints`,`currentTierExpireDate`,`currentPoints`,`isCardHolder`,`startDate`,`endDate`,`isShopped`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WalletEntity entity) {
        // uid is bound as it is; the nullif in the SQL then maps a value of 0 to NULL.
        statement.bindLong(1, entity.getUid());
        // bindString does not take null, so a null converter result is written through bindNull
        // instead; the same pattern guards every nullable string below.
        final String _tmp = walletConverter.writeOffersWallets(entity.getOffers());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = walletConverter.writeCardWallets(entity.getCards());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // Primitive booleans are always written as 1 or 0, never NULL; getWallet reads any
        // non-zero value back as true.
        final int _tmp_2 = entity.getHasCustomerValue() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        final int _tmp_3 = entity.getHasOffers() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        final int _tmp_4 = entity.getHasCards() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        // hasMtl is a nullable Boolean and keeps three states: null becomes NULL, true becomes 1
        // and false becomes 0, which getWallet maps back one to one.
        final Integer _tmp_5;
        final Boolean _tmp_6 = entity.getHasMtl();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_5);
        }
        // lastPullDate is a long bound with bindLong, so the whole 64-bit value is stored.
        statement.bindLong(8, entity.getLastPullDate());
        // user must be non-null: its getters are called with no null check, so a null user throws
        // a NullPointerException during the bind, and insert then ends its transaction without
        // marking it successful.
        final UserWalletEntity _tmpUser = entity.getUser();
        if (_tmpUser.getFirstName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpUser.getFirstName());
        }
        if (_tmpUser.getLastName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpUser.getLastName());
        }
        // mtl must be non-null for the same reason, as must its member and points below. Of the
        // nested loyalty parts, only tierStatus, tierTracker and quarterlyBonus are checked for
        // null.
        final MultiTenderLoyaltyEntity _tmpMtl = entity.getMtl();
        final String _tmp_7 = walletConverter.writeMultiTenderRewards(_tmpMtl.getRewards());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        // familyOfBrandsBonus goes through the general Converters instance, not the wallet
        // converter.
        final String _tmp_8 = __converters.writeStringList(_tmpMtl.getFamilyOfBrandsBonus());
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_8);
        }
        final MultiTenderLoyaltyMemberEntity _tmpMember = _tmpMtl.getMember();
        if (_tmpMember.getFirstName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpMember.getFirstName());
        }
        if (_tmpMember.getLastName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpMember.getLastName());
        }
        // phoneNumberLastFour is a primitive int, so it is always written as a number.
        statement.bindLong(15, _tmpMember.getPhoneNumberLastFour());
        if (_tmpMember.getDateOfBirth() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmpMember.getDateOfBirth());
        }
        // All six points values are primitive ints, so columns 17 to 22 always get numbers.
        final MultiTenderLoyaltyPointsEntity _tmpPoints = _tmpMtl.getPoints();
        statement.bindLong(17, _tmpPoints.getActivePoints());
        statement.bindLong(18, _tmpPoints.getPendingPoints());
        statement.bindLong(19, _tmpPoints.getTotalPoints());
        statement.bindLong(20, _tmpPoints.getRewardsToBeConvertedFromPoints());
        statement.bindLong(21, _tmpPoints.getPointsUntilNextReward());
        statement.bindLong(22, _tmpPoints.getIncrementalValue());
        // A missing tierStatus writes NULL to both of its columns. getWallet rebuilds the object
        // only if at least one of the two columns is non-NULL, so a tierStatus whose tier and
        // activePointsAmount are both null is stored as two NULLs and read back as a null
        // tierStatus.
        final MultiTenderLoyaltyTierStatusEntity _tmpTierStatus = _tmpMtl.getTierStatus();
        if (_tmpTierStatus != null) {
          if (_tmpTierStatus.getTier() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpTierStatus.getTier());
          }
          if (_tmpTierStatus.getActivePointsAmount() == null) {
            statement.bindNull(24);
          } else {
            // activePointsAmount is a Double, stored with bindDouble and read back with getDouble.
            statement.bindDouble(24, _tmpTierStatus.getActivePointsAmount());
          }
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // With no tierTracker, all eleven columns 25 to 35 are NULL, and that is the only case
        // getWallet reads back as a null tracker. A present tracker always writes numbers for
        // currentSpend and isCardHolder, because both are primitives. For example, a tracker with
        // currentSpend 0, isCardHolder false and every other field null stores 0 and 0, so it
        // comes back as a tracker and not as null.
        final MultiTenderLoyaltyTierTrackerEntity _tmpTierTracker = _tmpMtl.getTierTracker();
        if (_tmpTierTracker != null) {
          if (_tmpTierTracker.getCurrentTier() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpTierTracker.getCurrentTier());
          }
          // currentSpend is a primitive int, so it is written as a number whenever a tracker
          // exists.
          statement.bindLong(26, _tmpTierTracker.getCurrentSpend());
          if (_tmpTierTracker.getGoalPoints() == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmpTierTracker.getGoalPoints());
          }
          if (_tmpTierTracker.getGoalPointsToHigherTier() == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmpTierTracker.getGoalPointsToHigherTier());
          }
          if (_tmpTierTracker.getGoalSpend() == null) {
            statement.bindNull(29);
          } else {
            statement.bindLong(29, _tmpTierTracker.getGoalSpend());
          }
          if (_tmpTierTracker.getGoalSpendToHigherTier() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpTierTracker.getGoalSpendToHigherTier());
          }
          if (_tmpTierTracker.getHigherTier() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpTierTracker.getHigherTier());
          }
          if (_tmpTierTracker.getYtdBasePoints() == null) {
            statement.bindNull(32);
          } else {
            statement.bindLong(32, _tmpTierTracker.getYtdBasePoints());
          }
          if (_tmpTierTracker.getCurrentTierExpireDate() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpTierTracker.getCurrentTierExpireDate());
          }
          if (_tmpTierTracker.getCurrentPoints() == null) {
            statement.bindNull(34);
          } else {
            statement.bindLong(34, _tmpTierTracker.getCurrentPoints());
          }
          // isCardHolder is a primitive boolean, stored as 1 or 0 whenever a tracker exists.
          final int _tmp_9 = _tmpTierTracker.isCardHolder() ? 1 : 0;
          statement.bindLong(35, _tmp_9);
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
        }
        // quarterlyBonus follows the same pattern over columns 36 to 38. Because isShopped is a
        // nullable Boolean, a bonus whose three fields are all null is stored as three NULLs and
        // read back as a null bonus.
        final MultiTenderLoyaltyQuarterlyBonusEntity _tmpQuarterlyBonus = _tmpMtl.getQuarterlyBonus();
        if (_tmpQuarterlyBonus != null) {
          if (_tmpQuarterlyBonus.getStartDate() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpQuarterlyBonus.getStartDate());
          }
          if (_tmpQuarterlyBonus.getEndDate() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpQuarterlyBonus.getEndDate());
          }
          final Integer _tmp_10;
          final Boolean _tmp_11 = _tmpQuarterlyBonus.isShopped();
          if (_tmp_11 == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmp_11 ? 1 : 0;
          }
          if (_tmp_10 == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmp_10);
          }
        } else {
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
      }
    };
    // Uses the same bind logic as the insert adapter for indices 1 to 38 and adds the uid again at
    // 39 for the WHERE clause.
    this.__updateAdapterOfWalletEntity = new EntityDeletionOrUpdateAdapter<WalletEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET lists the same columns in the same order as the insert, so indices 1 to 38 mean the
        // same thing in both; the 39th placeholder is the WHERE uid. Unlike the insert, uid is
        // bound directly, without nullif. OR ABORT fails the statement with an exception on a
        // constraint conflict, and a uid that matches no row changes nothing.
        return "UPDATE OR ABORT `WalletEntity` SET `uid` = ?,`offers` = ?,`cards` = ?,`hasCustomerValue` = ?,`hasOffers` = ?,`hasCards` = ?,`hasMtl` = ?,`lastPullDate` = ?,`user_firstName` = ?,`user_lastName` = ?,`rewards` = ?,`familyOfBrandsBonus` = ?,`firstName` = ?,`lastName` = ?,`phoneNumberLastFour` = ?,`dateOfBirth` = ?,`activePoints` = ?,`pendingPoints` = ?,`totalPoints` = ?,`rewardsToBeConvertedFromPoints` = ?,`pointsUntilNextReward` = ?,`incrementalValue` = ?,`tier` = ?,`activePointsAmount` = ?,`currentTier` = ?,`currentSpend` = ?,`goalPoints` = ?,`goalPointsToHigherTier` = ?,`goalSpend` = ?,`goalSpendToHigherTier` = ?,`higherTier` = ?,`ytdBasePoints` = ?,`currentTierExpireDate` = ?,`currentPoints` = ?,`isCardHolder` = ?,`startDate` = ?,`endDate` = ?,`isShopped` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WalletEntity entity) {
        // Binds uid into the SET clause; index 39 binds the same value for the match, so the key
        // is written back unchanged.
        statement.bindLong(1, entity.getUid());
        final String _tmp = walletConverter.writeOffersWallets(entity.getOffers());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = walletConverter.writeCardWallets(entity.getCards());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final int _tmp_2 = entity.getHasCustomerValue() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        final int _tmp_3 = entity.getHasOffers() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        final int _tmp_4 = entity.getHasCards() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        final Integer _tmp_5;
        final Boolean _tmp_6 = entity.getHasMtl();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_5);
        }
        statement.bindLong(8, entity.getLastPullDate());
        // As in the insert bind, user, mtl, member and points are dereferenced without null
        // checks.
        final UserWalletEntity _tmpUser = entity.getUser();
        if (_tmpUser.getFirstName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpUser.getFirstName());
        }
        if (_tmpUser.getLastName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpUser.getLastName());
        }
        final MultiTenderLoyaltyEntity _tmpMtl = entity.getMtl();
        final String _tmp_7 = walletConverter.writeMultiTenderRewards(_tmpMtl.getRewards());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        final String _tmp_8 = __converters.writeStringList(_tmpMtl.getFamilyOfBrandsBonus());
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_8);
        }
        final MultiTenderLoyaltyMemberEntity _tmpMember = _tmpMtl.getMember();
        if (_tmpMember.getFirstName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpMember.getFirstName());
        }
        if (_tmpMember.getLastName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpMember.getLastName());
        }
        statement.bindLong(15, _tmpMember.getPhoneNumberLastFour());
        if (_tmpMember.getDateOfBirth() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmpMember.getDateOfBirth());
        }
        final MultiTenderLoyaltyPointsEntity _tmpPoints = _tmpMtl.getPoints();
        statement.bindLong(17, _tmpPoints.getActivePoints());
        statement.bindLong(18, _tmpPoints.getPendingPoints());
        statement.bindLong(19, _tmpPoints.getTotalPoints());
        statement.bindLong(20, _tmpPoints.getRewardsToBeConvertedFromPoints());
        statement.bindLong(21, _tmpPoints.getPointsUntilNextReward());
        statement.bindLong(22, _tmpPoints.getIncrementalValue());
        final MultiTenderLoyaltyTierStatusEntity _tmpTierStatus = _tmpMtl.getTierStatus();
        if (_tmpTierStatus != null) {
          if (_tmpTierStatus.getTier() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpTierStatus.getTier());
          }
          if (_tmpTierStatus.getActivePointsAmount() == null) {
            statement.bindNull(24);
          } else {
            statement.bindDouble(24, _tmpTierStatus.getActivePointsAmount());
          }
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // A null tierTracker writes NULL to all eleven tracker columns, so an update can turn a
        // stored tracker back into a null one on the next read.
        final MultiTenderLoyaltyTierTrackerEntity _tmpTierTracker = _tmpMtl.getTierTracker();
        if (_tmpTierTracker != null) {
          if (_tmpTierTracker.getCurrentTier() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpTierTracker.getCurrentTier());
          }
          statement.bindLong(26, _tmpTierTracker.getCurrentSpend());
          if (_tmpTierTracker.getGoalPoints() == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmpTierTracker.getGoalPoints());
          }
          if (_tmpTierTracker.getGoalPointsToHigherTier() == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmpTierTracker.getGoalPointsToHigherTier());
          }
          if (_tmpTierTracker.getGoalSpend() == null) {
            statement.bindNull(29);
          } else {
            statement.bindLong(29, _tmpTierTracker.getGoalSpend());
          }
          if (_tmpTierTracker.getGoalSpendToHigherTier() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpTierTracker.getGoalSpendToHigherTier());
          }
          if (_tmpTierTracker.getHigherTier() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpTierTracker.getHigherTier());
          }
          if (_tmpTierTracker.getYtdBasePoints() == null) {
            statement.bindNull(32);
          } else {
            statement.bindLong(32, _tmpTierTracker.getYtdBasePoints());
          }
          if (_tmpTierTracker.getCurrentTierExpireDate() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpTierTracker.getCurrentTierExpireDate());
          }
          if (_tmpTierTracker.getCurrentPoints() == null) {
            statement.bindNull(34);
          } else {
            statement.bindLong(34, _tmpTierTracker.getCurrentPoints());
          }
          final int _tmp_9 = _tmpTierTracker.isCardHolder() ? 1 : 0;
          statement.bindLong(35, _tmp_9);
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
        }
        final MultiTenderLoyaltyQuarterlyBonusEntity _tmpQuarterlyBonus = _tmpMtl.getQuarterlyBonus();
        if (_tmpQuarterlyBonus != null) {
          if (_tmpQuarterlyBonus.getStartDate() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpQuarterlyBonus.getStartDate());
          }
          if (_tmpQuarterlyBonus.getEndDate() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpQuarterlyBonus.getEndDate());
          }
          final Integer _tmp_10;
          final Boolean _tmp_11 = _tmpQuarterlyBonus.isShopped();
          if (_tmp_11 == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmp_11 ? 1 : 0;
          }
          if (_tmp_10 == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmp_10);
          }
        } else {
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
        // The WHERE parameter; it is the last placeholder in the string, so it takes index 39.
        statement.bindLong(39, entity.getUid());
      }
    };
    // The DELETE has no parameters, so the one compiled statement can be reused across calls
    // without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WalletEntity";
        return _query;
      }
    };
  }

  // Runs the insert adapter in its own transaction. setTransactionSuccessful is reached only if
  // the insert returns, so any exception, such as an OR ABORT conflict or a null nested object
  // during binding, ends the transaction without committing. Nothing is returned, so the key
  // chosen for a uid of 0 is not reported to the caller.
  @Override
  public void insert(final WalletEntity entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row, not just one. On an empty table it deletes nothing, and getWallet then
  // returns null.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back to its holder even if the delete or a transaction call throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction is nested inside the acquire/release block; endTransaction commits only
      // when setTransactionSuccessful was reached.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the first row of the table as a WalletEntity, or null when the table is empty. With
  // LIMIT 1 and no ORDER BY, if several rows exist the one returned is whichever SQLite yields
  // first; nothing here chooses among them.
  @Override
  public WalletEntity getWallet() {
    final String _sql = "SELECT * FROM WalletEntity limit 1";
    // Zero bind arguments, since the SQL has no placeholders; the query object is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal; the cursor is
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row is read. getColumnIndexOrThrow
      // throws if a column is missing, so a renamed column fails here rather than being read from
      // the wrong place.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "offers");
      final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
      final int _cursorIndexOfHasCustomerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCustomerValue");
      final int _cursorIndexOfHasOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOffers");
      final int _cursorIndexOfHasCards = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCards");
      final int _cursorIndexOfHasMtl = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMtl");
      final int _cursorIndexOfLastPullDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPullDate");
      // The user's names live in user_firstName and user_lastName, while the member's names use
      // firstName and lastName; the _1 suffix on the member indices keeps the two pairs apart.
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_lastName");
      final int _cursorIndexOfRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards");
      final int _cursorIndexOfFamilyOfBrandsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "familyOfBrandsBonus");
      final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPhoneNumberLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberLastFour");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfActivePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "activePoints");
      final int _cursorIndexOfPendingPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingPoints");
      final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
      final int _cursorIndexOfRewardsToBeConvertedFromPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsToBeConvertedFromPoints");
      final int _cursorIndexOfPointsUntilNextReward = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsUntilNextReward");
      final int _cursorIndexOfIncrementalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementalValue");
      final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
      final int _cursorIndexOfActivePointsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "activePointsAmount");
      final int _cursorIndexOfCurrentTier = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTier");
      final int _cursorIndexOfCurrentSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpend");
      final int _cursorIndexOfGoalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "goalPoints");
      final int _cursorIndexOfGoalPointsToHigherTier = CursorUtil.getColumnIndexOrThrow(_cursor, "goalPointsToHigherTier");
      final int _cursorIndexOfGoalSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "goalSpend");
      final int _cursorIndexOfGoalSpendToHigherTier = CursorUtil.getColumnIndexOrThrow(_cursor, "goalSpendToHigherTier");
      final int _cursorIndexOfHigherTier = CursorUtil.getColumnIndexOrThrow(_cursor, "higherTier");
      final int _cursorIndexOfYtdBasePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "ytdBasePoints");
      final int _cursorIndexOfCurrentTierExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTierExpireDate");
      final int _cursorIndexOfCurrentPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPoints");
      final int _cursorIndexOfIsCardHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCardHolder");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfIsShopped = CursorUtil.getColumnIndexOrThrow(_cursor, "isShopped");
      final WalletEntity _result;
      // moveToFirst is false only when the result has no row, which makes the method return null.
      if (_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final List<OffersWalletEntity> _tmpOffers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOffers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOffers);
        }
        // The converter receives null when the column is NULL; what it returns for null is up to
        // the converter.
        _tmpOffers = walletConverter.parseOffersWallets(_tmp);
        final List<CardWalletEntity> _tmpCards;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCards)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCards);
        }
        _tmpCards = walletConverter.parseCardWallets(_tmp_1);
        final boolean _tmpHasCustomerValue;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasCustomerValue);
        // Any non-zero stored value counts as true; for example, 2 reads as true.
        _tmpHasCustomerValue = _tmp_2 != 0;
        final boolean _tmpHasOffers;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasOffers);
        _tmpHasOffers = _tmp_3 != 0;
        final boolean _tmpHasCards;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasCards);
        _tmpHasCards = _tmp_4 != 0;
        final Boolean _tmpHasMtl;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasMtl)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasMtl);
        }
        // Restores the three states written by the binder: NULL gives null, 0 gives false and any
        // other number gives true.
        _tmpHasMtl = _tmp_5 == null ? null : _tmp_5 != 0;
        final long _tmpLastPullDate;
        _tmpLastPullDate = _cursor.getLong(_cursorIndexOfLastPullDate);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        // A user object is created even when both name columns are NULL, so a wallet read here
        // always carries one.
        final UserWalletEntity _tmpUser = new UserWalletEntity(_tmpFirstName,_tmpLastName);
        final List<MultiTenderLoyaltyRewardEntity> _tmpRewards;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRewards)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRewards);
        }
        _tmpRewards = walletConverter.parseMultiTenderRewards(_tmp_6);
        final List<String> _tmpFamilyOfBrandsBonus;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFamilyOfBrandsBonus)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfFamilyOfBrandsBonus);
        }
        _tmpFamilyOfBrandsBonus = __converters.parseStringList(_tmp_7);
        final MultiTenderLoyaltyMemberEntity _tmpMember;
        final String _tmpFirstName_1;
        if (_cursor.isNull(_cursorIndexOfFirstName_1)) {
          _tmpFirstName_1 = null;
        } else {
          _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
        }
        final String _tmpLastName_1;
        if (_cursor.isNull(_cursorIndexOfLastName_1)) {
          _tmpLastName_1 = null;
        } else {
          _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName_1);
        }
        final int _tmpPhoneNumberLastFour;
        _tmpPhoneNumberLastFour = _cursor.getInt(_cursorIndexOfPhoneNumberLastFour);
        final String _tmpDateOfBirth;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        }
        // Member and points objects are likewise always built, which matches the binder
        // dereferencing them without checks.
        _tmpMember = new MultiTenderLoyaltyMemberEntity(_tmpFirstName_1,_tmpLastName_1,_tmpPhoneNumberLastFour,_tmpDateOfBirth);
        final MultiTenderLoyaltyPointsEntity _tmpPoints;
        final int _tmpActivePoints;
        _tmpActivePoints = _cursor.getInt(_cursorIndexOfActivePoints);
        final int _tmpPendingPoints;
        _tmpPendingPoints = _cursor.getInt(_cursorIndexOfPendingPoints);
        final int _tmpTotalPoints;
        _tmpTotalPoints = _cursor.getInt(_cursorIndexOfTotalPoints);
        final int _tmpRewardsToBeConvertedFromPoints;
        _tmpRewardsToBeConvertedFromPoints = _cursor.getInt(_cursorIndexOfRewardsToBeConvertedFromPoints);
        final int _tmpPointsUntilNextReward;
        _tmpPointsUntilNextReward = _cursor.getInt(_cursorIndexOfPointsUntilNextReward);
        final int _tmpIncrementalValue;
        _tmpIncrementalValue = _cursor.getInt(_cursorIndexOfIncrementalValue);
        _tmpPoints = new MultiTenderLoyaltyPointsEntity(_tmpActivePoints,_tmpPendingPoints,_tmpTotalPoints,_tmpRewardsToBeConvertedFromPoints,_tmpPointsUntilNextReward,_tmpIncrementalValue);
        final MultiTenderLoyaltyTierStatusEntity _tmpTierStatus;
        // Null only when both columns are NULL; one non-NULL column is enough to build the object,
        // with the other field left null.
        if (_cursor.isNull(_cursorIndexOfTier) && _cursor.isNull(_cursorIndexOfActivePointsAmount)) {
          _tmpTierStatus = null;
        } else {
          final String _tmpTier;
          if (_cursor.isNull(_cursorIndexOfTier)) {
            _tmpTier = null;
          } else {
            _tmpTier = _cursor.getString(_cursorIndexOfTier);
          }
          final Double _tmpActivePointsAmount;
          if (_cursor.isNull(_cursorIndexOfActivePointsAmount)) {
            _tmpActivePointsAmount = null;
          } else {
            _tmpActivePointsAmount = _cursor.getDouble(_cursorIndexOfActivePointsAmount);
          }
          _tmpTierStatus = new MultiTenderLoyaltyTierStatusEntity(_tmpTier,_tmpActivePointsAmount);
        }
        final MultiTenderLoyaltyTierTrackerEntity _tmpTierTracker;
        // All eleven tracker columns must be NULL for a null tracker. Since the binder writes
        // numbers for currentSpend and isCardHolder whenever a tracker exists, this happens only
        // for rows written with no tracker.
        if (_cursor.isNull(_cursorIndexOfCurrentTier) && _cursor.isNull(_cursorIndexOfCurrentSpend) && _cursor.isNull(_cursorIndexOfGoalPoints) && _cursor.isNull(_cursorIndexOfGoalPointsToHigherTier) && _cursor.isNull(_cursorIndexOfGoalSpend) && _cursor.isNull(_cursorIndexOfGoalSpendToHigherTier) && _cursor.isNull(_cursorIndexOfHigherTier) && _cursor.isNull(_cursorIndexOfYtdBasePoints) && _cursor.isNull(_cursorIndexOfCurrentTierExpireDate) && _cursor.isNull(_cursorIndexOfCurrentPoints) && _cursor.isNull(_cursorIndexOfIsCardHolder)) {
          _tmpTierTracker = null;
        } else {
          final String _tmpCurrentTier;
          if (_cursor.isNull(_cursorIndexOfCurrentTier)) {
            _tmpCurrentTier = null;
          } else {
            _tmpCurrentTier = _cursor.getString(_cursorIndexOfCurrentTier);
          }
          final int _tmpCurrentSpend;
          // currentSpend is read with getInt and no isNull check, so it is treated as always
          // present once the tracker exists.
          _tmpCurrentSpend = _cursor.getInt(_cursorIndexOfCurrentSpend);
          final Integer _tmpGoalPoints;
          if (_cursor.isNull(_cursorIndexOfGoalPoints)) {
            _tmpGoalPoints = null;
          } else {
            _tmpGoalPoints = _cursor.getInt(_cursorIndexOfGoalPoints);
          }
          final Integer _tmpGoalPointsToHigherTier;
          if (_cursor.isNull(_cursorIndexOfGoalPointsToHigherTier)) {
            _tmpGoalPointsToHigherTier = null;
          } else {
            _tmpGoalPointsToHigherTier = _cursor.getInt(_cursorIndexOfGoalPointsToHigherTier);
          }
          final Integer _tmpGoalSpend;
          if (_cursor.isNull(_cursorIndexOfGoalSpend)) {
            _tmpGoalSpend = null;
          } else {
            _tmpGoalSpend = _cursor.getInt(_cursorIndexOfGoalSpend);
          }
          final Integer _tmpGoalSpendToHigherTier;
          if (_cursor.isNull(_cursorIndexOfGoalSpendToHigherTier)) {
            _tmpGoalSpendToHigherTier = null;
          } else {
            _tmpGoalSpendToHigherTier = _cursor.getInt(_cursorIndexOfGoalSpendToHigherTier);
          }
          final String _tmpHigherTier;
          if (_cursor.isNull(_cursorIndexOfHigherTier)) {
            _tmpHigherTier = null;
          } else {
            _tmpHigherTier = _cursor.getString(_cursorIndexOfHigherTier);
          }
          final Integer _tmpYtdBasePoints;
          if (_cursor.isNull(_cursorIndexOfYtdBasePoints)) {
            _tmpYtdBasePoints = null;
          } else {
            _tmpYtdBasePoints = _cursor.getInt(_cursorIndexOfYtdBasePoints);
          }
          final String _tmpCurrentTierExpireDate;
          if (_cursor.isNull(_cursorIndexOfCurrentTierExpireDate)) {
            _tmpCurrentTierExpireDate = null;
          } else {
            _tmpCurrentTierExpireDate = _cursor.getString(_cursorIndexOfCurrentTierExpireDate);
          }
          final Integer _tmpCurrentPoints;
          if (_cursor.isNull(_cursorIndexOfCurrentPoints)) {
            _tmpCurrentPoints = null;
          } else {
            _tmpCurrentPoints = _cursor.getInt(_cursorIndexOfCurrentPoints);
          }
          final boolean _tmpIsCardHolder;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsCardHolder);
          _tmpIsCardHolder = _tmp_8 != 0;
          _tmpTierTracker = new MultiTenderLoyaltyTierTrackerEntity(_tmpCurrentTier,_tmpCurrentSpend,_tmpGoalPoints,_tmpGoalPointsToHigherTier,_tmpGoalSpend,_tmpGoalSpendToHigherTier,_tmpHigherTier,_tmpYtdBasePoints,_tmpCurrentTierExpireDate,_tmpCurrentPoints,_tmpIsCardHolder);
        }
        final MultiTenderLoyaltyQuarterlyBonusEntity _tmpQuarterlyBonus;
        // Same rule as the tracker: the bonus is null only when startDate, endDate and isShopped
        // are all NULL.
        if (_cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfIsShopped)) {
          _tmpQuarterlyBonus = null;
        } else {
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final Boolean _tmpIsShopped;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfIsShopped)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsShopped);
          }
          // Maps isShopped back to the same three states the binder wrote: null, false or true.
          _tmpIsShopped = _tmp_9 == null ? null : _tmp_9 != 0;
          _tmpQuarterlyBonus = new MultiTenderLoyaltyQuarterlyBonusEntity(_tmpStartDate,_tmpEndDate,_tmpIsShopped);
        }
        // The loyalty section is assembled from the parts built above. Tier status, tracker and
        // bonus may be null here, while rewards and familyOfBrandsBonus are whatever the
        // converters returned.
        final MultiTenderLoyaltyEntity _tmpMtl = new MultiTenderLoyaltyEntity(_tmpRewards,_tmpMember,_tmpPoints,_tmpTierStatus,_tmpTierTracker,_tmpQuarterlyBonus,_tmpFamilyOfBrandsBonus);
        // The wallet is built last, from uid, user, lists, loyalty section, flags and
        // lastPullDate, in the constructor's parameter order.
        _result = new WalletEntity(_tmpUid,_tmpUser,_tmpOffers,_tmpCards,_tmpMtl,_tmpHasCustomerValue,_tmpHasOffers,_tmpHasCards,_tmpHasMtl,_tmpLastPullDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on every path, including exceptions thrown
      // by the converters or constructors above.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no extra classes to be supplied to this DAO; both of its converters are created in its
  // own fields.
  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
