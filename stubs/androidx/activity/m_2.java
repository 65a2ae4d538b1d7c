/* Stand-in for the EdgeToEdge file class (read at class init only). */
package androidx.activity;

public final class m_2 {
    public static int a;

    private m_2() {}
}
