package app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * A click with one captured value: id 3 copies a result's fingerprint to the clipboard, id 4
 * passes a setting's key to its change handler.
 */
public final class ValueClickAction extends v2.i_2 implements u2.a_2 {
    public final Object target;
    public final int id;
    public final Object value;

    public ValueClickAction(Object target, int id, Object value) {
        super(0);
        this.target = target;
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object b() {
        if (this.id == 3) {
            Context context = ((MainViewModel) this.target).context;
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("FileDial", ((ResultItem) this.value).footer));
        } else {
            ((u2.c_2) this.target).c(this.value);
        }
        return h2.j_2.a;
    }
}
