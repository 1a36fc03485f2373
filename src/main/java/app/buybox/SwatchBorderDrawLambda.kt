package app.buybox

/**
 * A single shared instance, so every out-of-stock swatch reuses one draw lambda.
 */
internal object SwatchBorderDrawLambda : (r1.f_2) -> Unit {

    override fun invoke(drawScope: r1.f_2) {
        drawBorder(drawScope)
    }

    // Diagonal line from the bottom-left to the top-right corner
    fun drawBorder(drawScope: r1.f_2) {
        r1.f_2.a0(drawScope, selectedBorderColor, o1.g_2.a(0.0f, o1.l_2.g(drawScope.d())), o1.g_2.a(o1.l_2.i(drawScope.d()), 0.0f), 0.0f, 0, null, 0.0f, null, 0, 504, null)
    }
}
