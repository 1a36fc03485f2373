package app.datasource

/**
 * Marker for the data source interfaces of this package family; it declares no members.
 */
interface BaseDataSource
