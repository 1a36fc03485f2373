package app.savedstate

import android.view.View

/**
 * Walks up from this view through its parents and returns the first [SavedStateOwner]
 * stored as a tag, or null if there is none.
 */
fun View.findViewOwner(): SavedStateOwner? {
    // This view is checked before its ancestors, so the nearest owner wins; the walk ends at the
    // first non-View parent.
    return generateSequence(this, ParentViewLookup)
        .mapNotNull(OwnerTagLookup)
        .firstOrNull()
}

/**
 * Stores the owner on the view tag [R.id.savedStateOwnerTag].
 */
fun View.setViewOwner(owner: SavedStateOwner?) {
    setTag(R.id.savedStateOwnerTag, owner)
}
