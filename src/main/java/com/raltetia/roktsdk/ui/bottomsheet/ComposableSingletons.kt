package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import common.holder.a_2
import icons.filled.b_2
import ui.material3.internal.x_2

/**
 * Each nested object builds its composable lambdas once, when the object is first touched, so
 * every composition reuses the same instances.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons {

    internal object BottomSheetActivityKt {
        internal lateinit var lambda_1: (Composer, Int) -> Unit

        init {
            // The key given here is passed to traceEventStart as well, so the trace names the same
            // group.
            lambda_1 =
                composableLambdaInstance(-1767776037, false) { composer: Composer, changed: Int ->
                    if ((changed and 0xb) != 2 || !composer.skipping) {
                        // Runs when the change bits are not 2 or the composer is not skipping. The
                        // body only opens and closes a trace section.
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1767776037,
                                changed,
                                -1,
                                "com.raltetia.roktsdk.ui.bottomsheet.ComposableSingletons\$BottomSheetActivityKt.lambda-1.<anonymous> (BottomSheetActivity.kt:224)"
                            )
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return@composableLambdaInstance
                    }
                    // Change bits equal to 2 on a skipping composer mean nothing changed, so the
                    // whole group is skipped.
                    composer.skipToGroupEnd()
                } as (Composer, Int) -> Unit
        }
    }

    internal object BottomSheetWrapperKt {
        /**
         * Both lambdas are assigned in init, before any code outside the object can read them.
         */
        internal lateinit var lambda_1: (Composer, Int) -> Unit

        internal lateinit var lambda_2: (Composer, Int) -> Unit

        init {
            lambda_1 =
                composableLambdaInstance(-1912302374, false) { composer: Composer, changed: Int ->
                    if ((changed and 0xb) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1912302374,
                                changed,
                                -1,
                                "com.raltetia.roktsdk.ui.bottomsheet.ComposableSingletons\$BottomSheetWrapperKt.lambda-1.<anonymous> (BottomSheetWrapper.kt:82)"
                            )
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return@composableLambdaInstance
                    }
                    composer.skipToGroupEnd()
                } as (Composer, Int) -> Unit
            lambda_2 =
                composableLambdaInstance(-235936862, false) { composer: Composer, changed: Int ->
                    if ((changed and 0xb) != 2 || !composer.skipping) {
                        // The icon call sits between the trace start and end, so its work is
                        // counted inside this lambda's trace section.
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -235936862,
                                changed,
                                -1,
                                "com.raltetia.roktsdk.ui.bottomsheet.ComposableSingletons\$BottomSheetWrapperKt.lambda-2.<anonymous> (BottomSheetWrapper.kt:149)"
                            )
                        }
                        // Icon with an empty content description
                        x_2.b(
                            b_2.a(a_2.a_3.a),
                            "",
                            null,
                            0L,
                            composer,
                            48,
                            12
                        )
                        // The end call is guarded by the same check as the start, so the two stay
                        // paired.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return@composableLambdaInstance
                    }
                    composer.skipToGroupEnd()
                } as (Composer, Int) -> Unit
        }
    }
}
