package app.view

/**
 * Something that holds a view; ViewHolder is the one implementation.
 */
interface ViewHost
