/*
 * Coroutine block that loads a named demo sample into the app cache. Each invoke builds a fresh
 * instance through create and runs it at once with Unit. invokeSuspend makes sure the cache's demo
 * directory exists, then returns whatever DemoFiles.load produces for the application context,
 * that directory and fileName.
 */
package app.media;

import android.content.Context;

import com.ixrivio.filedial.MainActivity;

import java.io.File;
import java.util.List;

import continuations.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.Errors;
import runtime.Checks;
import kotlin.coroutines.Continuation;

public final class DemoCacheLoader extends SuspendBlock implements Function2 {
    public final MainActivity activity;
    public final String fileName;

    public DemoCacheLoader(MainActivity activity, String fileName, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        CoroutineScope scope = (CoroutineScope) a;
        Continuation completion = (Continuation) b;
        // A new instance per call keeps each run separate from the activity and file name captured
        // at construction.
        return ((DemoCacheLoader) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DemoCacheLoader(activity, fileName, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Errors.throwOnFailure is applied to the resumed value before any file work starts.
        Errors.throwOnFailure(obj);
        List list = DemoFiles.samples;
        MainActivity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        Checks.checkValue("getApplicationContext(...)", applicationContext);
        File file = new File(activity.getCacheDir(), "demo");
        // mkdirs returns false when the directory already exists. The result is not checked, so an
        // existing demo directory is simply reused.
        file.mkdirs();
        return DemoFiles.load(applicationContext, file, fileName);
    }
}
