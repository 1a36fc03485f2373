/*
 * Three nullability qualifiers, with entries caching values() as an EnumEntries list.
 */
package type.enhancement;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NullabilityQualifier {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
