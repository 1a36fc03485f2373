/*
 * Declares suspending storage that saves and reads back one boolean warning state.
 */
package app.cyvitec

interface CyviTecWarningDataSource {

    suspend fun saveState(state: Boolean)
    suspend fun getState(): Boolean
}
