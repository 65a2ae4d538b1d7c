/*
 * Deletes a file, or a directory with everything in it, as a two-argument suspend lambda. invoke
 * uses create to build a fresh instance bound to the continuation given as its second argument,
 * then runs it once with Unit. invokeSuspend passes the incoming result to Errors.throwOnFailure
 * before it calls FilesKt.deleteRecursively.
 */
package app.media;

import java.io.File;

import continuations.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import results.Errors;

public final class FinalizeCoroutine extends SuspendLambda implements Function2 {
    public final File file;

    public FinalizeCoroutine(File file, Continuation cVar) {
        super(2, cVar);
        this.file = file;
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        FinalizeCoroutine coroutine = (FinalizeCoroutine) create(v, (Continuation) v1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Always returns Unit, discarding whatever invokeSuspend produced.
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        // Only the file is carried over; the first argument obj is not stored.
        return new FinalizeCoroutine(this.file, cVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Errors.throwOnFailure(obj);
        FilesKt.deleteRecursively(this.file);
        return Unit.INSTANCE;
    }
}
