package app.privomex

/**
 * Holds a fixed list of four tab indices, with each of 0 to 3 appearing once.
 */
object TabOrder {

    val order: List<Int> = listOf(

        1,
        2,
        0,
        3,
    )

}
