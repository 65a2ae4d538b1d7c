/*
 * Runs as a two-argument suspend lambda that passes the view model's context, a file and the job
 * result's outputs to FileUtils.saveToDownloads. invoke builds a fresh instance through create for
 * the given continuation. It then returns whatever invokeSuspend produces, so the helper's result
 * reaches the caller.
 */
package app.media;

import java.io.File;

import archive.FileUtils;
import continuations.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import results.Errors;

public final class PdfFilesLoader extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;
    public final File file;
    public final JobResult jobResult;

    public PdfFilesLoader(MainViewModel jobViewModel, File file, JobResult jobResult, Continuation cVar) {
        super(2, cVar);
        this.viewModel = jobViewModel;
        this.file = file;
        this.jobResult = jobResult;
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        return ((PdfFilesLoader) create(v, (Continuation) v1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        File file = this.file;
        JobResult job = this.jobResult;
        // The new instance gets the same view model, file and job result; the first argument obj
        // is dropped.
        return new PdfFilesLoader(this.viewModel, file, job, cVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Errors.throwOnFailure(obj);
        // The helper's return value goes straight back as the lambda's result.
        return FileUtils.saveToDownloads(this.viewModel.context, this.file, this.jobResult.outputs);
    }
}
