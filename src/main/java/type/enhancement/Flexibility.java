/*
 * Three flexibility states, with entries caching values() as an EnumEntries list.
 */
package type.enhancement;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
