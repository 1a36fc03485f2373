package app.savedstate

import android.view.View

/**
 * View tag lookup that returns a [SavedStateOwner] instance.
 */
internal object OwnerTagLookup : (View) -> SavedStateOwner? {
    override fun invoke(view: View): SavedStateOwner? {
        val tag = view.getTag(R.id.savedStateOwnerTag)
        // Tags of any other type count as no owner, and the walk moves upward.
        return if (tag is SavedStateOwner) tag else null
    }
}
