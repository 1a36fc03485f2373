/*
 * The schema migrations of BarclaysDatabase, in version order.
 */
package migration

import androidx.room.migration.Migration
import com.valvirex.wallet.barclays.framework.room.MIGRATION_1_TO_2

object Migrations {
    fun getMigrations(): Array<Migration> = arrayOf(MIGRATION_1_TO_2)
}
