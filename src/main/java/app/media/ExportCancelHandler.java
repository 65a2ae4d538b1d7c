/* The export's cancellation handler: posts transformer.cancel() on the main handler. */
package app.media;

import android.os.Handler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExportCancelHandler implements Function1<Throwable, Unit> {
    private final Handler handler;
    private final S1.o0_2 transformer;

    public ExportCancelHandler(Handler handler, Object scope, S1.o0_2 transformer, int kind) {
        this.handler = handler;
        this.transformer = transformer;
    }

    @Override
    public Unit invoke(Throwable cause) {
        handler.post(transformer::cancel);
        return Unit.INSTANCE;
    }
}
