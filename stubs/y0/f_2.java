/* Stand-in for androidx.compose.ui.text.style.TextAlign (a box of its int value; 3 = Center). */
package y0;

public final class f_2 {
    public final int a;

    public f_2(int value) {
        this.a = value;
    }
}
