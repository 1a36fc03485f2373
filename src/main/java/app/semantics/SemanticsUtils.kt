/*
 * Writes collection and collection-item info for p_2 values into a t_2 through l0 and m0. Explicit
 * info read from m() takes precedence. Otherwise the code counts children flagged with s_2.a_6.w()
 * under a parent flagged with s_2.a_6.v(), and isGridLike picks the argument layout. Item indexes
 * come from ordering siblings by p().l0().
 */
package app.semantics

import androidx.compose.ui.util.fastForEach
import i2.b_2
import i2.c_2
import i2.m_2
import i2.p_2
import i2.s_2
import o1.f_2
import o1.g_2
import o3.t_2

/**
 * Fewer than two entries count as grid-like. Otherwise it takes one value per neighbouring pair
 * from the absolute differences of the o and p parts of i().d(), folds those values into one, and
 * compares f_2.f with f_2.e.
 */
private fun List<p_2>.isGridLike(): Boolean {
    if (size < 2) return true

    // calculate 'rough 2d distance' between each pair of neighbouring nodes
    val dst2d = if (size == 0 || size == 1) {
        emptyList<f_2>()
    } else {
        val calcDistance = mutableListOf<f_2>()
        var prevNode = this[0]
        for (i in 1..lastIndex) {
            val currentNode = this[i]
            calcDistance.add(
                f_2.d(
                    g_2.a(
                        Math.abs(f_2.o(prevNode.i().d()) - f_2.o(currentNode.i().d())),
                        Math.abs(f_2.p(prevNode.i().d()) - f_2.p(currentNode.i().d())),
                    )
                )
            )
            prevNode = currentNode
        }
        calcDistance
    }

    // sum the distances; the nodes count as grid-like when
    // they spread further along x than along y
    val totalDistance = if (dst2d.size == 1) {
        dst2d.first()
    } else {
        if (dst2d.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }

        // Left fold: each step combines the running x() with the next x() through f_2.t.
        var accumulator = dst2d.first()
        for (index in 1..dst2d.lastIndex) {
            accumulator = f_2.d(
                f_2.t(
                    accumulator.x(),
                    dst2d[index].x()
                )
            )
        }
        accumulator
    }

    val sumDistance = totalDistance.x()
    return f_2.f(sumDistance) < f_2.e(sumDistance)
}

/**
 * True when m() holds a value for s_2.a_6.a() or for s_2.a_6.v().
 */
internal val p_2.isCollection: Boolean
    get() {
        val collection = m_2.a(
            this.m(),
            s_2.a_6.a(),
        )
        return collection != null || m_2.a(
            this.m(),
            s_2.a_6.v(),
        ) != null
    }

/**
 * A negative b() or a() makes setCollectionItemInfo skip index derivation.
 */
private fun b_2.isLazyCollection(): Boolean {
    return this.b() < 0 || this.a() < 0
}

internal fun p_2.setCollectionInfo(info: t_2) {
    val collectionInfo = m_2.a(
        this.m(),
        s_2.a_6.a(),
    )
    // Explicit info returns early, so the children are never scanned.
    if (collectionInfo != null) {
        info.l0(collectionInfo.toCollectionInfo())
        return
    }
    val collectionItems = mutableListOf<p_2>().apply {
        if (
            m_2.a(
                this@setCollectionInfo.m(),
                s_2.a_6.v()
            ) != null) {
            this@setCollectionInfo.s().fastForEach { child ->
                if (child.m().h(s_2.a_6.w())) {
                    add(child)
                }
            }
        }
    }
    if (collectionItems.isNotEmpty()) {
        val isGridLike = collectionItems.isGridLike()
        // Grid-like items pass (1, n), otherwise (n, 1); three non-grid items give (3, 1, false,
        // 0).
        info.l0(
            t_2.e_2.b(
                if (isGridLike) 1 else collectionItems.size,
                if (isGridLike) collectionItems.size else 1,
                false,
                0,
            )
        )
    }
}

internal fun p_2.setCollectionItemInfo(info: t_2) {
    val itemInfo = m_2.a(
        this.m(),
        s_2.a_6.b(),
    )
    // There is no return here, so the derived path below may call m0 again and replace this value.
    if (itemInfo != null) {
        info.m0(itemInfo.toCollectionItemInfo(this))
    }

    val itemParent = this.q() ?: return

    val gridInfo = m_2.a(
        itemParent.m(),
        s_2.a_6.v(),
    )
    if (gridInfo != null) {
        val collectionInfo = m_2.a(
            itemParent.m(),
            s_2.a_6.a(),
        )
        if (collectionInfo != null && collectionInfo.isLazyCollection()) {
            return
        }
        if (!this.m().h(s_2.a_6.w())) {
            return
        }
        var colIndex = 0

        val collectionItems = mutableListOf<p_2>().apply {
            itemParent.s().fastForEach { child ->
                if (child.m().h(s_2.a_6.w())) {
                    add(child)
                    // Counts flagged siblings with a smaller p().l0(); with values 0, 10 and 20
                    // and this node at 20, colIndex is 2.
                    if (child.p().l0() < this@setCollectionItemInfo.p().l0()) {
                        colIndex++
                    }
                }
            }
        }

        if (collectionItems.isNotEmpty()) {
            val isGridLike = collectionItems.isGridLike()
            // Grid-like passes (0, 1, colIndex, 1), otherwise (colIndex, 1, 0, 1); m0 runs only on
            // a non-null result.
            t_2.f_2.f(
                if (isGridLike) 0 else colIndex,
                1,
                if (isGridLike) colIndex else 0,
                1,
                false,
                this@setCollectionItemInfo.m().m(
                    s_2.a_6.w(),
                    { false },
                ),
            )?.apply {
                info.m0(this)
            }
        }
    }
}

private fun b_2.toCollectionInfo(): t_2.e_2 {
    val rowSpan = this.b()
    val columnSpan = this.a()
    return t_2.e_2.b(rowSpan, columnSpan, false, 0)
}

/**
 * Copies c(), d(), a() and b() in that order; the last argument is the item's s_2.a_6.w() value,
 * with { false } as the fallback.
 */
private fun c_2.toCollectionItemInfo(itemNode: p_2): t_2.f_2 {
    return t_2.f_2.f(
        this.c(),
        this.d(),
        this.a(),
        this.b(),
        false,
        itemNode.m().m(
            s_2.a_6.w(),
            { false },
        ),
    )
}
