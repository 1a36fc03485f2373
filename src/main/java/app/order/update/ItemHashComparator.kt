package app.order.update

import app.order.update3.UpdateOrderItem

// Items with equal hash codes are treated as the same item when diffing.
internal object ItemHashComparator : Function2<UpdateOrderItem, UpdateOrderItem, Boolean> {
    /**
     * Unequal items whose hash codes happen to match are also treated as the same.
     */
    override fun invoke(ov: UpdateOrderItem, nv: UpdateOrderItem) = ov.hashCode() == nv.hashCode()
}
