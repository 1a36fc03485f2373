package app.resources;

// Generated resource id constants, each named after its hexadecimal resource id.
public final class ValueIds {
    /**
     * The value equals the name's hex: 0x7f150292 is 2132083346.
     */
    public static final int valueId7f150292;
    public static final int valueId7f15072d;
    static {
        valueId7f150292 = 2132083346;
        valueId7f15072d = 2132084525;
    }
}
