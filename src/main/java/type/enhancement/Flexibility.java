package type.enhancement;

public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;

    /**
     * Reordering the constants changes ordinal() and the array passed here.
     */
    private static final jk0.a_2 entries = jk0.b_2.a(values());
}
