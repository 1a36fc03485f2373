/*
 * Passed through the editor sheet's arguments to its view model as the editing mode.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.edititems

enum class GroupItemsEditorMode {
  SingularItemMode,
  MultipleItemMode
}
