/*
 * Holds ASN.1 object identifiers as interface constants, created once when the interface is
 * initialized, in field order. The helper methods build further identifiers while computing
 * secondaryOid and the initialized flag, which is always true.
 */
package app.security;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
    public static final ASN1ObjectIdentifier primaryOid = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
    public static final ASN1ObjectIdentifier secondaryOid = createSecondaryOid();
    public static final boolean initialized = initializeFlag();

    // Builds the related identifiers in order; only the last one is kept
    static ASN1ObjectIdentifier createSecondaryOid() {
        new ASN1ObjectIdentifier("1.2.410.200004.1.7");
        new ASN1ObjectIdentifier("1.2.410.200004.1.15");
        return new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");
    }

    static boolean initializeFlag() {
        new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
