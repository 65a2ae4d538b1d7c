package app.security;

import V2.p_2;

/**
 * The identifiers are built when the interface is first initialized.
 */
public interface OidConstants {
    public static final p_2 primaryOid = new p_2("1.2.410.200004.1.4");
    public static final p_2 secondaryOid = createSecondaryOid();
    /**
     * Always true; its initializer builds one more identifier, which is then dropped.
     */
    public static final boolean initialized = initializeFlag();

    // Builds the related identifiers in order; only the last one is kept
    static p_2 createSecondaryOid() {
        new p_2("1.2.410.200004.1.7");
        new p_2("1.2.410.200004.1.15");
        return new p_2("1.2.410.200004.7.1.1.1");
    }

    static boolean initializeFlag() {
        new p_2("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
