/*
 * Holds the chain of Room Migration objects that move the wallet database schema from version 1 to
 * 17, one version per object. Each migrate method runs a fixed list of SQL statements in order.
 * Some add columns with ALTER TABLE ADD COLUMN, some create or drop tables, and some rebuild a
 * table: create a copy with the wanted columns, copy the rows across, drop the old table and
 * rename the copy. Every statement goes through the same dispatch. If the passed database object
 * is also an android SQLiteDatabase, the statement goes to SQLiteInstrumentation.execSQL;
 * otherwise it goes to SupportSQLiteDatabase.execSQL. Later migrations rely on the tables and
 * columns left by earlier ones, so they only make sense applied in version order.
 */
package app.wallet.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * Adds a nullable phone column to AccountEntity. Rows already present get NULL there because no
 * default is given. The AccountEntity rebuilds in later migrations copy phone, so the column has
 * to exist from version 2 on.
 */
val migration1To2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "ALTER TABLE AccountEntity ADD COLUMN phone TEXT"
        // Both branches run the same SQL string. The is-check only chooses whether
        // SQLiteInstrumentation.execSQL or the wrapper's own execSQL receives it.
        if ((database as Any) !is SQLiteDatabase) database.execSQL(sql) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql)
    }
}

/**
 * Moves the schema from version 2 to 3. It adds eleven nullable WalletEntity columns, creates a
 * key-value table, and rebuilds AccountEntity so that userLoggedIn is renamed to userLoggedStatus.
 */
val migration2To3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The type check is made once and reused for every statement below, since one database
        // object serves all of them.
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        // With no DEFAULT clause, ALTER TABLE ADD COLUMN leaves every existing row NULL in the new
        // column. So all eleven WalletEntity additions in this migration start out NULL for rows
        // that were already there.
        val sql1 = "ALTER TABLE WalletEntity ADD COLUMN tier TEXT"
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        val sql2 = "ALTER TABLE WalletEntity ADD COLUMN rewardsInCash REAL"
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)

        val sql3 = "ALTER TABLE WalletEntity ADD COLUMN nextTier TEXT"
        if (!databaseIsSQLite) database.execSQL(sql3) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql3)

        val sql4 = "ALTER TABLE WalletEntity ADD COLUMN currentTierCash REAL"
        if (!databaseIsSQLite) database.execSQL(sql4) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql4)

        val sql5 = "ALTER TABLE WalletEntity ADD COLUMN nextTierCash REAL"
        if (!databaseIsSQLite) database.execSQL(sql5) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql5)

        val sql6 = "ALTER TABLE WalletEntity ADD COLUMN currentTierPoints INTEGER"
        if (!databaseIsSQLite) database.execSQL(sql6) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql6)

        val sql7 = "ALTER TABLE WalletEntity ADD COLUMN nextTierPoints INTEGER"
        if (!databaseIsSQLite) database.execSQL(sql7) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql7)

        val sql8 = "ALTER TABLE WalletEntity ADD COLUMN spendCashToNextTier REAL"
        if (!databaseIsSQLite) database.execSQL(sql8) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql8)

        val sql9 = "ALTER TABLE WalletEntity ADD COLUMN earnPointsToNextTier INTEGER"
        if (!databaseIsSQLite) database.execSQL(sql9) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql9)

        val sql10 = "ALTER TABLE WalletEntity ADD COLUMN dateOfBirth TEXT"
        if (!databaseIsSQLite) database.execSQL(sql10) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql10)

        val sql11 = "ALTER TABLE WalletEntity ADD COLUMN mtlDateOfBirth TEXT"
        if (!databaseIsSQLite) database.execSQL(sql11) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql11)

        // amsKey is the primary key, so a second row with an amsKey already present violates the
        // key constraint.
        val sql12 = """
            CREATE TABLE AmsKeyValueContentEntity (
                amsKey TEXT NOT NULL DEFAULT null,
                amsValue TEXT NOT NULL DEFAULT null,
                PRIMARY KEY (amsKey)
            )"""
        if (!databaseIsSQLite) database.execSQL(sql12) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql12)

        //Migrate AccountEntity
        val sql13 = """CREATE TABLE AccountEntityNew (
                        id INTEGER NOT NULL DEFAULT null,
                        firstName TEXT, 
                        lastName TEXT, 
                        type TEXT, 
                        email TEXT, 
                        clientId TEXT, 
                        clientExternalId TEXT,
                        hashedPassword TEXT,
                        pushMessagesAllowed INTEGER NOT NULL DEFAULT null,
                        biometricsAllowed INTEGER NOT NULL DEFAULT null,
                        userLoggedStatus INTEGER NOT NULL DEFAULT null,
                        newAccount INTEGER NOT NULL DEFAULT null,
                        phone TEXT,
                        PRIMARY KEY (id)
                    )"""
        // The new table needs a name distinct from AccountEntity because both tables exist side by
        // side until the drop below.
        if (!databaseIsSQLite) database.execSQL(sql13) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql13)

        // Copies each old row by column name, reading userLoggedIn and writing it into
        // userLoggedStatus; this copy is how the column gets its new name. The columns marked NOT
        // NULL in AccountEntityNew are pushMessagesAllowed, biometricsAllowed, userLoggedStatus
        // and newAccount. If any old row holds NULL in one of them, the insert fails.
        val sql14 = """INSERT INTO AccountEntityNew (
                        id,
                        firstName,
                        lastName,
                        type,
                        email,
                        clientId,
                        clientExternalId,
                        hashedPassword,
                        pushMessagesAllowed,
                        biometricsAllowed,
                        userLoggedStatus,
                        newAccount,
                        phone
                    ) 
                    SELECT id,
                        firstName,
                        lastName,
                        type,
                        email,
                        clientId,
                        clientExternalId,
                        hashedPassword,
                        pushMessagesAllowed,
                        biometricsAllowed,
                        userLoggedIn,
                        newAccount,
                        phone
                    FROM AccountEntity"""
        if (!databaseIsSQLite) database.execSQL(sql14) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql14)

        // Runs only after the copy, so every row already lives in AccountEntityNew when the old
        // table goes away.
        val sql15 = "DROP TABLE AccountEntity"
        if (!databaseIsSQLite) database.execSQL(sql15) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql15)

        // Gives the rebuilt table the name the entity expects. The rename can only succeed once
        // the old AccountEntity has been dropped.
        val sql16 = "ALTER TABLE AccountEntityNew RENAME TO AccountEntity"
        if (!databaseIsSQLite) database.execSQL(sql16) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql16)
    }
}

/**
 * Creates BadgeEntity, a single-column table whose text value is also its primary key, so each
 * value can be stored only once.
 */
val migration3To4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = """
            CREATE TABLE BadgeEntity (
                badgedValue TEXT NOT NULL DEFAULT null,
                PRIMARY KEY (badgedValue)
            )"""
        if ((database as Any) !is SQLiteDatabase) database.execSQL(sql) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql)
    }
}

/**
 * SQLite allows a NOT NULL column to be added only when a non-null default is given. Because of
 * the DEFAULT 0 here, every existing wallet row reads 0 in incrementalValue.
 */
val migration4To5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "ALTER TABLE WalletEntity ADD COLUMN incrementalValue INTEGER NOT NULL DEFAULT 0"
        if ((database as Any) !is SQLiteDatabase) database.execSQL(sql) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql)
    }
}

/**
 * Adds four nullable text columns to StoreEntity. The explicit DEFAULT null has the same effect as
 * no default, so existing stores hold NULL in all four.
 */
val migration5To6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        val sql1 = "ALTER TABLE StoreEntity ADD COLUMN code TEXT  DEFAULT null"
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        val sql2 = "ALTER TABLE StoreEntity ADD COLUMN description TEXT  DEFAULT null"
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)

        val sql3 = "ALTER TABLE StoreEntity ADD COLUMN startDate TEXT  DEFAULT null"
        if (!databaseIsSQLite) database.execSQL(sql3) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql3)

        val sql4 = "ALTER TABLE StoreEntity ADD COLUMN endDate TEXT  DEFAULT null"
        if (!databaseIsSQLite) database.execSQL(sql4) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql4)
    }
}

/**
 * Adds timeZone to both StoreEntity and CachedStoreEntity, so the two store tables gain the same
 * column in the same step.
 */
val migration6To7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        val sql1 = "ALTER TABLE StoreEntity ADD COLUMN timeZone TEXT DEFAULT null"
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        val sql2 = "ALTER TABLE CachedStoreEntity ADD COLUMN timeZone TEXT DEFAULT null"
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)
    }
}

//Rebuild AccountEntity without the clientId column
val migration7To8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        // The INSERT below gives no column list and matches columns by position. So this table
        // declares its columns in exactly the order the SELECT produces them.
        val sql1 = """CREATE TABLE AccountEntity_Backup(
                    id INTEGER NOT NULL DEFAULT null,
                    firstName TEXT,
                    lastName TEXT,
                    type TEXT ,
                    email TEXT,
                    clientExternalId TEXT,
                    hashedPassword TEXT,
                    pushMessagesAllowed INTEGER NOT NULL DEFAULT null,
                    biometricsAllowed INTEGER NOT NULL DEFAULT null,
                    userLoggedStatus INTEGER NOT NULL DEFAULT null,
                    newAccount INTEGER NOT NULL DEFAULT null,
                    phone TEXT, PRIMARY KEY (id))"""
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        // This is a positional copy. If a column appears in only one of the two lists, the counts
        // differ and SQLite rejects the insert. If the two orders differ, values land silently in
        // the wrong columns.
        val sql2 = """INSERT INTO AccountEntity_Backup
                    SELECT
                    id,
                    firstName,
                    lastName,
                    type ,
                    email,
                    clientExternalId,
                    hashedPassword,
                    pushMessagesAllowed,
                    biometricsAllowed,
                    userLoggedStatus,
                    newAccount,
                    phone
                    FROM
                    AccountEntity
                    """
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)

        // Dropped only after the copy has run, so no account row is lost.
        val sql3 = "DROP TABLE AccountEntity"
        if (!databaseIsSQLite) database.execSQL(sql3) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql3)

        // The rename frees the name AccountEntity_Backup again. That is why migration11To12 and
        // migration15To16 can reuse the same temporary name for their own rebuilds.
        val sql4 = "ALTER TABLE AccountEntity_Backup RENAME to AccountEntity"
        if (!databaseIsSQLite) database.execSQL(sql4) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql4)
    }
}

/**
 * Creates FavoriteOutOfStockEntity keyed by favoriteId. migration12To13 drops this table again.
 */
val migration8To9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = """
            CREATE TABLE FavoriteOutOfStockEntity (
                favoriteId TEXT NOT NULL DEFAULT null,
                PRIMARY KEY (favoriteId)
            )"""
        if ((database as Any) !is SQLiteDatabase) database.execSQL(sql) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql)
    }
}
/**
 * Adds twelve tier and goal columns to WalletEntity and one column to RecentSearch. The
 * WalletEntity columns are nullable with no default, except isShopped. Their REAL and INTEGER
 * types matter later, because migration14To15 casts several of the REAL ones to INTEGER.
 */
val migration9To10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        val sql1 = "ALTER TABLE WalletEntity ADD COLUMN currentSpend REAL"
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        val sql2 = "ALTER TABLE WalletEntity ADD COLUMN goalPoints INTEGER"
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)

        val sql3 = "ALTER TABLE WalletEntity ADD COLUMN goalPointsToHigherTier INTEGER"
        if (!databaseIsSQLite) database.execSQL(sql3) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql3)

        val sql4 = "ALTER TABLE WalletEntity ADD COLUMN goalSpend REAL"
        if (!databaseIsSQLite) database.execSQL(sql4) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql4)

        val sql5 = "ALTER TABLE WalletEntity ADD COLUMN goalSpendToHigherTier REAL"
        if (!databaseIsSQLite) database.execSQL(sql5) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql5)

        val sql6 = "ALTER TABLE WalletEntity ADD COLUMN higherTier TEXT"
        if (!databaseIsSQLite) database.execSQL(sql6) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql6)

        val sql7 = "ALTER TABLE WalletEntity ADD COLUMN ytdBasePoints INTEGER"
        if (!databaseIsSQLite) database.execSQL(sql7) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql7)

        val sql8 = "ALTER TABLE WalletEntity ADD COLUMN currentTierExpireDate TEXT"
        if (!databaseIsSQLite) database.execSQL(sql8) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql8)

        val sql9 = "ALTER TABLE WalletEntity ADD COLUMN currentPoints INTEGER"
        if (!databaseIsSQLite) database.execSQL(sql9) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql9)

        val sql10 = "ALTER TABLE WalletEntity ADD COLUMN isCardHolder INTEGER"
        if (!databaseIsSQLite) database.execSQL(sql10) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql10)

        val sql11 = "ALTER TABLE WalletEntity ADD COLUMN startDate TEXT"
        if (!databaseIsSQLite) database.execSQL(sql11) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql11)

        val sql12 = "ALTER TABLE WalletEntity ADD COLUMN endDate TEXT"
        if (!databaseIsSQLite) database.execSQL(sql12) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql12)

        // Because of its DEFAULT 0, isShopped reads 0 rather than NULL for wallet rows that
        // existed before this migration.
        val sql13 = "ALTER TABLE WalletEntity ADD COLUMN isShopped INTEGER DEFAULT 0"
        if (!databaseIsSQLite) database.execSQL(sql13) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql13)

        // NOT NULL is allowed on this added column only because a default is declared. Every
        // existing recent search takes that default.
        val sql14 = "ALTER TABLE RecentSearch ADD COLUMN department TEXT NOT NULL DEFAULT \"\""
        if (!databaseIsSQLite) database.execSQL(sql14) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql14)
    }
}
/**
 * Adds one nullable text column to WalletEntity. migration14To15 later carries it over into the
 * rebuilt table.
 */
val migration10To11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "ALTER TABLE WalletEntity ADD COLUMN familyOfBrandsBonus TEXT"
        if ((database as Any) !is SQLiteDatabase) database.execSQL(sql) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql)
    }
}

//Rebuild AccountEntity without the hashedPassword column
val migration11To12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        // Same layout as the version 8 AccountEntity minus hashedPassword. The declaration order
        // again has to match the positional SELECT below column for column.
        val sql1 = """CREATE TABLE AccountEntity_Backup(
                    id INTEGER NOT NULL DEFAULT null,
                    firstName TEXT,
                    lastName TEXT,
                    type TEXT ,
                    email TEXT,
                    clientExternalId TEXT,
                    pushMessagesAllowed INTEGER NOT NULL DEFAULT null,
                    biometricsAllowed INTEGER NOT NULL DEFAULT null,
                    userLoggedStatus INTEGER NOT NULL DEFAULT null,
                    newAccount INTEGER NOT NULL DEFAULT null,
                    phone TEXT, PRIMARY KEY (id))"""
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        // Only the listed columns survive the drop that follows, so any stored hashedPassword
        // value is discarded here.
        val sql2 = """INSERT INTO AccountEntity_Backup
                    SELECT
                    id,
                    firstName,
                    lastName,
                    type ,
                    email,
                    clientExternalId,
                    pushMessagesAllowed,
                    biometricsAllowed,
                    userLoggedStatus,
                    newAccount,
                    phone
                    FROM
                    AccountEntity
                    """
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)

        val sql3 = "DROP TABLE AccountEntity"
        if (!databaseIsSQLite) database.execSQL(sql3) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql3)

        // Reusing the backup name is possible because migration7To8 renamed its own
        // AccountEntity_Backup away.
        val sql4 = "ALTER TABLE AccountEntity_Backup RENAME to AccountEntity"
        if (!databaseIsSQLite) database.execSQL(sql4) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql4)
    }
}
/**
 * DROP TABLE has no IF EXISTS, so it fails if FavoriteOutOfStockEntity is missing. Upgrading
 * through migration8To9 is what puts the table there.
 */
val migration12To13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "DROP TABLE FavoriteOutOfStockEntity"
        if ((database as Any) !is SQLiteDatabase) database.execSQL(sql) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql)
    }
}
/**
 * Adds siteType to both store tables, the same way migration6To7 added timeZone.
 */
val migration13To14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        val sql1 = "ALTER TABLE StoreEntity ADD COLUMN siteType TEXT DEFAULT null"
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        val sql2 = "ALTER TABLE CachedStoreEntity ADD COLUMN siteType TEXT DEFAULT null"
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)
    }
}
//Rebuild WalletEntity, copying rewardsInCash into activePointsAmount and defaulting the tier columns
val migration14To15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        // uid is declared INTEGER PRIMARY KEY AUTOINCREMENT and the copy keeps the old uid values,
        // so SQLite gives new rows ids above the largest copied one. currentSpend, goalSpend and
        // goalSpendToHigherTier were REAL and are declared INTEGER here. currentTier and
        // activePointsAmount are new names filled from old columns.
        val sql1 = """CREATE TABLE WalletEntity_backup(
                    uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    offers TEXT NOT NULL,
                    cards TEXT NOT NULL,
                    hasCustomerValue INTEGER NOT NULL,
                    hasOffers INTEGER NOT NULL,
                    hasCards INTEGER NOT NULL,
                    hasMtl INTEGER,
                    lastPullDate INTEGER NOT NULL,
                    user_firstName TEXT NOT NULL,
                    user_lastName TEXT NOT NULL,
                    rewards TEXT NOT NULL,
                    familyOfBrandsBonus TEXT,
                    firstName TEXT NOT NULL,
                    lastName TEXT NOT NULL,
                    phoneNumberLastFour INTEGER NOT NULL,
                    dateOfBirth TEXT,
                    activePoints INTEGER NOT NULL,
                    pendingPoints INTEGER NOT NULL,
                    totalPoints INTEGER NOT NULL,
                    rewardsToBeConvertedFromPoints INTEGER NOT NULL,
                    pointsUntilNextReward INTEGER NOT NULL,
                    incrementalValue INTEGER NOT NULL,
                    tier TEXT,
                    activePointsAmount REAL,
                    currentTier TEXT,
                    currentSpend INTEGER,
                    goalPoints INTEGER,
                    goalPointsToHigherTier INTEGER,
                    goalSpend INTEGER,
                    goalSpendToHigherTier INTEGER,
                    higherTier TEXT,
                    ytdBasePoints INTEGER,
                    currentTierExpireDate TEXT,
                    currentPoints INTEGER,
                    isCardHolder INTEGER,
                    startDate TEXT,
                    endDate TEXT,
                    isShopped INTEGER
                )
                """
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        // Copies the rows by position, following WalletEntity_backup's declaration order.
        // rewardsInCash feeds activePointsAmount, and tier feeds both tier and currentTier. Old
        // columns left out of this SELECT are not copied and disappear with the drop below;
        // examples are nextTier, currentTierCash, mtlDateOfBirth and spendCashToNextTier.
        val sql2 = """INSERT INTO WalletEntity_backup SELECT
                    uid,
                    offers,
                    cards,
                    hasCustomerValue,
                    hasOffers,
                    hasCards,
                    hasMtl INTEGER,
                    lastPullDate,
                    user_firstName,
                    user_lastName,
                    rewards,
                    familyOfBrandsBonus,
                    firstName,
                    lastName,
                    phoneNumberLastFour,
                    dateOfBirth,
                    activePoints,
                    pendingPoints,
                    totalPoints,
                    rewardsToBeConvertedFromPoints ,
                    pointsUntilNextReward,
                    incrementalValue,
                    tier,
                    rewardsInCash,
                    COALESCE(tier, ''),
                    CAST(COALESCE(currentSpend, 0) AS INTEGER),
                    COALESCE(goalPoints, 0),
                    goalPointsToHigherTier,
                    CAST(COALESCE(goalSpend, 0) AS INTEGER),
                    CAST(goalSpendToHigherTier AS INTEGER),
                    COALESCE(higherTier, ''),
                    ytdBasePoints,
                    currentTierExpireDate,
                    COALESCE(currentPoints, 0),
                    COALESCE(isCardHolder, 0),
                    startDate,
                    endDate,
                    isShopped
                    FROM WalletEntity
                """
        // Worked example of the conversions above. A currentSpend of 249.9 becomes 249, because
        // CAST to INTEGER truncates, and a NULL currentSpend becomes 0 through COALESCE.
        // goalSpendToHigherTier has no COALESCE, so a NULL there stays NULL. NULL goalPoints,
        // currentPoints and isCardHolder become 0.
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)

        // Dropped after the copy so no wallet row is lost. The rename below then moves the rebuilt
        // table into its place.
        val sql3 = "DROP TABLE WalletEntity"
        if (!databaseIsSQLite) database.execSQL(sql3) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql3)

        val sql4 = "ALTER TABLE WalletEntity_backup RENAME to WalletEntity"
        if (!databaseIsSQLite) database.execSQL(sql4) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql4)
    }
}

//Rebuild AccountEntity without the biometricsAllowed column
val migration15To16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val databaseIsSQLite = (database as Any) is SQLiteDatabase

        // Same layout as the version 12 AccountEntity minus biometricsAllowed. Columns are ordered
        // to match the positional SELECT below.
        val sql1 = """CREATE TABLE AccountEntity_Backup(
                    id INTEGER NOT NULL DEFAULT null,
                    firstName TEXT,
                    lastName TEXT,
                    type TEXT ,
                    email TEXT,
                    clientExternalId TEXT,
                    pushMessagesAllowed INTEGER NOT NULL DEFAULT null,
                    userLoggedStatus INTEGER NOT NULL DEFAULT null,
                    newAccount INTEGER NOT NULL DEFAULT null,
                    phone TEXT, PRIMARY KEY (id))"""
        if (!databaseIsSQLite) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)

        // Any stored biometricsAllowed value is discarded. The remaining NOT NULL columns still
        // reject rows holding NULL in pushMessagesAllowed, userLoggedStatus or newAccount.
        val sql2 = """INSERT INTO AccountEntity_Backup
                    SELECT
                    id,
                    firstName,
                    lastName,
                    type ,
                    email,
                    clientExternalId,
                    pushMessagesAllowed,
                    userLoggedStatus,
                    newAccount,
                    phone
                    FROM
                    AccountEntity
                    """
        if (!databaseIsSQLite) database.execSQL(sql2) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql2)

        val sql3 = "DROP TABLE AccountEntity"
        if (!databaseIsSQLite) database.execSQL(sql3) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql3)

        val sql4 = "ALTER TABLE AccountEntity_Backup RENAME to AccountEntity"
        if (!databaseIsSQLite) database.execSQL(sql4) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql4)
    }
}

/**
 * Adds a NOT NULL brand column to RecentSearch, following the same pattern as the department
 * column from migration9To10. Existing rows take the declared default.
 */
val migration16To17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql1 = "ALTER TABLE RecentSearch ADD COLUMN brand TEXT NOT NULL DEFAULT \"\""

        if ((database as Any) !is SQLiteDatabase) database.execSQL(sql1) else SQLiteInstrumentation.execSQL(database as Any as SQLiteDatabase, sql1)
    }
}
