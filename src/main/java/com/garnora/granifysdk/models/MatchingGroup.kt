package com.garnora.granifysdk.models

/**
 * groupId is what Event sends, e.g. "mg" = "17" for BELTATO_MULTI_MATCH. IDs jump from 2 to 15.
 */
enum class MatchingGroup(internal val groupId: Int) {
    BASELINE(1),
    BELTATO(2),
    BELTATO_B(15),
    BASELINE_B(16),
    BELTATO_MULTI_MATCH(17),
    BASELINE_MULTI_MATCH(18),
    BELTATO_MULTI_MATCH_B(19),
    BASELINE_MULTI_MATCH_B(20),
    BELTATO_PLATFORM(21),
    HOLDOUT_PLATFORM(22),
    PAUSED_BELTATO(23),
    PAUSED_BASELINE(24),
    PREDICTIONS_FIRST_BELTATO(25),
    PREDICTIONS_FIRST_BASELINE(26),
    BELTATO_MULTI_MATCH_V1(27),
    BASELINE_MULTI_MATCH_V1(28),
    BELTATO_MULTI_MATCH_V2(29),
    BASELINE_MULTI_MATCH_V2(30);

    /**
     * Every constant collapses to BELTATO or BASELINE; HOLDOUT_PLATFORM counts as BASELINE. The
     * when has no else, so a new constant won't compile until it is placed in a branch.
     */
    internal fun simplify(): MatchingGroup = when (this) {
        BELTATO_PLATFORM,
        BELTATO_MULTI_MATCH_V1,
        BELTATO_MULTI_MATCH_V2,
        PREDICTIONS_FIRST_BELTATO,
        PAUSED_BELTATO,
        BELTATO_MULTI_MATCH_B,
        BELTATO_MULTI_MATCH,
        BELTATO_B,
        BELTATO -> BELTATO
        BASELINE_MULTI_MATCH_V1,
        BASELINE_MULTI_MATCH_V2,
        PREDICTIONS_FIRST_BASELINE,
        HOLDOUT_PLATFORM,
        PAUSED_BASELINE,
        BASELINE,
        BASELINE_B,
        BASELINE_MULTI_MATCH,
        BASELINE_MULTI_MATCH_B -> BASELINE
    }
}
