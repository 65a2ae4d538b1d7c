package app.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.collections.CollectionsKt;

/**
 * What the result card's share and open buttons do. Opening falls back to
 * sharing when no app can view the file.
 */
public final class OpenResultAction extends v2.i_2 implements u2.a_2 {
    public final int $r$classId;
    public final Context $context;
    public final ResultItem $result;

    public OpenResultAction(Context context, ResultItem resultItem, int i) {
        super(0);
        this.$r$classId = i;
        this.$context = context;
        this.$result = resultItem;
    }

    @Override
    public final Object b() {
        switch (this.$r$classId) {
            case 0:
                // Mode 0 shares every uri in the result.
                ScreenKt.shareFiles(this.$context, this.$result.uris);
                return h2.j_2.a;
            default:
                Uri uri = i2.k_2.q0(this.$result.uris);
                // new task, with read permission on the uri
                Intent addFlags = new Intent("android.intent.action.VIEW").setDataAndType(uri, this.$context.getContentResolver().getType(uri)).addFlags(268435457);
                try {
                    this.$context.startActivity(addFlags);
                } catch (ActivityNotFoundException unused) {
                    // When no app can view the file, only this one uri is shared.
                    ScreenKt.shareFiles(this.$context, CollectionsKt.listOf(uri));
                }
                return h2.j_2.a;
        }
    }
}
