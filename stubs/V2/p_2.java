/* Stand-in for BouncyCastle's ASN1ObjectIdentifier: holds the dotted identifier. */
package V2;

public final class p_2 {
    public final String id;

    public p_2(String id) {
        this.id = id;
    }
}
