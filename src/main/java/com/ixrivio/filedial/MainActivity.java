/*
 * Sets up the app's entry screen. The constructor builds a main-thread coroutine scope and
 * registers a multi-document picker. onCreate then creates the view model, either prepares a
 * shared off-screen licence page or reuses the existing one, passes the launch intent to
 * handleIntent and installs the Compose content. handleIntent copies language, theme and calm
 * extras into the view model, then starts a self-test or a demo, or gathers shared URIs or shared
 * text and hands them to the view model. onNewIntent sends later intents down the same path, and
 * onDestroy cancels the scope and, on a real finish, the view model's job.
 */
package com.ixrivio.filedial;

import callbacks.CallbackHandler;
import callbacks.DestBridge;

import kotlin.sequences.SequencesKt;

import handlers.ResultCallback;

import text.StringOps;
import text.StringUtils;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.SupervisorKt;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.IntentCompat;

import kotlin.collections.CollectionsKt;

import kotlin.io.FilesKt;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import layout.LayoutParamsDefaults;

import composable.ComposableContent;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.F_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;


import app.media.ActivityLifecycleWatcher;
import app.media.ConversionRequest;
import app.media.DefaultHolder;
import app.media.ActivityJobsKt;
import app.media.MainViewModel;
import app.media.LicenceBridge;
import app.media.LicencePageClient;
import app.media.SelfTestTask;
import app.media.LocalizedStrings;
import app.media.WebMessageBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;

import checks.Checks;

/**
 * Entry activity: applies launch extras, takes in shared or opened files and
 * hosts the Compose UI.
 */
public final class MainActivity extends androidx.activity.l_2 {

    /**
     * Set in onCreate and null before it. Each read in handleIntent and onDestroy checks it and
     * throws through Checks.throwUninitialized, so handleIntent must not run before onCreate has
     * assigned it.
     */
    public MainViewModel st;

    /**
     * Owned by this instance only. It is handed to the view model so that view-model coroutines
     * stop when onDestroy cancels it.
     */
    public final CoroutineScope scope;

    /**
     * Launches the system picker for several documents at once. What the user picks is delivered
     * to the ResultCallback built in the constructor.
     */
    public final androidx.activity.result.ActivityResultLauncher<String[]> pickerLauncher;

    public MainActivity() {
        // A supervisor job with no parent, so one failing child coroutine does not cancel the
        // scope or its sibling jobs.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineContext context = job.plus(Dispatchers.getMain());
        this.scope = CoroutineScopeKt.CoroutineScope(context);
        ActivityResultContracts.OpenMultipleDocuments contract = new ActivityResultContracts.OpenMultipleDocuments();
        ResultCallback resultCallback = new ResultCallback(11, this);

        // Registered during construction, while the lifecycle is still INITIALIZED.
        this.pickerLauncher = registerForActivityResult(contract, resultCallback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = getApplicationContext();
        Checks.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
        // The view model gets the application context, not the activity, together with this
        // activity's scope.
        MainViewModel jobViewModel = new MainViewModel(applicationContext, this.scope);
        this.st = jobViewModel;
        jobViewModel.dispatcher = new DestBridge(15, this);
        String string = LicenceBridge.planType;

        // lang becomes "ar" when the view model reports Arabic and "en" otherwise, and it drives
        // the licence page's language below.
        boolean arabic = jobViewModel.getArabic();
        String fallback = "en";
        String lang;
        if (arabic) {
            lang = "ar";
        } else {
            lang = "en";
        }
        // LicenceBridge keeps its fields at class level, so they outlive this instance. Pointing
        // activity at the newest instance lets a recreated activity take over.
        LicenceBridge.activity = this;
        Dialog dialog = LicenceBridge.dialog;

        // Drop a licence dialog that belongs to another activity instance.
        if ((dialog != null ? dialog.getOwnerActivity() : null) != this) {
            Dialog dialog2 = LicenceBridge.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LicenceBridge.dialog = null;
        }

        // A web view left by an earlier onCreate, for example after a rotation, is reused as it
        // is. Only its language is synced, and the licence is shown again when the trial is not
        // active.
        if (LicenceBridge.webView != null) {
            if (lang.equals("ar")) {
                fallback = "ar";
            }

            // The language is pushed only when it changed: a stored "en" with lang "ar" calls
            // setLanguage("ar"), while equal values skip the call.
            if (!fallback.equals(LicenceBridge.language)) {
                LicenceBridge.setLanguage(fallback);
            }

            if (!LicenceBridge.isTrialActive()) {
                LicenceBridge.showLicence(this);
            }
        } else {
            // The static flag makes sure the lifecycle watcher is registered once per process,
            // however many times the activity is created.
            if (!LicenceBridge.callbacksRegistered) {
                LicenceBridge.callbacksRegistered = true;
                this.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher());
            }
            // The application context is stored so the licence page does not hold on to a
            // destroyed activity.
            LicenceBridge.context = this.getApplicationContext();
            LicenceBridge.userAgent = "NorthwindFileDial/1.1.4";
            LicenceBridge.language = lang.equals("ar") ? "ar" : fallback;
            LicenceBridge.testMode = false;
            // Off-screen licence page; it reports back through the KHBLNative bridge.
            Context applicationContext1 = this.getApplicationContext();
            // The web view is built on the application context for the same reason. It is never
            // added to this layout here.
            WebView webView = new WebView(applicationContext1);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            WebSettings settings1 = webView.getSettings();
            settings1.setDomStorageEnabled(false);
            // Colour 0 is fully transparent, matching the page's transparent body.
            webView.setBackgroundColor(0);
            WebMessageBridge webMessageBridge = new WebMessageBridge();
            webView.addJavascriptInterface(webMessageBridge, "KHBLNative");
            webView.setWebViewClient(new LicencePageClient());
            LicenceBridge.webView = webView;
            // Whatever DefaultHolder holds is cast to String and inlined into the first script
            // tag. The second script calls a licence object it does not define itself, so the
            // inlined text has to supply it.
            Object licenceSdk = DefaultHolder.value.getValue();
            String baseUrl = "https://licence.example/";
            // The app id and name are escaped for single-quoted JavaScript strings, backslashes
            // first and then quotes, so it's becomes it\'s. Escaping quotes first would double the
            // backslash just added. In the page, each bridge call gets an id k1, k2 and so on,
            // parks its resolver in waits and posts id and message to the native side.
            // __khblReply(id, v) resolves that promise and removes it. A MutationObserver posts
            // open or closed when the overlay appears or goes away, and state changes post the
            // mode and days left, with missing days sent as 0.
            String html = "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n<style>html,body{margin:0;background:transparent;font-family:\"Montserrat Arabic\",sans-serif}\n.khbl-ov{position:static!important;background:var(--k-bg)!important;backdrop-filter:none!important;padding:0!important;display:block!important}\n.khbl-card{width:auto!important;max-height:none!important;border:0!important;border-radius:0!important;box-shadow:none!important;padding:22px 22px 18px!important}</style>\n</head><body><script>" + (String) licenceSdk + "</script><script>\n(function(){var n=0,waits={},open=false;\nwindow.__khblReply=function(id,v){if(waits[id]){waits[id](v);delete waits[id];}};\nvar bridge=function(op,data){return new Promise(function(res){var id='k'+(++n);waits[id]=res;var m={action:'licence',op:op};for(var k in (data||{}))m[k]=data[k];KHBLNative.post(JSON.stringify({id:id,m:m}));});};\nvar tell=function(kind){var st=KHBLicence.state();KHBLNative.post(JSON.stringify({state:kind,mode:st.mode,days:st.daysLeft||0}));};\nKHBLicence.onChange(function(){tell('state');});\nnew MutationObserver(function(){var o=!!document.querySelector('.khbl-ov');if(o!==open){open=o;tell(o?'open':'closed');}}).observe(document.body,{childList:true});\nKHBLicence.start({app:'" + StringUtils.replace(StringUtils.replace("YOUR_APP_ID", "\\", "\\\\"), "'", "\\'") + "',name:'" + StringUtils.replace(StringUtils.replace("Northwind FileDial", "\\", "\\\\"), "'", "\\'") + "',bridge:bridge,lang:'" + LicenceBridge.language + "',chip:false}).then(function(){tell('state');});\n})();</script></body></html>";
            // The page is loaded from a string but given a base URL, so its origin and any
            // relative references resolve against that URL.
            webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        }

        // The launch intent is handled after the view model and licence page exist and before
        // content is set. Later intents arrive through onNewIntent.
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }

        CallbackHandler contentCallback = new CallbackHandler(7, this);
        ComposableContent composable = new ComposableContent(1484098423, contentCallback, true);

        ViewGroup.LayoutParams layoutParams = LayoutParamsDefaults.DEFAULT;
        // The first child of the content frame is reused when it is already a ComposeView. That
        // branch only swaps the content and returns, skipping the owner tags and setContentView
        // below.
        Object content = getWindow().getDecorView().findViewById(android.R.id.content);
        View rootView = ((ViewGroup) content).getChildAt(0);
        ComposeView composeView;
        if (rootView instanceof ComposeView) {
            composeView = (ComposeView) rootView;
        } else {
            composeView = null;
        }

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            return;
        }

        composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        // content now holds the decor view, the root on which the view-tree owner tags are set.
        content = getWindow().getDecorView();
        // Make the decor view resolve this activity as its view-tree owners.
        if (ViewTreeLifecycleOwner.get((View) content) == null) {
            ((View) content).setTag(R.id.view_tree_lifecycle_owner, this);
        }
        // The view-model-store owner is searched for along a sequence that starts at the decor
        // view. The activity is tagged as owner only when that search finds none, just like the
        // lifecycle and saved-state checks around it.
        if ((ViewModelStoreOwner) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence((View) content, F_2.u), F_2.v)) == null) {
            ((View) content).setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get((View) content) == null) {
            ((View) content).setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // This runs after the tags so that, once attached, the ComposeView can find its lifecycle,
        // view-model and saved-state owners.
        setContentView((View) composeView, layoutParams);
    }

    /**
     * Applies language, theme and calm extras, then runs the self-test or the demo,
     * or loads the shared items.
     */
    public final void handleIntent(Intent intent) {
        // The three extras below are applied independently of each other. Then exactly one of
        // self-test, demo or file intake runs, in that order of priority.
        Uri uri;
        Set set;

        String langExtra = intent.getStringExtra("lang");

        // Only the exact value "ar" turns Arabic on; any other value, such as "fr", turns it off.
        // Without the extra the setting stays as it was.
        if (langExtra != null) {
            MainViewModel st = this.st;
            if (st == null) { Checks.throwUninitialized("st"); throw null; }
            st.applyArabic(langExtra.equals("ar"));
        }
        String themeExtra = intent.getStringExtra("theme");
        if (themeExtra != null) {
            MainViewModel st = this.st;
            if (st == null) { Checks.throwUninitialized("st"); throw null; }
            st.theme.setValue(themeExtra);
        }
        // When present, true maps to "always", and false or a non-boolean value (read as false)
        // maps to "phone". Without the extra the calm mode stays unchanged.
        boolean hasCalm = intent.hasExtra("calm");
        if (hasCalm) {
            MainViewModel st = this.st;
            if (st == null) { Checks.throwUninitialized("st"); throw null; }
            String calmMode = intent.getBooleanExtra("calm", false) ? "always" : "phone";
            st.calmMode.setValue(calmMode);
        }
        // selftest takes priority over demo and over file intake, but the extras above have
        // already been applied by this point.
        boolean selfTest = intent.getBooleanExtra("selftest", false);
        CoroutineScope coroutineScope = this.scope;
        if (selfTest) {
            String only = intent.getStringExtra("only");

            // The only value is split on commas into a set, so "a,b,a" gives {a, b}. Without it
            // null is passed to startSelfTest.
            if (only != null) {
                List searchResult = StringOps.split(only, new String[]{","});
                set = CollectionsKt.toSet(searchResult);
            } else {
                set = null;
            }

            MainViewModel st = this.st;
            if (st == null) { Checks.throwUninitialized("st"); throw null; }
            // The localized "Self-test" label followed by an ellipsis is shown through lastError
            // while the test starts.
            String status = LocalizedStrings.format("Self-test").concat("\u2026");
            st.lastError.setValue(status);
            ActivityJobsKt.startSelfTest(this, set);
        } else {
            String demo = intent.getStringExtra("demo");
            // demo runs only when no self-test was asked for. hold and run are passed on even when
            // null.
            if (demo != null) {
                String hold = intent.getStringExtra("hold");
                String run = intent.getStringExtra("run");
                ActivityJobsKt.startDemo(this, hold, run, demo);
            } else {
                List listOf = new ArrayList();
                String intentAction = intent.getAction();
                if (intentAction != null) {
                    // The switch is on the action's hash, and each case still checks the full
                    // string, so a colliding action falls through to break. Unmatched actions
                    // leave the list empty.
                    switch (intentAction.hashCode()) {
                        case -1173264947:
                            if (intentAction.equals("android.intent.action.SEND")) {
                                // From API 33 the type-checked getter is used; older versions fall
                                // back to the untyped getter and a cast.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    uri = IntentCompat.getParcelableExtra(intent, "android.intent.extra.STREAM", Uri.class);
                                } else {
                                    uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                                }
                                if (uri != null) {
                                    listOf.add(uri);
                                }
                                // Shared text is looked at only when the SEND intent carried no
                                // stream URI.
                                if (listOf.isEmpty()) {
                                    String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
                                    if (sharedText != null) {
                                        // Text that is empty or whitespace-only is treated as
                                        // absent, so nothing is written.
                                        if (StringsKt.isBlank(sharedText)) {
                                            sharedText = null;
                                        }
                                        if (sharedText != null) {
                                            MainViewModel st = this.st;
                                            if (st == null) {
                                                Checks.throwUninitialized("st");
                                                throw null;
                                            }
                                            // Plain shared text becomes a .txt file in a fresh job folder.
                                            File cacheDir = st.context.getCacheDir();
                                            // The nanoTime in the folder name keeps repeated
                                            // shares from landing in the same folder. The file is
                                            // named after the localized "Shared text" label plus
                                            // .txt.
                                            String dirPath = "jobs/in-" + System.nanoTime() + "/0";
                                            File fDirFile = new File(cacheDir, dirPath);
                                            fDirFile.mkdirs();

                                            String filenameStr = LocalizedStrings.format("Shared text").concat(".txt");
                                            File file = new File(fDirFile, filenameStr);
                                            FilesKt.writeText(file, sharedText, Charsets.UTF_8);
                                            String name = file.getName();
                                            Checks.checkNotNullExpressionValue("getName(...)", name);
                                            // The return skips the URI path below, so this text
                                            // file is the only item loaded.
                                            st.loadItems(CollectionsKt.listOf(new ConversionRequest(file, name, "text/plain")));
                                            return;
                                        }
                                    }
                                }
                            }
                            break;
                        case -1173171990:
                            if (intentAction.equals("android.intent.action.VIEW")) {
                                // VIEW contributes only its data URI; a null URI adds nothing.
                                Uri dataUri = intent.getData();
                                if (dataUri != null) {
                                    listOf.add(dataUri);
                                }
                            }
                            break;
                        case -58484670:
                            if (intentAction.equals("android.intent.action.SEND_MULTIPLE")) {
                                ArrayList streamList;
                                if (Build.VERSION.SDK_INT >= 33) {
                                    streamList = IntentCompat.getParcelableArrayListExtra(intent, "android.intent.extra.STREAM", Uri.class);
                                } else {
                                    streamList = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                                }

                                if (streamList != null) {
                                    CollectionsKt.addAll(listOf, streamList);
                                }
                            }
                            break;
                    }
                }

                // ClipData is consulted only when the action-specific extras gave nothing. This
                // also covers unmatched actions, and clip items without a URI, such as text-only
                // items, are skipped.
                if (listOf.isEmpty()) {
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        int count = clipData.getItemCount();
                        for (int i = 0; i < count; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri clipUri = item.getUri();
                            if (clipUri != null) {
                                listOf.add(clipUri);
                            }
                        }
                    }
                }

                // With no URIs collected, nothing is enqueued and the screen simply opens.
                if (!listOf.isEmpty()) {
                    MainViewModel st = this.st;
                    if (st == null) {
                        Checks.throwUninitialized("st");
                        throw null;
                    }
                    // De-duplicated, order kept.
                    List toList = CollectionsKt.toList(CollectionsKt.toMutableSet(listOf));
                    // The intent's MIME type, which may be null, goes along with the URIs, and the
                    // completion callback does nothing.
                    st.enqueue(toList, intent.getType(), () -> kotlin.Unit.INSTANCE);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // super runs first, then this activity's own cleanup.
        super.onDestroy();
        // A real finish also resets the job's state. Any destroy, a configuration change's too,
        // cancels this instance's scope: a new instance has its own and cannot reach these jobs.
        if (isFinishing()) {
            MainViewModel st = this.st;
            if (st == null) {
                Checks.throwUninitialized("st");
                throw null;
            }
            st.cancelJob(true);
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Checks.checkNotNullParameter("intent", intent);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the launch one.
        setIntent(intent);
        // st is already set by onCreate at this point, so the same extras and file intake apply to
        // the running instance.
        handleIntent(intent);
    }
}
