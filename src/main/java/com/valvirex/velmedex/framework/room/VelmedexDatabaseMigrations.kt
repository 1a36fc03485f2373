/*
 * Defines the Room Migration objects that move the SQLite schema from version 1 to version 19, one
 * version at a time, each sending raw SQL through SupportSQLiteDatabase.execSQL. Room picks
 * migrations by their start and end version numbers and chains consecutive ones, so a database at
 * version 9 opened as version 19 runs 9→10 through 18→19 in that order. Additive changes use ALTER
 * TABLE ADD COLUMN. Dropping columns or changing column types rebuilds the table instead: create a
 * copy, fill it with INSERT ... SELECT, drop the original, then rename the copy. Each step assumes
 * the exact table shape the previous step left, and Room checks the final schema against the
 * entity definitions, failing the open on any mismatch.
 */
package com.valvirex.velmedex.framework.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds a nullable phone column to AccountEntity. No default is given, so every existing account
 * reads NULL until it is written.
 */
val MIGRATION_1_TO_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE AccountEntity ADD COLUMN phone TEXT")
    }
}

/**
 * Widens WalletEntity with tier, cash and birth-date columns, creates the AmsKeyValueContentEntity
 * key/value table, and rebuilds AccountEntity.
 */
val MIGRATION_2_TO_3: Migration = object : Migration(2, 3) {
    // The AccountEntity rebuild copies each column by name into AccountEntityNew, except that the
    // old userLoggedIn value is stored under userLoggedStatus. DROP must run before the rename
    // because AccountEntity would otherwise still exist and the rename would collide with it.
    override fun migrate(database: SupportSQLiteDatabase) {
        // None of these eleven columns has a default, so existing wallet rows hold NULL in each of
        // them. Migration 14→15 later wraps several such columns in COALESCE so that those NULLs
        // become 0 or empty text.
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN tier TEXT")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN rewardsInCash REAL")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN nextTier TEXT")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN currentTierCash REAL")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN nextTierCash REAL")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN currentTierPoints INTEGER")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN nextTierPoints INTEGER")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN spendCashToNextTier REAL")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN earnPointsToNextTier INTEGER")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN dateOfBirth TEXT")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN mtlDateOfBirth TEXT")
        // amsKey is the primary key, so each key can hold at most one row, and both columns are
        // declared NOT NULL.
        database.execSQL(
            """
            CREATE TABLE AmsKeyValueContentEntity (
                amsKey TEXT NOT NULL DEFAULT null,
                amsValue TEXT NOT NULL DEFAULT null,
                PRIMARY KEY (amsKey)
            )"""
        )

        // Create a new table with the desired schema
        database.execSQL(
            """CREATE TABLE AccountEntityNew (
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
        )

        // Copy data from the original table to the new table
        database.execSQL(
            """INSERT INTO AccountEntityNew (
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
        )

        // Remove the original table
        database.execSQL("DROP TABLE AccountEntity")

        // Rename the new table to match the original table name
        database.execSQL("ALTER TABLE AccountEntityNew RENAME TO AccountEntity")
    }
}

/**
 * Adds BadgeEntity, whose only column, badgedValue, is also its primary key. The table therefore
 * holds a set of distinct strings, and inserting a value that is already present hits a
 * primary-key conflict.
 */
val MIGRATION_3_TO_4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE BadgeEntity (
                badgedValue TEXT NOT NULL DEFAULT null,
                PRIMARY KEY (badgedValue)
            )"""
        )
    }
}

val MIGRATION_4_TO_5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given. DEFAULT 0
        // gives every existing wallet an incrementalValue of 0, which migrations 14→15 and 18→19
        // later copy into a NOT NULL column.
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN incrementalValue INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Adds four nullable text columns to StoreEntity. Existing stores read NULL in each of them.
 */
val MIGRATION_5_TO_6: Migration = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE StoreEntity ADD COLUMN code TEXT  DEFAULT null")
        database.execSQL("ALTER TABLE StoreEntity ADD COLUMN description TEXT  DEFAULT null")
        database.execSQL("ALTER TABLE StoreEntity ADD COLUMN startDate TEXT  DEFAULT null")
        database.execSQL("ALTER TABLE StoreEntity ADD COLUMN endDate TEXT  DEFAULT null")
    }
}

/**
 * timeZone is added to both StoreEntity and CachedStoreEntity in the same step, so the two store
 * tables keep matching columns; 13→14 does the same for siteType.
 */
val MIGRATION_6_TO_7: Migration = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE StoreEntity ADD COLUMN timeZone TEXT DEFAULT null")
        database.execSQL("ALTER TABLE CachedStoreEntity ADD COLUMN timeZone TEXT DEFAULT null")
    }
}

/**
 * Rebuilds AccountEntity without clientId, which is the only column left out of both the CREATE
 * and the SELECT.
 */
val MIGRATION_7_TO_8: Migration = object : Migration(7, 8) {
    // The INSERT names no target columns, so values land in AccountEntity_Backup by position. The
    // twelve SELECT entries must follow the CREATE column order exactly, or values shift into the
    // wrong columns. DROP precedes the rename so that the name AccountEntity is free.
    override fun migrate(database: SupportSQLiteDatabase) {
        //Create new table
        database.execSQL(
            "CREATE TABLE AccountEntity_Backup(\n" +
                    "                    id INTEGER NOT NULL DEFAULT null,\n" +
                    "                    firstName TEXT,\n" +
                    "                    lastName TEXT,\n" +
                    "                    type TEXT ,\n" +
                    "                    email TEXT,\n" +
                    "                    clientExternalId TEXT,\n" +
                    "                    hashedPassword TEXT,\n" +
                    "                    pushMessagesAllowed INTEGER NOT NULL DEFAULT null,\n" +
                    "                    biometricsAllowed INTEGER NOT NULL DEFAULT null,\n" +
                    "                    userLoggedStatus INTEGER NOT NULL DEFAULT null,\n" +
                    "                    newAccount INTEGER NOT NULL DEFAULT null,\n" +
                    "                    phone TEXT, PRIMARY KEY (id))"
        )
        //Insert values from Old Table
        database.execSQL(
            "INSERT INTO AccountEntity_Backup\n" +
                    "                    SELECT\n" +
                    "                    id,\n" +
                    "                    firstName,\n" +
                    "                    lastName,\n" +
                    "                    type ,\n" +
                    "                    email,\n" +
                    "                    clientExternalId,\n" +
                    "                    hashedPassword,\n" +
                    "                    pushMessagesAllowed,\n" +
                    "                    biometricsAllowed,\n" +
                    "                    userLoggedStatus,\n" +
                    "                    newAccount,\n" +
                    "                    phone\n" +
                    "                    FROM\n" +
                    "                    AccountEntity\n" +
                    "                    "
        )

        //Drop Old table
        database.execSQL("DROP TABLE AccountEntity")
        //rename backup table to original table
        database.execSQL("ALTER TABLE AccountEntity_Backup RENAME to AccountEntity")
    }
}

/**
 * Adds FavoriteOutOfStockEntity, keyed by favoriteId. Migration 12→13 drops it again along with
 * its rows.
 */
val MIGRATION_8_TO_9: Migration = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE FavoriteOutOfStockEntity (
                favoriteId TEXT NOT NULL DEFAULT null,
                PRIMARY KEY (favoriteId)
            )"""
        )
    }
}

val MIGRATION_9_TO_10: Migration = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column added here is nullable with no default except isShopped, so existing
        // wallets read NULL in all of them.
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN currentSpend REAL")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN goalPoints INTEGER")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN goalPointsToHigherTier INTEGER")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN goalSpend REAL")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN goalSpendToHigherTier REAL")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN higherTier TEXT")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN ytdBasePoints INTEGER")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN currentTierExpireDate TEXT")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN currentPoints INTEGER")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN isCardHolder INTEGER")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN startDate TEXT")
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN endDate TEXT")
        // DEFAULT 0 means wallets that existed before this step read isShopped as 0 rather than
        // NULL.
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN isShopped INTEGER DEFAULT 0")
        // Because department is NOT NULL, ADD COLUMN needs a default, and every existing
        // RecentSearch row gets the empty text value.
        database.execSQL("ALTER TABLE RecentSearch ADD COLUMN department TEXT NOT NULL DEFAULT \"\"")
    }
}

val MIGRATION_10_TO_11: Migration = object : Migration(10, 11) {
    // Existing wallets read NULL in the new familyOfBrandsBonus column.
    override fun migrate(database: SupportSQLiteDatabase) {
        //Create FamilyOfBrandsBonus column
        database.execSQL("ALTER TABLE WalletEntity ADD COLUMN familyOfBrandsBonus TEXT")
    }
}

/**
 * Repeats the 7→8 rebuild but also leaves out hashedPassword. The copy is positional, so the
 * eleven SELECT names line up one-to-one with the eleven new columns.
 */
val MIGRATION_11_TO_12: Migration = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //Create new table
        database.execSQL(
            "CREATE TABLE AccountEntity_Backup(\n" +
                    "                    id INTEGER NOT NULL DEFAULT null,\n" +
                    "                    firstName TEXT,\n" +
                    "                    lastName TEXT,\n" +
                    "                    type TEXT ,\n" +
                    "                    email TEXT,\n" +
                    "                    clientExternalId TEXT,\n" +
                    "                    pushMessagesAllowed INTEGER NOT NULL DEFAULT null,\n" +
                    "                    biometricsAllowed INTEGER NOT NULL DEFAULT null,\n" +
                    "                    userLoggedStatus INTEGER NOT NULL DEFAULT null,\n" +
                    "                    newAccount INTEGER NOT NULL DEFAULT null,\n" +
                    "                    phone TEXT, PRIMARY KEY (id))"
        )
        //Insert values from Old Table
        database.execSQL(
            "INSERT INTO AccountEntity_Backup\n" +
                    "                    SELECT\n" +
                    "                    id,\n" +
                    "                    firstName,\n" +
                    "                    lastName,\n" +
                    "                    type ,\n" +
                    "                    email,\n" +
                    "                    clientExternalId,\n" +
                    "                    pushMessagesAllowed,\n" +
                    "                    biometricsAllowed,\n" +
                    "                    userLoggedStatus,\n" +
                    "                    newAccount,\n" +
                    "                    phone\n" +
                    "                    FROM\n" +
                    "                    AccountEntity\n" +
                    "                    "
        )

        //Drop Old table
        database.execSQL("DROP TABLE AccountEntity")
        //rename backup table to original table
        database.execSQL("ALTER TABLE AccountEntity_Backup RENAME to AccountEntity")
    }
}

val MIGRATION_12_TO_13: Migration = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // There is no IF EXISTS clause, so this step depends on the table created in 8→9 still
        // being present; if it is missing, execSQL throws and the upgrade fails.
        database.execSQL("DROP TABLE FavoriteOutOfStockEntity")
    }
}

val MIGRATION_13_TO_14: Migration = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Adds siteType to both store tables, keeping StoreEntity and CachedStoreEntity aligned as
        // in 6→7.
        database.execSQL("ALTER TABLE StoreEntity ADD COLUMN siteType TEXT DEFAULT null")
        database.execSQL("ALTER TABLE CachedStoreEntity ADD COLUMN siteType TEXT DEFAULT null")
    }
}

/**
 * Rebuilds [WalletEntity] with the updated column set and types,
 * copying the old values into the new columns.
 */
val MIGRATION_14_TO_15: Migration = object : Migration(14, 15) {
    // SQLite's ALTER TABLE cannot change a column's type or add NOT NULL to an existing column.
    // That is why the spend columns, added as REAL in 9→10, are retyped to INTEGER by copying into
    // a new table.
    override fun migrate(database: SupportSQLiteDatabase) {
        // The copy is positional: both the CREATE and the SELECT list 38 entries in matching
        // order, and several old columns feed differently named new ones. rewardsInCash fills
        // activePointsAmount. tier is read twice, once unchanged into tier and once as
        // COALESCE(tier, '') into currentTier. CAST(COALESCE(currentSpend, 0) AS INTEGER) turns
        // 12.75 into 12 and NULL into 0. goalSpendToHigherTier is cast without COALESCE, so NULL
        // stays NULL. NULL goalPoints, currentPoints and isCardHolder become 0, and a NULL
        // higherTier becomes empty text.
        database.execSQL("CREATE TABLE WalletEntity_backup(\n" +
                "                    uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n"+
                "                    offers TEXT NOT NULL,\n"+
                "                    cards TEXT NOT NULL,\n"+
                "                    hasCustomerValue INTEGER NOT NULL,\n"+
                "                    hasOffers INTEGER NOT NULL,\n"+
                "                    hasCards INTEGER NOT NULL,\n"+
                "                    hasMtl INTEGER,\n"+
                "                    lastPullDate INTEGER NOT NULL,\n"+
                "                    user_firstName TEXT NOT NULL,\n"+
                "                    user_lastName TEXT NOT NULL,\n"+
                "                    rewards TEXT NOT NULL,\n"+
                "                    familyOfBrandsBonus TEXT,\n"+
                "                    firstName TEXT NOT NULL,\n"+
                "                    lastName TEXT NOT NULL,\n"+
                "                    phoneNumberLastFour INTEGER NOT NULL,\n"+
                "                    dateOfBirth TEXT,\n"+
                "                    activePoints INTEGER NOT NULL,\n"+
                "                    pendingPoints INTEGER NOT NULL,\n"+
                "                    totalPoints INTEGER NOT NULL,\n"+
                "                    rewardsToBeConvertedFromPoints INTEGER NOT NULL,\n"+
                "                    pointsUntilNextReward INTEGER NOT NULL,\n"+
                "                    incrementalValue INTEGER NOT NULL,\n"+
                "                    tier TEXT,\n"+
                "                    activePointsAmount REAL,\n"+
                "                    currentTier TEXT,\n"+
                "                    currentSpend INTEGER,\n"+
                "                    goalPoints INTEGER,\n"+
                "                    goalPointsToHigherTier INTEGER,\n"+
                "                    goalSpend INTEGER,\n"+
                "                    goalSpendToHigherTier INTEGER,\n"+
                "                    higherTier TEXT,\n"+
                "                    ytdBasePoints INTEGER,\n"+
                "                    currentTierExpireDate TEXT,\n"+
                "                    currentPoints INTEGER,\n"+
                "                    isCardHolder INTEGER,\n"+
                "                    startDate TEXT,\n"+
                "                    endDate TEXT,\n"+
                "                    isShopped INTEGER\n"+
                "                )\n"+
                "                ")

        // insert into new table fetch data from old.
        database.execSQL("INSERT INTO WalletEntity_backup SELECT\n"+
                "                    uid,\n"+
                "                    offers,\n"+
                "                    cards,\n"+
                "                    hasCustomerValue,\n"+
                "                    hasOffers,\n"+
                "                    hasCards,\n"+
                "                    hasMtl INTEGER,\n"+
                "                    lastPullDate,\n"+
                "                    user_firstName,\n"+
                "                    user_lastName,\n"+
                "                    rewards,\n"+
                "                    familyOfBrandsBonus,\n"+
                "                    firstName,\n"+
                "                    lastName,\n"+
                "                    phoneNumberLastFour,\n"+
                "                    dateOfBirth,\n"+
                "                    activePoints,\n"+
                "                    pendingPoints,\n"+
                "                    totalPoints,\n"+
                "                    rewardsToBeConvertedFromPoints ,\n"+
                "                    pointsUntilNextReward,\n"+
                "                    incrementalValue,\n"+
                "                    tier,\n"+
                "                    rewardsInCash,\n"+
                "                    COALESCE(tier, ''),\n"+
                "                    CAST(COALESCE(currentSpend, 0) AS INTEGER),\n"+
                "                    COALESCE(goalPoints, 0),\n"+
                "                    goalPointsToHigherTier,\n"+
                "                    CAST(COALESCE(goalSpend, 0) AS INTEGER),\n"+
                "                    CAST(goalSpendToHigherTier AS INTEGER),\n"+
                "                    COALESCE(higherTier, ''),\n"+
                "                    ytdBasePoints,\n"+
                "                    currentTierExpireDate,\n"+
                "                    COALESCE(currentPoints, 0),\n"+
                "                    COALESCE(isCardHolder, 0),\n"+
                "                    startDate,\n"+
                "                    endDate,\n"+
                "                    isShopped\n"+
                "                    FROM WalletEntity\n"+
                "                ")

        //Drop Old table
        database.execSQL("DROP TABLE WalletEntity")
        //rename backup table to original table
        database.execSQL("ALTER TABLE WalletEntity_backup RENAME to WalletEntity")
    }
}

val MIGRATION_15_TO_16: Migration = object : Migration(15, 16) {
    // Rebuilds AccountEntity without biometricsAllowed, using the same positional create, copy,
    // drop and rename sequence as 11→12. Ten columns remain.
    override fun migrate(database: SupportSQLiteDatabase) {
        //Create new table
        database.execSQL(
            "CREATE TABLE AccountEntity_Backup(\n" +
                    "                    id INTEGER NOT NULL DEFAULT null,\n" +
                    "                    firstName TEXT,\n" +
                    "                    lastName TEXT,\n" +
                    "                    type TEXT ,\n" +
                    "                    email TEXT,\n" +
                    "                    clientExternalId TEXT,\n" +
                    "                    pushMessagesAllowed INTEGER NOT NULL DEFAULT null,\n" +
                    "                    userLoggedStatus INTEGER NOT NULL DEFAULT null,\n" +
                    "                    newAccount INTEGER NOT NULL DEFAULT null,\n" +
                    "                    phone TEXT, PRIMARY KEY (id))"
        )
        //Insert values from Old Table
        database.execSQL(
            "INSERT INTO AccountEntity_Backup\n" +
                    "                    SELECT\n" +
                    "                    id,\n" +
                    "                    firstName,\n" +
                    "                    lastName,\n" +
                    "                    type ,\n" +
                    "                    email,\n" +
                    "                    clientExternalId,\n" +
                    "                    pushMessagesAllowed,\n" +
                    "                    userLoggedStatus,\n" +
                    "                    newAccount,\n" +
                    "                    phone\n" +
                    "                    FROM\n" +
                    "                    AccountEntity\n" +
                    "                    "
        )

        //Drop Old table
        database.execSQL("DROP TABLE AccountEntity")
        //rename backup table to original table
        database.execSQL("ALTER TABLE AccountEntity_Backup RENAME to AccountEntity")
    }
}

/**
 * We add [RecentSearch]'s brand
 */
val MIGRATION_16_TO_17: Migration = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // brand is NOT NULL, so a default is required, and existing searches get the empty text
        // value, as department did in 9→10.
        database.execSQL("ALTER TABLE RecentSearch ADD COLUMN brand TEXT NOT NULL DEFAULT \"\"")
    }
}

/**
 * Rebuilds AccountEntity without firstName and lastName, leaving eight columns.
 */
val MIGRATION_17_TO_18: Migration = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE AccountEntity_Backup(\n" +
                    "                    id INTEGER NOT NULL DEFAULT null,\n" +
                    "                    type TEXT,\n" +
                    "                    email TEXT,\n" +
                    "                    clientExternalId TEXT,\n" +
                    "                    pushMessagesAllowed INTEGER NOT NULL DEFAULT null,\n" +
                    "                    userLoggedStatus INTEGER NOT NULL DEFAULT null,\n" +
                    "                    newAccount INTEGER NOT NULL DEFAULT null,\n" +
                    "                    phone TEXT, PRIMARY KEY (id))"
        )

        // The SELECT order must match the CREATE order above: id, type, email, clientExternalId,
        // the three flags, then phone. An extra or misplaced name shifts or misfits the copied
        // values.
        database.execSQL(
            "INSERT INTO AccountEntity_Backup\n" +
                    "                    SELECT\n" +
                    "                    id,\n" +
                    "                    type,\n" +
                    "                    email,\n" +
                    "                    clientExternalId,\n" +
                    "                    pushMessagesAllowed,\n" +
                    "                    userLoggedStatus,\n" +
                    "                    newAccount,\n" +
                    "                    phone\n" +
                    "                    FROM AccountEntity"
        )

        // Only after the data is copied is the original dropped, and only once it is gone can the
        // backup take its name.
        database.execSQL("DROP TABLE AccountEntity")
        database.execSQL("ALTER TABLE AccountEntity_Backup RENAME TO AccountEntity")
    }
}

/**
 * Rebuilds WalletEntity without cards, hasCustomerValue, hasMtl, firstName, lastName and
 * phoneNumberLastFour, while keeping user_firstName and user_lastName.
 */
val MIGRATION_18_TO_19: Migration = object : Migration(18, 19) {
    // Unlike 14→15, activePointsAmount and currentTier are copied straight across, since they
    // already exist under those names. The CAST and COALESCE wrappers are reapplied to columns
    // that 14→15 already converted. A value of 12 stays 12, and any NULL written to currentSpend,
    // goalPoints, goalSpend, currentPoints or isCardHolder since then becomes 0. The positional
    // copy relies on the 32 SELECT entries matching the 32 new columns in order.
    override fun migrate(database: SupportSQLiteDatabase) {
        //Create new table
        database.execSQL("""
                    CREATE TABLE WalletEntity_backup(
                        uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        offers TEXT NOT NULL,
                        hasOffers INTEGER NOT NULL,
                        hasCards INTEGER NOT NULL,
                        lastPullDate INTEGER NOT NULL,
                        user_firstName TEXT NOT NULL,
                        user_lastName TEXT NOT NULL,
                        rewards TEXT NOT NULL,
                        familyOfBrandsBonus TEXT,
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
        )

        // insert into new table fetch data from old.
        database.execSQL("INSERT INTO WalletEntity_backup SELECT\n" +
                "                    uid,\n" +
                "                    offers,\n" +
                "                    hasOffers,\n" +
                "                    hasCards,\n" +
                "                    lastPullDate,\n" +
                "                    user_firstName,\n" +
                "                    user_lastName,\n" +
                "                    rewards,\n" +
                "                    familyOfBrandsBonus,\n" +
                "                    dateOfBirth,\n" +
                "                    activePoints,\n" +
                "                    pendingPoints,\n" +
                "                    totalPoints,\n" +
                "                    rewardsToBeConvertedFromPoints,\n" +
                "                    pointsUntilNextReward,\n" +
                "                    incrementalValue,\n" +
                "                    tier,\n" +
                "                    activePointsAmount,\n" +
                "                    currentTier,\n" +
                "                    CAST(COALESCE(currentSpend, 0) AS INTEGER),\n" +
                "                    COALESCE(goalPoints, 0),\n" +
                "                    goalPointsToHigherTier,\n" +
                "                    CAST(COALESCE(goalSpend, 0) AS INTEGER),\n" +
                "                    CAST(goalSpendToHigherTier AS INTEGER),\n" +
                "                    COALESCE(higherTier, ''),\n" +
                "                    ytdBasePoints,\n" +
                "                    currentTierExpireDate,\n" +
                "                    COALESCE(currentPoints, 0),\n" +
                "                    COALESCE(isCardHolder, 0),\n" +
                "                    startDate,\n" +
                "                    endDate,\n" +
                "                    isShopped\n" +
                "                    FROM WalletEntity\n" +
                "                ")

        //Drop Old table
        database.execSQL("DROP TABLE WalletEntity")
        //rename backup table to original table
        database.execSQL("ALTER TABLE WalletEntity_backup RENAME to WalletEntity")
    }
}
