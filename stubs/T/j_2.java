/* Stand-in for androidx.compose.ui.graphics.BlendModeColorFilterHelper (API 29+). */
package T;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {}

    /** The platform filter for a packed Color and a Compose BlendMode int (same order as android.graphics.BlendMode). */
    public Object a(long color, int blendMode) {
        return new android.graphics.BlendModeColorFilter(k_2.y(color), android.graphics.BlendMode.values()[blendMode]);
    }
}
