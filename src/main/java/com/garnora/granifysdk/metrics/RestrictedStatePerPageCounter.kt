package com.garnora.granifysdk.metrics

import com.garnora.granifysdk.models.PageIdentifier
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.models.RestrictionState

/**
 * Counter for [RestrictionState] changes on a per-page basis.
 *
 * The public API of an instance of this class allows for signalling of page
 * and restriction state changes.
 *
 * @property counted When set, the counter has already triggered for the current page.
 * It gets reset once the page changes.
 * @property currentPage Last known signalled page.
 */
class RestrictedStatePerPageCounter {
  private var counted = false
  /**
   * Only the path of this page is ever compared, in handlePageChanged.
   */
  private var currentPage = PageIdentifier(PageType.HOME, "")

  /**
   * Method to be called when the current page changes.
   * @param pageIdentifier Identifier of the new page.
   */
  fun handlePageChanged(pageIdentifier: PageIdentifier) {
    // Pages are compared by path alone, so a new page type on the same path keeps both the stored
    // page and the counted flag.
    if (pageIdentifier.path == currentPage.path) {
      return
    }

    counted = false
    currentPage = pageIdentifier
  }

  /**
   * Method to be called when the current [RestrictionState] changes.
   *
   * Counting of a restriction happens only if:
   * - The current restriction state wasn't previously counted (for the current page).
   * - The new [RestrictionState] indicates that there is some kind of restriction.
   *
   * Otherwise, this method does nothing.
   *
   * @param restrictionState State to signal.
   */
  fun handleRestrictionStateChanged(restrictionState: RestrictionState) {
    // An UNRESTRICTED state neither counts nor clears the flag, so switching between restricted
    // and unrestricted on one page counts once.
    if (counted || restrictionState == RestrictionState.UNRESTRICTED) {
      return
    }

    // The enum name is lowercased, so PageType.HOME gives the category
    // "trigger.restrictedstate.home".
    val category = String.format(
      "trigger.restrictedstate.%s",
      currentPage.pageType.name.lowercase())
    Counter.count(category)
    counted = true
  }
}
