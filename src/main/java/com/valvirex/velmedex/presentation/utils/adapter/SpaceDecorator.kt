/*
 * Adds spacing to RecyclerView items, with bottom space under rows and equal left and right space
 * on each item, and can be written to and restored from a Parcel.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SpaceDecorator(
    private val verticalSpaceHeight: Int = 0,
    private val horizontalSpaceWidth: Int = 0,
    private val addSpaceAtEnd: Boolean = true
) :
    RecyclerView.ItemDecoration(), Parcelable {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The last item only gets bottom spacing when addSpaceAtEnd is set
        if (verticalSpaceHeight != 0) {
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1 && addSpaceAtEnd) {
                outRect.bottom = verticalSpaceHeight
            } else if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
                // With 5 items, positions 0 to 3 land here; a NO_POSITION result of -1 also passes
                // this check.
                outRect.bottom = verticalSpaceHeight
            }
        }

        if (horizontalSpaceWidth != 0) {
            // Both sides get the full width, so two side-by-side items end up twice the width
            // apart.
            outRect.left = horizontalSpaceWidth
            outRect.right = horizontalSpaceWidth
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: vertical, horizontal, then
     * the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(verticalSpaceHeight)
        parcel.writeInt(horizontalSpaceWidth)
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (addSpaceAtEnd) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SpaceDecorator> {
        override fun createFromParcel(parcel: Parcel): SpaceDecorator {
            return SpaceDecorator(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SpaceDecorator?> {
            return arrayOfNulls(size)
        }
    }
}
