/*
 * Holds the selected department tab index app-wide; it starts at the first tab.
 */
package app.departments.adapter

object TabSelectionHolder {
    var selectedIndex: Int = 0
}
