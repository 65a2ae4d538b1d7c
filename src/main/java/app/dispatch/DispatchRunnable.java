/*
 * Packs many deferred callbacks into one Runnable type. Each instance carries a case number, a
 * receiver and a payload, and run() switches on the case number, casts the receiver and payload to
 * that case's types and calls into them. Most cases pass a value or a wrapped exception to a
 * listener. Case 2 advances an export state machine, case 18 applies playback updates to a player
 * once all acknowledgements have arrived, and the default case installs a seek map on a
 * progressive period. Case 21 computes a JSON reply and posts a new instance with case 22, which
 * hands the reply to the WebView. An instance holds only its three final fields, so every lasting
 * effect lands on the objects it reaches.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;
import android.webkit.WebView;

import androidx.activity.B_2;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Size;
import androidx.media3.common.util.Util;

import app.media.LicenceBridge;

import com.ixrivio.filedial.MainActivity;

import common.CoderBase;

import drm.SessionManager;
import drm.SessionReference;

import effect.FrameConsumer;
import effect.FrameSource;
import effect.GlProcessor;
import effect.ProcessingTask;
import effect.TaskRunner;

import events.QueuedEvent;

import extract.SeekMap;
import extract.UnseekableMap;

import failures.FailureFactory;

import font.FontCallback;

import frames.FrameInfo;

import immutable.BuiltList;
import immutable.ItemList;
import immutable.ListBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import jobs.CompletedWithError;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

import media.Clipping;
import media.ClippingBuilder;
import media.MediaItem;
import media.MediaItemBuilder;

import mediautil.ErrorListener;
import mediautil.StateHolder;

import metadata.StreamHeaders;

import org.json.JSONObject;

import playback.PlaybackUpdate;

import player.PlaybackInfo;
import player.PlayerException;
import player.PlayerImpl;
import player.PlayerMessage;
import player.PlaylistTimeline;
import player.SourceHolder;

import render.ListenerOwner;

import result.Failure;
import result.Results;

import source.PeriodId;
import source.ProgressivePeriod;

import startup.Handlers;
import startup.ProfileTask;

import support.Holder;
import support.Strings;

import text.StringUtils;

import transform.Composition;
import transform.EditedItem;
import transform.EventData;
import transform.ExportCallback;
import transform.ExportPipeline;
import transform.Exporter;
import transform.FrameProcessor;
import transform.FrameTask;
import transform.ItemBuilder;
import transform.ItemSequence;
import transform.PendingSeek;
import transform.TransformException;
import transform.VideoProcessor;

/**
 * One runnable for many deferred actions. unid picks the action, and the types of target and args
 * depend on it.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). The values 0 to 23 have their own cases, and any other value
     * falls through to the default case, which handles a progressive period's seek map.
     */
    public final int unid;
    /**
     * The receiver of the action, cast to a different type in each case. In case 21 it is a JSON
     * message, in case 22 a callback id string, and in case 23 the Function0 to invoke.
     */
    public final Object target;
    /**
     * The payload for the receiver, such as an exception, a size, an update or a reply string. Its
     * type must match what the chosen case casts it to.
     */
    public final Object args;

    /**
     * Always runs case 11, which reports error to the processor's listener.
     */
    public DispatchRunnable(GlProcessor processor, Exception error, long time) {
        this.unid = 11;
        this.target = processor;
        this.args = error;
    }

    /**
     * Nothing is checked here. A target or args of the wrong type for id only shows up when run()
     * executes, as a ClassCastException at that case's cast.
     */
    public DispatchRunnable(Object target, int id, Object args) {
        this.unid = id;
        this.target = target;
        this.args = args;
    }

    @Override
    public final void run() {
        // One above Long.MIN_VALUE, the value this class uses for "no time".
        long discontinuityUs = -9223372036854775807L;
        // Only case 21 uses this. It stays null when the bridge call throws.
        Object result = null;
        // Only the default case sets this, to mark a source with unknown length and unknown
        // duration.
        boolean unbounded = false;
        // Used as a yes/no by case 18, and as the data type by the default case when the source is
        // bounded.
        int flag = 1;
        // Each case ends in a return, and none falls through into the next.
        switch (this.unid) {
            // Case 0 passes the retrieved Typeface in args to the ResourcesCompat callback held in
            // the FontCallback's receiver field.
            case 0:
                ((ResourcesCompat.FontCallback) ((FontCallback) this.target).receiver).onFontRetrieved((Typeface) this.args);
                return;
            case 1:
                {
                    // Case 1 delivers one event to the listeners registered on the owner.
                    ListenerOwner owner = (ListenerOwner) this.target;
                    EventData data = (EventData) this.args;
                    // The event pairs the owner with the data, so each listener is called with
                    // both.
                    QueuedEvent event = new QueuedEvent(owner, data);
                    ListenerSet listeners = (ListenerSet) owner.listeners;
                    // Flushing right after queueing delivers the event now rather than at a later
                    // flush.
                    listeners.queueEvent(-1, event);
                    listeners.flushEvents();
                    return;
                }
            case 2:
                {
                    // Case 2 reaches the exporter through the callback's owner. It first merges
                    // the finished progress list and then moves on according to the exporter's
                    // state.
                    ExportCallback callback = (ExportCallback) this.target;
                    // The builder in args is built once, and its contents are appended to the list
                    // builder that holds the exporter's progress content.
                    BuiltList built = ((ListBuilder) this.args).build();
                    Exporter exporter = (Exporter) callback.owner.exporter;
                    ((ListBuilder) exporter.progress.content).addAll(built);
                    StateHolder progress = exporter.progress;
                    // The pending result is cleared before any state branch runs, so every path
                    // starts without one.
                    exporter.pendingResult = null;
                    // State 1 rebuilds the composition and starts it (further below). State 5
                    // restarts at the pending seek and moves to 6, state 6 clears the seek and
                    // finishes, and any other state not handled above just finishes.
                    int state = exporter.state;
                    if (state != 1) {
                        if (state == 2) {
                            exporter.pipeline = null;
                            exporter.state = 3;
                            long timestamp = ExportPipeline.timestamp;
                            throw null;
                        }
                        if (state == 3) {
                            exporter.state = 4;
                            throw null;
                        }
                        // Resumes after a seek by clipping the composition from the seek position.
                        // Playback is offset by the distance from the clip start, e.g. a seek at
                        // 5,000,000 with start 1,000,000 gives 4,000,000.
                        if (state == 5) {
                            exporter.state = 6;
                            Composition composition = exporter.composition;
                            // Entering state 5 requires a composition and a pending seek.
                            // checkNotNull throws if either is missing.
                            Assertions.checkNotNull(composition);
                            EditedItem firstItem = (EditedItem) ((ItemSequence) composition.sequences.get(0)).items.get(0);
                            PendingSeek seek = exporter.pendingSeek;
                            Assertions.checkNotNull(seek);
                            Clipping clipping = firstItem.mediaItem.clipping;
                            long startUs = clipping.startUs;
                            // The clip runs from the seek position to the end of the first item's
                            // clipping. It is built from the exporter's current composition.
                            Composition clipped = CoderBase.clipComposition(exporter.composition, seek.positionUs, clipping.end, seek.value, true, true);
                            Assertions.checkNotNull(exporter.pipeline);
                            // As in the state 1 path, the pipeline is prepared before start()
                            // receives it. A null pipeline fails the assertion just above.
                            exporter.pipeline.prepare();
                            ExportPipeline pipeline = exporter.pipeline;
                            long offsetUs = seek.positionUs - startUs;
                            exporter.start(clipped, pipeline, exporter.listener, offsetUs);
                        } else if (state == 6) {
                            // The seek is cleared and the progress state is set to 1 before
                            // finishing, so finish() sees no pending seek.
                            exporter.pendingSeek = null;
                            progress.state = 1;
                            Exporter.finish(exporter);
                        } else {
                            Exporter.finish(exporter);
                        }
                        return;
                    }
                    // From state 1 the composition is rebuilt with every item marked edited, and
                    // the first item of each sequence gets a rebuilt clipping.
                    exporter.state = 2;
                    Composition composition = exporter.composition;
                    // The builder keeps everything from the composition except the sequences,
                    // which are replaced at the end.
                    Composition builder = composition.buildUpon();
                    ArrayList newSequences = new ArrayList<>();
                    int sequenceIndex = 0;
                    // Visits sequences in order. With no sequences the loop ends at once, and the
                    // rebuilt composition has an empty sequence list.
                    while (true) {
                        ItemList sequences = composition.sequences;
                        if (sequenceIndex >= sequences.size()) {
                            break;
                        }
                        ItemList items = ((ItemSequence) sequences.get(sequenceIndex)).items;
                        ArrayList newItems = new ArrayList<>();
                        for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
                            EditedItem item = (EditedItem) items.get(itemIndex);
                            ItemBuilder itemBuilder = item.buildUpon();
                            // Only the first item of each sequence gets a new clipping. Later
                            // items keep their media item.
                            if (itemIndex == 0) {
                                MediaItem mediaItem = item.mediaItem;
                                ClippingBuilder clippingBuilder = mediaItem.clipping.buildUpon();
                                long start = mediaItem.clipping.start;
                                // Util.msToUs(0L) is 0, so the start keeps its value. For example,
                                // a start of 1,000,000 stays 1,000,000 in the rebuilt clipping.
                                clippingBuilder.setStart(Util.msToUs(0L) + start);
                                Clipping clipping = clippingBuilder.build();
                                MediaItemBuilder mediaItemBuilder = mediaItem.buildUpon();
                                mediaItemBuilder.setClipping(clipping);
                                itemBuilder.setMediaItem(mediaItemBuilder.build());
                            }
                            // Every item is marked edited, not only the first.
                            itemBuilder.markEdited();
                            newItems.add(itemBuilder.build());
                        }
                        // Items keep their original order within each rebuilt sequence.
                        newSequences.add(new ItemSequence(newItems));
                        sequenceIndex++;
                    }
                    builder.setSequences(newSequences);
                    Composition rebuilt = builder.build();
                    exporter.pipeline.prepare();
                    // A full export starts at offset 0, unlike the state 5 restart, which passes
                    // the distance from the clip start.
                    exporter.start(rebuilt, exporter.pipeline, exporter.listener, 0L);
                    return;
                }
            case 3:
                {
                    // Case 3 schedules a ProfileTask with the Context from args on a handler bound
                    // to the main looper.
                    Handler handler = Handlers.createAsync(Looper.getMainLooper());
                    // delay is 0..999, so the task runs 5000 to 5999 ms later on the main looper.
                    int delay = new Random().nextInt(Math.max(1000, 1));
                    Context context = (Context) this.args;
                    handler.postDelayed(new ProfileTask(context, 0), delay + 5000);
                    return;
                }
            case 4:
                {
                    // Case 4 reads the count from the state holder and reports it to the listener
                    // as the new network type.
                    int count = ((StateHolder) this.target).count();
                    ((NetworkTypeObserver.Listener) this.args).onNetworkTypeChanged(count);
                    return;
                }
            case 5:
                {
                    // Case 5 requires the owner to be a MainActivity, or the cast below throws. It
                    // builds an observer from the dispatcher in args and the activity, and passes
                    // it to a() on the activity's b_3 field.
                    androidx.activity.l_2 owner = (androidx.activity.l_2) this.target;
                    B_2 dispatcher = (B_2) this.args;
                    MainActivity activity = (MainActivity) owner;
                    int unusedValue = androidx.activity.l_2.H;
                    androidx.activity.f_2 observer = new androidx.activity.f_2(dispatcher, activity);
                    activity.b_3.a(observer);
                    return;
                }
            case 6:
                // Case 6 passes the accessibility delegate and the LongSparseArray in args to the
                // static a() of B_2.
                androidx.compose.ui.platform.B_2.a((AndroidComposeViewAccessibilityDelegateCompat) this.target,
                        (LongSparseArray) this.args);
                return;
            // Case 7 wraps the exception in args as a VideoFrameProcessingException and reports it
            // to the frame source's listener.
            case 7:
                ((FrameSource) this.target).listener.onError(VideoFrameProcessingException.from((Exception) this.args));
                return;
            case 8:
                {
                    // Case 8 signals readiness to the consumer's listener. The FrameInfo value is
                    // read but not passed on.
                    FrameConsumer consumer = (FrameConsumer) this.target;
                    int value = ((FrameInfo) this.args).value;
                    consumer.listener.onReady();
                    return;
                }
            case 9:
                {
                    // Case 9 reports an interrupted wait to the consumer's listener as a
                    // VideoFrameProcessingException.
                    FrameConsumer consumer = (FrameConsumer) this.target;
                    VideoFrameProcessingException error = VideoFrameProcessingException.from((InterruptedException) this.args);
                    consumer.listener.onError(error);
                    return;
                }
            case 10:
                {
                    // Case 10 reports a GL failure to the processor's listener, wrapped the same
                    // way.
                    GlProcessor processor = (GlProcessor) this.target;
                    VideoFrameProcessingException error = VideoFrameProcessingException.from((GlUtil.GlException) this.args);
                    processor.listener.onError(error);
                    return;
                }
            // Case 11 has the same shape as case 7 but targets a GlProcessor. The three-argument
            // constructor always produces this case.
            case 11:
                ((GlProcessor) this.target).listener.onError(VideoFrameProcessingException.from((Exception) this.args));
                return;
            case 12:
                {
                    GlProcessor processor = (GlProcessor) this.target;
                    // Case 12 passes the new width and height to the processor's listener as two
                    // ints.
                    Size size = (Size) this.args;
                    int width = size.getWidth();
                    processor.listener.onSizeChanged(width, size.getHeight());
                    return;
                }
            case 13:
                {
                    // Case 13 reports an interrupted wait to the GL processor's listener.
                    GlProcessor processor = (GlProcessor) this.target;
                    VideoFrameProcessingException error = VideoFrameProcessingException.from((InterruptedException) this.args);
                    processor.listener.onError(error);
                    return;
                }
            case 14:
                {
                    // Cases 14, 15 and 16 report a TransformException with the same message and
                    // code 5001 to the ErrorListener in the error holder's third slot. Case 14
                    // wraps an InterruptedException, 15 wraps any exception not already wrapped,
                    // and 16 expects args to be wrapped already.
                    VideoProcessor processor = (VideoProcessor) this.target;
                    VideoFrameProcessingException error = VideoFrameProcessingException.from((InterruptedException) this.args);
                    Holder holder = processor.errorHolder;
                    Object marker = TransformException.DEFAULT;
                    TransformException exception = new TransformException("Video frame processing error", error, 5001);
                    ((ErrorListener) holder.third).onError(exception);
                    return;
                }
            case 15:
                {
                    VideoProcessor processor = (VideoProcessor) this.target;
                    Exception cause = (Exception) this.args;
                    // An existing VideoFrameProcessingException is passed on as is, so it is not
                    // wrapped twice.
                    VideoFrameProcessingException error = cause instanceof VideoFrameProcessingException
                            ? (VideoFrameProcessingException) cause : VideoFrameProcessingException.from(cause);
                    Holder holder = processor.errorHolder;
                    Object marker = TransformException.DEFAULT;
                    TransformException exception = new TransformException("Video frame processing error", error, 5001);
                    ((ErrorListener) holder.third).onError(exception);
                    return;
                }
            case 16:
                {
                    // Case 16 reaches the error holder through the FrameTask's processor. A
                    // payload that is not a VideoFrameProcessingException fails the cast below.
                    Holder holder = ((FrameProcessor) ((FrameTask) this.target).processor).errorHolder;
                    Object marker = TransformException.DEFAULT;
                    VideoFrameProcessingException error = (VideoFrameProcessingException) this.args;
                    TransformException exception = new TransformException("Video frame processing error", error, 5001);
                    ((ErrorListener) holder.third).onError(exception);
                    return;
                }
            case 17:
                {
                    // Case 17 runs the task in args on this thread.
                    ProcessingTask task = (ProcessingTask) this.args;
                    TaskRunner runner = (TaskRunner) this.target;
                    // Exceptions from the task go to the runner's handler instead of leaving
                    // run().
                    try {
                        task.run();
                    } catch (Exception e) {
                        // Only Exception is caught. An Error thrown by the task still leaves
                        // run().
                        runner.handleException(e);
                    }
                    return;
                }
            case 18:
                {
                    // Case 18 applies a batched playback update to the player.
                    PlayerImpl player = (PlayerImpl) this.target;
                    PlaybackUpdate update = (PlaybackUpdate) this.args;
                    // An update is applied only once every pending acknowledgement has arrived.
                    // Until then, updates only add their acks and discontinuity flag.
                    int pendingAcks = player.pendingAcks -= update.acks;
                    if (update.positionDiscontinuity) {
                        // A later update's reason overwrites an earlier one, so only the last
                        // reason in a batch is reported.
                        player.pendingReason = update.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (pendingAcks == 0) {
                        Timeline timeline = ((PlaybackInfo) update.info).timeline;
                        // When the timeline becomes empty, the masked position no longer refers to
                        // anything and is reset.
                        if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            // The masking index -1 and position 0 reset the masked position.
                            player.maskingIndex = -1;
                            player.maskingPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            // A non-empty timeline must be a PlaylistTimeline here, or the cast
                            // throws.
                            List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                            // Each holder receives the child timeline at its own index, so the
                            // counts must match.
                            Assertions.checkState(timelines.size() == player.holders.size());
                            for (int index = 0; index < timelines.size(); index++) {
                                ((SourceHolder) player.holders.get(index)).timeline = (Timeline) timelines.get(index);
                            }
                        }
                        if (player.pendingDiscontinuity) {
                            // No discontinuity is reported when the new position is the same
                            // period at its start position.
                            if (((PlaybackInfo) update.info).periodId.equals(player.playbackInfo.periodId)
                                    && ((PlaybackInfo) update.info).positionUs == player.playbackInfo.startPositionUs) {
                                // flag starts at 1, so a pending discontinuity is reported unless
                                // this same-period, start-position case clears it.
                                flag = 0;
                            }
                            if (flag != 0) {
                                if (!timeline.isEmpty() && !((PlaybackInfo) update.info).periodId.isAd()) {
                                    PlaybackInfo info = (PlaybackInfo) update.info;
                                    PeriodId periodId = info.periodId;
                                    long positionUs = info.positionUs;
                                    Object periodUid = periodId.periodUid;
                                    Period period = player.period;
                                    // The lookup fills the player's shared period object, whose
                                    // window offset is read on the next line.
                                    timeline.getPeriodByUid(periodUid, period);
                                    // A period-relative position becomes window-relative by adding
                                    // the period offset, e.g. 2,000,000 + 500,000 = 2,500,000. Ad
                                    // periods and empty timelines keep the position as is.
                                    discontinuityUs = positionUs + period.positionInWindowUs;
                                } else {
                                    discontinuityUs = ((PlaybackInfo) update.info).positionUs;
                                }
                            }
                        } else {
                            // Without a pending discontinuity, the position is the "no time" value
                            // and the report flag is false.
                            discontinuityUs = -9223372036854775807L;
                            flag = 0;
                        }
                        // Cleared so the next batch of updates starts without a pending
                        // discontinuity.
                        player.pendingDiscontinuity = false;
                        // The flag becomes the boolean discontinuity argument, and the saved
                        // reason and computed position go with it.
                        player.updatePlaybackInfo((PlaybackInfo) update.info, 1, flag != 0, player.pendingReason, discontinuityUs);
                    }
                    return;
                }
            case 19:
                {
                    // Case 19 delivers a player message on the current thread.
                    PlayerMessage message = (PlayerMessage) this.args;
                    try {
                        if (false) {
                            throw (PlayerException) null;
                        }
                        synchronized (message) {}
                        try {
                            // The message's own target receives the message type and payload.
                            message.target.handleMessage(message.type, message.payload);
                        } finally {
                            // In finally, the message is marked processed even when its handler
                            // throws.
                            message.markProcessed(true);
                        }
                        return;
                    } catch (PlayerException e) {
                        // Because markProcessed runs in finally, the message is already marked
                        // processed when this exception is logged and rethrown unchecked.
                        Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 20:
                {
                    // Case 20 acquires a DRM session for the Format in args on behalf of the
                    // reference.
                    SessionReference reference = (SessionReference) this.target;
                    SessionManager manager = reference.manager;
                    // The session is acquired only while the manager is still prepared and the
                    // reference has not been released.
                    if (manager.prepareCount != 0 && !reference.released) {
                        Looper looper = manager.looper;
                        // The session is acquired on the manager's looper, stored on the
                        // reference, and the reference is then recorded in the manager's list.
                        reference.session = manager.acquireSession(looper, reference.eventDispatcher, (Format) this.args, false);
                        manager.references.add(reference);
                    }
                    return;
                }
            case 21:
                {
                    // Case 21 answers a page message. target is the JSON message and args is the
                    // callback id.
                    JSONObject message = (JSONObject) this.target;
                    try {
                        // Any exception leaves result null, so the page receives null.
                        result = LicenceBridge.dispatch(message);
                    } catch (Exception e) {
                        // a failed call is answered with null
                    }
                    // reply is JSON text: objects as is, booleans as true or false, and everything
                    // else as a quoted JSON string.
                    String reply = result == null ? "null"
                            : result instanceof JSONObject ? ((JSONObject) result).toString()
                            : result instanceof Boolean ? String.valueOf(((Boolean) result).booleanValue())
                            : JSONObject.quote(result.toString());
                    // Examples of reply: a Boolean true gives true, a string abc gives "abc" with
                    // quotes, and a number 5 gives "5" with quotes.
                    Handler handler = LicenceBridge.mainHandler;
                    // The callback id is passed on unchanged, and quotes are stripped from it only
                    // when the script is built in case 22.
                    String callbackId = (String) this.args;
                    // The reply is delivered by case 22, with the callback id as target.
                    handler.post(new DispatchRunnable(callbackId, 22, reply));
                    return;
                }
            case 22:
                {
                    // Case 22 reads the static WebView when it runs, not when the reply was
                    // posted.
                    WebView webView = LicenceBridge.webView;
                    // No page to answer, so the reply is dropped.
                    if (webView != null) {
                        // For example, id x1 with reply true runs window.__khblReply('x1',true).
                        // The null callback means the script's return value is ignored.
                        String callbackId = (String) this.target;
                        // Single quotes are removed from the id because it sits inside a
                        // single-quoted script string, e.g. a'b becomes 'ab'. The reply is
                        // appended unquoted since it is already JSON text.
                        webView.evaluateJavascript(Strings.concat("window.__khblReply('", StringUtils.replace(callbackId, "'", ""), "',")
                                .append((String) this.args).append(")").toString(), null);
                    }
                    return;
                }
            case 23:
                {
                    // Case 23 runs the producer and completes the deferred in args with the
                    // outcome.
                    Function0 producer = (Function0) this.target;
                    Object outcome;
                    try {
                        outcome = producer.invoke();
                    } catch (Throwable e) {
                        // A throwing producer is turned into a Failure value, so both outcomes are
                        // handled below.
                        outcome = FailureFactory.createFailure(e);
                    }
                    // Any outcome that is not a Failure counts as success and is used as the
                    // completion value.
                    boolean succeeded = !(outcome instanceof Failure);
                    CompletableDeferred completion = (CompletableDeferred) this.args;
                    if (succeeded) {
                        ((CompletableDeferred) completion).complete(outcome);
                    }
                    // A failure completes the job with CompletedWithError instead of a value.
                    Throwable error = Results.exceptionOrNull(outcome);
                    if (error != null) {
                        CompletableDeferred job = (CompletableDeferred) completion;
                        job.complete(new CompletedWithError(error, false));
                    }
                    return;
                }
            default:
                {
                    // The default case handles every case number not listed above. target is a
                    // progressive period and args is the seek map found for it.
                    ProgressivePeriod period = (ProgressivePeriod) this.target;
                    StreamHeaders headers = period.headers;
                    SeekMap seekMap = (SeekMap) this.args;
                    // When headers are present, the source is made unseekable, but the duration is
                    // still read from seekMap.
                    period.seekMap = headers == null ? seekMap : new UnseekableMap(-9223372036854775807L);
                    period.durationUs = seekMap.getDurationUs();
                    // With unknown length and no duration the source is treated as live, and its
                    // data type becomes 7 instead of flag.
                    if (!period.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L) {
                        unbounded = true;
                    }
                    period.live = unbounded;
                    // flag is still 1 here. For example, unknown length with an unset duration
                    // gives live true and data type 7, while a known length gives live false and
                    // data type 1.
                    period.dataType = unbounded ? 7 : flag;
                    // A prepared period only reports the refreshed info, while an unprepared one
                    // starts loading.
                    if (period.prepared) {
                        long durationUs = period.durationUs;
                        // Seekability is read from the seek map in args, not from period.seekMap,
                        // so it reflects that map even when headers caused an UnseekableMap to be
                        // installed.
                        boolean seekable = seekMap.isSeekable();
                        boolean isLive = period.live;
                        period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                    } else {
                        // An unprepared period starts loading here instead of reporting source
                        // info.
                        period.startLoading();
                    }
                    return;
                }
        }
    }
}
