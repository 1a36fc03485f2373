/*
 * Upgrades schema 1 to 2 by adding CardEntity.typeCard, with DEFAULT 0 filling existing rows so
 * that NOT NULL holds.
 */
package com.valvirex.wallet.barclays.framework.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal val MIGRATION_1_TO_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE CardEntity ADD COLUMN typeCard INTEGER NOT NULL DEFAULT 0")
    }
}
