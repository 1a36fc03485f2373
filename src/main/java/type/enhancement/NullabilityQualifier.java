package type.enhancement;

public enum NullabilityQualifier {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;

    /**
     * The constant order decides ordinal() and the values() array used here.
     */
    private static final jk0.a_2 entries = jk0.b_2.a(values());
}
