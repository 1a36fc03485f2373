package type.enhancement;

public enum Mutability {
    READ_ONLY,
    MUTABLE;

    /**
     * Reordering the constants changes ordinal() and the array passed here.
     */
    private static final jk0.a_2 entries = jk0.b_2.a(values());
}
