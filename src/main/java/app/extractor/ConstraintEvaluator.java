package app.extractor;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.work.x_2;
import androidx.work.y_2;

import app.bits.BitReader;
import app.bits.PacketHeader;

import app.callback.DataListener;
import app.callback.ItemsCallback;
import app.callback.LinkEntry;
import app.callback.SourceItem;
import app.callback.StringListener;
import app.callback.TextCallback2;

import app.consent.ConsentForm;

import app.decode.BufferState;
import app.decode.DataSink;

import app.errors.HttpError;

import app.events.EventTask;

import app.failure.RuntimeFailure;

import app.helpers.AdState;
import app.stream.HostedStream;

import app.holder.ListenerHolder;

import app.http.HttpClient;
import app.http.HttpProgress;
import app.http.HttpRequest;

import app.hub.Hub;

import app.imaging.ErrorHolder;

import app.inappmessaging.store.BaseDatabase;
import app.inappmessaging.store.PooledQuery;

import app.listener.ResultListener;

import app.load.LoadResult;
import app.load.PageLoadAction;

import app.loader.PlaylistParser;

import app.locks.SafeKeyLock;

import app.media.sources.ServerTaskHandler;

import app.network2.ByteArrayBuffer;
import app.network2.NetworkSink;

import app.playlist.QueryOptions;
import app.playlist.QueryRequest;
import app.playlist.SourceProvider;

import app.pool.ResponseListener;

import app.reflect.ReflectTarget;

import app.request.ResultCallback;

import app.result.StreamResult;

import app.source.EventSource;

import app.state.ConstantsHolder;

import app.stream.KeyedLoader;
import app.stream.StreamEntry;
import app.stream.StreamHandler;
import app.stream.StreamState;

import app.styles.Styleables;

import app.text.EditTextHelper;

import app.ui.task.UiDispatchTask;

import app.util.HttpUtils;

import app.work.WorkQueue;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.w_2;

import shape.ShapeDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConstraintEvaluator implements y_2, DataSink, StreamHandler, SourceProvider, ReflectTarget, ResultCallback {
    public Object primary;
    public Object secondary;
    // Selects which of the merged behaviours this instance carries out.
    public final int tag;

    /**
     * The tag picks which fields are set; 7, 10, 12 and any unlisted value share the default
     * branch, and 8 leaves both fields null.
     */
    public ConstraintEvaluator(int i2) {
        this.tag = i2;
        switch (i2) {
            case 6:
                this.primary = new HashMap();
                this.secondary = new ListenerHolder(24);
                return;
            case 7:
            case 10:
            case 12:
            default:
                this.primary = new c0_2();
                this.secondary = new WorkQueue();
                updateWorkState(c);
                return;
            case 8:
                return;
            case 9:
                this.secondary = new HashMap();
                return;
            case 13:
                this.primary = new HashMap();
                // s_2(6) is kept as the fallback handler and is not registered by name; 6 is also
                // missing from the registered list below.
                this.secondary = new s_2(6);
                registerBuiltins(new s_2(0));
                registerBuiltins(new s_2(1));
                registerBuiltins(new s_2(2));
                registerBuiltins(new s_2(3));
                registerBuiltins(new s_2(4));
                registerBuiltins(new s_2(5));
                registerBuiltins(new s_2(7));
                return;
            case 14:
                this.primary = new TreeMap();
                // Sorted maps keep runCallbacks in key order.
                this.secondary = new TreeMap();
                return;
            case 15:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
        }
    }

    public ConstraintEvaluator(Handler handler, ResultListener resultListener) {
        this.tag = 10;
        this.primary = handler;
        this.secondary = resultListener;
    }

    public ConstraintEvaluator(Context context) {
        this.tag = 26;
        this.secondary = context;
        this.primary = ConstantsHolder.create(context);
    }

    public ConstraintEvaluator(BaseDatabase baseDatabase) {
        this.tag = 0;
        this.primary = baseDatabase;
        this.secondary = new HomeOwnerBase(this, baseDatabase, 0);
    }

    public ConstraintEvaluator(Object obj, int i2, Object obj2) {
        this.tag = i2;
        this.primary = obj;
        this.secondary = obj2;
    }

    public ConstraintEvaluator(EditText editText) {
        this.tag = 1;
        this.primary = editText;
        this.secondary = new EditTextHelper(editText);
    }

    /**
     * The first object goes to secondary and the second to primary, the reverse of the (Object,
     * int, Object) form.
     */
    public ConstraintEvaluator(Object obj, Object obj2, int i2) {
        this.tag = i2;
        this.secondary = obj;
        this.primary = obj2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so any Throwable escapes without a throws clause;
        // the RuntimeException return type lets callers write "throw".
        throw (T) th;
    }

    public ConstraintEvaluator(StreamState streamState) {
        this.tag = 11;
        this.secondary = streamState;
        // The four-byte array matches the entry size that parseSection copies into it.
        this.primary = new BitReader(new byte[4], 2, null);
    }

    public static HostedStream extractEgyBestSource(ConstraintEvaluator constraintEvaluator, String str) {
        // getClass() throws NullPointerException for a null evaluator before any parsing.
        constraintEvaluator.getClass();
        // The non-greedy match stops at the first "split", and without DOTALL the packed script
        // must not span lines.
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            // The captured middle is rebuilt into a complete packed call with a fixed prefix and
            // suffix before unpacking.
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            // Only candidates mentioning "file" are unpacked; the first that yields a URL wins,
            // and null means none did.
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            // The URL is the shortest text between quotes after file:, so an escaped quote ends it
            // early.
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedScript);
            if (fileMatcher.find()) {
                String fileUrl = fileMatcher.group(1);
                Log.d("EgyBestVidEvalEval", "Extracted File URL: " + fileUrl);
                return new HostedStream(fileUrl, 2);
            }
        }
        return null;
    }

    public static SourceItem extractEmbedWishSource(ConstraintEvaluator constraintEvaluator, String str) {
        constraintEvaluator.getClass();
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            // This host's URL comes from an "hls2" key and must start with http or https.
            Matcher fileMatcher = Pattern.compile("\"hls2\"\\s*:\\s*\"(https?://[^\"]+)\"").matcher(unpackedScript);
            if (!fileMatcher.find()) {
                continue;
            }
            String fileUrl = fileMatcher.group(1);
            Log.d("EmbedWishEval", "Extracted File URL: " + fileUrl);
            Log.d("EmbedWishEval", "Extracted Name: سيرفر : HD");
            return new SourceItem(0, fileUrl, "سيرفر : HD");
        }
        return null;
    }

    public static HostedStream extractFilm77Source(ConstraintEvaluator constraintEvaluator, String str) {
        constraintEvaluator.getClass();
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedScript);
            if (fileMatcher.find()) {
                String fileUrl = fileMatcher.group(1);
                Log.d("Film77", "Extracted File URL: " + fileUrl);
                // Apart from the log tag, the second argument is the only difference from the
                // other HostedStream extractors.
                return new HostedStream(fileUrl, 3);
            }
        }
        return null;
    }

    public static SourceItem extractUpDownSource(ConstraintEvaluator constraintEvaluator, String str) {
        constraintEvaluator.getClass();
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedScript);
            if (!fileMatcher.find()) {
                continue;
            }
            String fileUrl = fileMatcher.group(1);
            Log.d("UpDown", "Extracted File URL: " + fileUrl);
            Log.d("UpDown", "Extracted Name: سيرفر :  DN");
            return new SourceItem(1, fileUrl, "سيرفر :  DN");
        }
        return null;
    }

    public static HostedStream extractGovedSource(ConstraintEvaluator constraintEvaluator, String str) {
        constraintEvaluator.getClass();
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedScript);
            if (fileMatcher.find()) {
                String fileUrl = fileMatcher.group(1);
                Log.d("GovedEval", "Extracted File URL: " + fileUrl);
                return new HostedStream(fileUrl, 4);
            }
        }
        return null;
    }

    public final void updateWorkState(ConstantsHolder constantsHolder) {
        a0_2 stateHolder = (c0_2) this.primary;
        boolean postNeeded;
        // The old value is checked and replaced in one step under the holder's lock, so only one
        // caller can see a0_2.k and go on to cancelWork.
        synchronized (stateHolder.a) {
            postNeeded = stateHolder.f == a0_2.k;
            stateHolder.f = constantsHolder;
        }
        if (postNeeded) {
            // cancelWork is called after the lock has been released.
            Hub.getInstance().cancelWork(stateHolder.j);
        }
        Object obj = this.secondary;
        // x_2 states go to the failure list and v_2 states pass their q value as a success; any
        // other state changes only the holder.
        if (constantsHolder instanceof x_2) {
            ((WorkQueue) obj).addFailure((x_2) constantsHolder);
        } else if (constantsHolder instanceof androidx.work.v_2) {
            ((WorkQueue) obj).addSuccess(((androidx.work.v_2) constantsHolder).q);
        }
    }

    @Override
    public final PlaylistParser wrapSource(QueryRequest op, QueryOptions queryOptions) {
        // The provider's parser is wrapped together with the list in secondary; createSource does
        // the same.
        HostCondition hostCondition = new HostCondition(((SourceProvider) this.primary).wrapSource(op, queryOptions), 11, (List) this.secondary);
        return hostCondition;
    }

    @Override
    public final void resetCounter() {
        BufferState bufferState = (BufferState) this.primary;
        synchronized (bufferState) {
            // The counter is reset to the full buffer length while holding the buffer's lock.
            bufferState.counter = bufferState.buffer.length;
        }
    }

    public final void fetchPageWithAgent(String url) {
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";
        new HttpClient(httpRequest).execute(new CardHolder(this, url, 27));
    }

    // Evaluates one instruction of a measurement script; other values are returned unchanged.
    public final n_2 evaluateNode(ServerTaskHandler scope, n_2 jsValue) {
        AdState.checkScope(scope);
        if (!(jsValue instanceof o_2)) {
            return jsValue;
        }
        o_2 identifierValue = (o_2) jsValue;
        ArrayList arrayList = identifierValue.B;
        Map handlers = (Map) this.primary;
        String str = identifierValue.A;
        // Op names registered by registerBuiltins pick their own handler; any other name uses the
        // handler kept in secondary.
        s_2 ops = (s_2) (handlers.containsKey(str) ? handlers.get(str) : this.secondary);
        // The handler's b value selects the op family, and each family then switches on the op
        // kind parsed from the name.
        switch (ops.b) {
            case 0:
                switch (AdState.parseOpKind(str).ordinal()) {
                    case 4: {
                        AdState.checkArgCount("BITWISE_AND", 2, arrayList);
                        int left = AdState.toInt32(scope.evaluate((n_2) arrayList.get(0)).zzh());
                        return new g_2(Double.valueOf(AdState.toInt32(scope.evaluate((n_2) arrayList.get(1)).zzh()) & left));
                    }
                    case 5:
                        AdState.checkArgCount("BITWISE_LEFT_SHIFT", 2, arrayList);
                        // The shift count is masked to 0..31, so a count of 33 shifts by 1 and a
                        // count of -1 shifts by 31.
                        return new g_2(Double.valueOf(AdState.toInt32(scope.evaluate((n_2) arrayList.get(0)).zzh())
                                << (int) (AdState.toInt64(scope.evaluate((n_2) arrayList.get(1)).zzh()) & 0x1fL)));
                    case 6:
                        AdState.checkArgCount("BITWISE_NOT", 1, arrayList);
                        return new g_2(Double.valueOf(~AdState.toInt32(scope.evaluate((n_2) arrayList.get(0)).zzh())));
                    case 7: {
                        AdState.checkArgCount("BITWISE_OR", 2, arrayList);
                        int left = AdState.toInt32(scope.evaluate((n_2) arrayList.get(0)).zzh());
                        return new g_2(Double.valueOf(AdState.toInt32(scope.evaluate((n_2) arrayList.get(1)).zzh()) | left));
                    }
                    case 8:
                        AdState.checkArgCount("BITWISE_RIGHT_SHIFT", 2, arrayList);
                        return new g_2(Double.valueOf(AdState.toInt32(scope.evaluate((n_2) arrayList.get(0)).zzh())
                                >> (int) (AdState.toInt64(scope.evaluate((n_2) arrayList.get(1)).zzh()) & 0x1fL)));
                    case 9:
                        AdState.checkArgCount("BITWISE_UNSIGNED_RIGHT_SHIFT", 2, arrayList);
                        // The left operand goes through toInt64 rather than toInt32 before the
                        // unsigned shift, and the count is masked the same way.
                        return new g_2(Double.valueOf(AdState.toInt64(scope.evaluate((n_2) arrayList.get(0)).zzh())
                                >>> (int) (AdState.toInt64(scope.evaluate((n_2) arrayList.get(1)).zzh()) & 0x1fL)));
                    case 10: {
                        AdState.checkArgCount("BITWISE_XOR", 2, arrayList);
                        int left = AdState.toInt32(scope.evaluate((n_2) arrayList.get(0)).zzh());
                        return new g_2(Double.valueOf(AdState.toInt32(scope.evaluate((n_2) arrayList.get(1)).zzh()) ^ left));
                    }
                    // If ops.a returns instead of throwing, "throw null" raises a
                    // NullPointerException, so an unknown op kind never falls through.
                    default:
                        ops.a(str);
                        throw null;
                }
            case 1: {
                AdState.checkArgCount(AdState.parseOpKind(str).name(), 2, arrayList);
                n_2 left = scope.evaluate((n_2) arrayList.get(0));
                n_2 right = scope.evaluate((n_2) arrayList.get(1));
                int ordinal = AdState.parseOpKind(str).ordinal();
                boolean matches;
                // Ops 23 and 48 share one helper with the result negated, as do 39 and 40.
                if (ordinal == 23) {
                    matches = s_2.d(left, right);
                } else if (ordinal == 48) {
                    matches = !s_2.d(left, right);
                } else if (ordinal == 42) {
                    matches = s_2.e(left, right);
                } else if (ordinal == 43) {
                    matches = s_2.f(left, right);
                } else {
                    switch (ordinal) {
                        // Ops 37 and 38 reuse the helpers of 42 and 43 with the operands swapped.
                        case 37:
                            matches = s_2.e(right, left);
                            break;
                        case 38:
                            matches = s_2.f(right, left);
                            break;
                        case 39:
                            matches = AdState.strictEquals(left, right);
                            break;
                        case 40:
                            matches = !AdState.strictEquals(left, right);
                            break;
                        default:
                            ops.a(str);
                            throw null;
                    }
                }
                // The results are the shared n_2.i and n_2.j instances, not fresh objects.
                return matches ? n_2.i : n_2.j;
            }
            case 2: {
                int ordinal = AdState.parseOpKind(str).ordinal();
                switch (ordinal) {
                    case 2: {
                        AdState.checkArgCount("APPLY", 3, arrayList);
                        n_2 target = scope.evaluate((n_2) arrayList.get(0));
                        String functionName = scope.evaluate((n_2) arrayList.get(1)).zzi();
                        n_2 arguments = scope.evaluate((n_2) arrayList.get(2));
                        // The argument list is checked before the name, so a call where both are
                        // wrong reports the list.
                        if (!(arguments instanceof d_2)) {
                            throw new IllegalArgumentException(String.format("Function arguments for Apply are not a list found %s", arguments.getClass().getCanonicalName()));
                        }
                        if (functionName.isEmpty()) {
                            throw new IllegalArgumentException("Function name for apply is undefined");
                        }
                        return target.d(functionName, scope, ((d_2) arguments).j());
                    }
                    case 11:
                        return scope.createChild().evaluateAll(new d_2(arrayList));
                    case 12:
                        AdState.checkArgCount("BREAK", 0, arrayList);
                        return n_2.g;
                    case 13:
                    case 19: {
                        // Empty or non-list arguments give n_2.d instead of an error.
                        if (arrayList.isEmpty()) {
                            return n_2.d;
                        }
                        n_2 block = scope.evaluate((n_2) arrayList.get(0));
                        if (!(block instanceof d_2)) {
                            return n_2.d;
                        }
                        return scope.evaluateAll((d_2) block);
                    }
                    case 15:
                        AdState.checkArgCount("BREAK", 0, arrayList);
                        return n_2.f;
                    case 20: {
                        AdState.checkMinArgCount("DEFINE_FUNCTION", 2, arrayList);
                        m_2 function = s_2.b(scope, arrayList);
                        String functionName = function.A;
                        // A function without a name is stored under the empty string.
                        scope.setValue(functionName == null ? "" : functionName, function);
                        return function;
                    }
                    case 25:
                        return s_2.b(scope, arrayList);
                    case 41: {
                        AdState.checkMinArgCount("IF", 2, arrayList);
                        n_2 condition = scope.evaluate((n_2) arrayList.get(0));
                        // Both branches are evaluated before the condition is tested; only the
                        // chosen one is run as a block, and a chosen branch that is not a d_2
                        // fails with ClassCastException.
                        n_2 thenBlock = scope.evaluate((n_2) arrayList.get(1));
                        n_2 elseBlock = null;
                        if (arrayList.size() > 2) {
                            elseBlock = scope.evaluate((n_2) arrayList.get(2));
                        }
                        n_2 outcome;
                        if (condition.zzg()) {
                            outcome = scope.evaluateAll((d_2) thenBlock);
                        } else if (elseBlock != null) {
                            outcome = scope.evaluateAll((d_2) elseBlock);
                        } else {
                            outcome = n_2.d;
                        }
                        // Only control values escape the IF; any other branch result is replaced
                        // by n_2.d.
                        if (outcome instanceof f_2) {
                            return outcome;
                        }
                        return n_2.d;
                    }
                    case 54:
                        return new d_2(arrayList);
                    case 57:
                        // A bare RETURN yields n_2.h, which is not an f_2, so the IF and loop
                        // checks here do not treat it as a control value.
                        if (arrayList.isEmpty()) {
                            return n_2.h;
                        }
                        AdState.checkArgCount("RETURN", 1, arrayList);
                        return new f_2("return", scope.evaluate((n_2) arrayList.get(0)));
                    case 60: {
                        AdState.checkArgCount("SWITCH", 3, arrayList);
                        n_2 value = scope.evaluate((n_2) arrayList.get(0));
                        n_2 caseValues = scope.evaluate((n_2) arrayList.get(1));
                        n_2 caseBodies = scope.evaluate((n_2) arrayList.get(2));
                        if (!(caseValues instanceof d_2)) {
                            throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                        }
                        if (!(caseBodies instanceof d_2)) {
                            throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                        }
                        d_2 cases = (d_2) caseValues;
                        d_2 bodies = (d_2) caseBodies;
                        // Once a case matches, every later body runs in order until one yields a
                        // control value; "break" ends the switch with n_2.d, and other labels are
                        // passed up.
                        boolean fallingThrough = false;
                        for (int i = 0; i < cases.f(); i++) {
                            if (fallingThrough || value.equals(scope.evaluate(cases.g(i)))) {
                                n_2 outcome = scope.evaluate(bodies.g(i));
                                if (outcome instanceof f_2) {
                                    if (((f_2) outcome).B.equals("break")) {
                                        return n_2.d;
                                    }
                                    return outcome;
                                }
                                fallingThrough = true;
                            }
                        }
                        // A trailing body without a case value is the default branch.
                        if (cases.f() + 1 == bodies.f()) {
                            n_2 outcome = scope.evaluate(bodies.g(cases.f()));
                            if (outcome instanceof f_2) {
                                String label = ((f_2) outcome).B;
                                // In the default body a "break" is swallowed, and only "return"
                                // and "continue" propagate.
                                if (label.equals("return") || label.equals("continue")) {
                                    return outcome;
                                }
                            }
                        }
                        return n_2.d;
                    }
                    case 61:
                        AdState.checkArgCount("TERNARY", 3, arrayList);
                        // Only the chosen branch is evaluated.
                        return scope.evaluate((n_2) (scope.evaluate((n_2) arrayList.get(0)).zzg().booleanValue() ? arrayList.get(1) : arrayList.get(2)));
                    default:
                        ops.a(str);
                        throw null;
                }
            }
            case 3: {
                int ordinal = AdState.parseOpKind(str).ordinal();
                if (ordinal == 1) {
                    AdState.checkArgCount("AND", 2, arrayList);
                    n_2 first = scope.evaluate((n_2) arrayList.get(0));
                    // AND and OR short-circuit and return the deciding operand itself, not a
                    // boolean; the second operand is evaluated only when the first does not
                    // decide.
                    if (!first.zzg()) {
                        return first;
                    }
                } else if (ordinal == 47) {
                    AdState.checkArgCount("NOT", 1, arrayList);
                    return new e_2(Boolean.valueOf(!scope.evaluate((n_2) arrayList.get(0)).zzg()));
                } else if (ordinal == 50) {
                    AdState.checkArgCount("OR", 2, arrayList);
                    n_2 first = scope.evaluate((n_2) arrayList.get(0));
                    if (first.zzg()) {
                        return first;
                    }
                } else {
                    ops.a(str);
                    throw null;
                }
                return scope.evaluate((n_2) arrayList.get(1));
            }
            case 4: {
                int ordinal = AdState.parseOpKind(str).ordinal();
                if (ordinal == 65) {
                    // The arguments are condition, update, initial condition and body; the body is
                    // evaluated once up front into a list and then reused.
                    AdState.checkArgCount("WHILE", 4, arrayList);
                    n_2 condition = (n_2) arrayList.get(0);
                    n_2 update = (n_2) arrayList.get(1);
                    n_2 initialCondition = (n_2) arrayList.get(2);
                    n_2 loopBody = scope.evaluate((n_2) arrayList.get(3));
                    // The initial condition allows one pass of the body before the main loop, and
                    // the update does not run after that pass.
                    if (scope.evaluate(initialCondition).zzg()) {
                        n_2 outcome = scope.evaluateAll((d_2) loopBody);
                        if (outcome instanceof f_2) {
                            f_2 control = (f_2) outcome;
                            // "continue" and any other label do not stop the loop; only "break"
                            // and "return" do.
                            if ("break".equals(control.B)) {
                                return n_2.d;
                            }
                            if ("return".equals(control.B)) {
                                return control;
                            }
                        }
                    }
                    while (scope.evaluate(condition).zzg()) {
                        n_2 outcome = scope.evaluateAll((d_2) loopBody);
                        if (outcome instanceof f_2) {
                            f_2 control = (f_2) outcome;
                            if ("break".equals(control.B)) {
                                return n_2.d;
                            }
                            if ("return".equals(control.B)) {
                                return control;
                            }
                        }
                        scope.evaluate(update);
                    }
                    return n_2.d;
                }
                n_2 iterable;
                n_2 body;
                v_2 loopVariable;
                switch (ordinal) {
                    // The three FOR_IN variants differ only in the binding object handed to s_2.c;
                    // all iterate over zzl() of the source.
                    case 26: {
                        AdState.checkArgCount("FOR_IN", 3, arrayList);
                        if (!(arrayList.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                        }
                        String name = ((n_2) arrayList.get(0)).zzi();
                        n_2 source = scope.evaluate((n_2) arrayList.get(1));
                        n_2 forBody = scope.evaluate((n_2) arrayList.get(2));
                        return s_2.c(new CardHolder(scope, 13, name), source.zzl(), forBody);
                    }
                    case 27: {
                        AdState.checkArgCount("FOR_IN_CONST", 3, arrayList);
                        if (!(arrayList.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                        }
                        String name = ((n_2) arrayList.get(0)).zzi();
                        n_2 source = scope.evaluate((n_2) arrayList.get(1));
                        n_2 forBody = scope.evaluate((n_2) arrayList.get(2));
                        return s_2.c(new EvalExtractor(scope, 13, name), source.zzl(), forBody);
                    }
                    case 28: {
                        AdState.checkArgCount("FOR_IN_LET", 3, arrayList);
                        if (!(arrayList.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                        }
                        String name = ((n_2) arrayList.get(0)).zzi();
                        n_2 source = scope.evaluate((n_2) arrayList.get(1));
                        n_2 forBody = scope.evaluate((n_2) arrayList.get(2));
                        return s_2.c(new HostCondition(scope, 13, name), source.zzl(), forBody);
                    }
                    case 29: {
                        AdState.checkArgCount("FOR_LET", 4, arrayList);
                        n_2 initializers = scope.evaluate((n_2) arrayList.get(0));
                        if (!(initializers instanceof d_2)) {
                            throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                        }
                        d_2 variables = (d_2) initializers;
                        n_2 condition = (n_2) arrayList.get(1);
                        n_2 update = (n_2) arrayList.get(2);
                        n_2 forBody = scope.evaluate((n_2) arrayList.get(3));
                        ServerTaskHandler loopScope = scope.createChild();
                        // Loop variables start with the values they have in the enclosing scope.
                        for (int i = 0; i < variables.f(); i++) {
                            String name = variables.g(i).zzi();
                            loopScope.setValue(name, scope.lookupValue(name));
                        }
                        while (scope.evaluate(condition).zzg()) {
                            n_2 outcome = scope.evaluateAll((d_2) forBody);
                            if (outcome instanceof f_2) {
                                f_2 control = (f_2) outcome;
                                if ("break".equals(control.B)) {
                                    break;
                                }
                                if ("return".equals(control.B)) {
                                    return control;
                                }
                            }
                            // Each iteration gets a fresh scope holding the loop variables.
                            ServerTaskHandler nextScope = scope.createChild();
                            for (int i = 0; i < variables.f(); i++) {
                                String name = variables.g(i).zzi();
                                nextScope.setValue(name, loopScope.lookupValue(name));
                            }
                            // The update runs in the new scope, so each iteration starts from the
                            // previous iteration's values.
                            nextScope.evaluate(update);
                            loopScope = nextScope;
                        }
                        return n_2.d;
                    }
                    case 30: {
                        AdState.checkArgCount("FOR_OF", 3, arrayList);
                        if (!(arrayList.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                        }
                        String name = ((n_2) arrayList.get(0)).zzi();
                        iterable = scope.evaluate((n_2) arrayList.get(1));
                        body = scope.evaluate((n_2) arrayList.get(2));
                        loopVariable = new CardHolder(scope, 13, name);
                        break;
                    }
                    case 31: {
                        AdState.checkArgCount("FOR_OF_CONST", 3, arrayList);
                        if (!(arrayList.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                        }
                        String name = ((n_2) arrayList.get(0)).zzi();
                        iterable = scope.evaluate((n_2) arrayList.get(1));
                        body = scope.evaluate((n_2) arrayList.get(2));
                        loopVariable = new EvalExtractor(scope, 13, name);
                        break;
                    }
                    case 32: {
                        AdState.checkArgCount("FOR_OF_LET", 3, arrayList);
                        if (!(arrayList.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                        }
                        String name = ((n_2) arrayList.get(0)).zzi();
                        iterable = scope.evaluate((n_2) arrayList.get(1));
                        body = scope.evaluate((n_2) arrayList.get(2));
                        loopVariable = new HostCondition(scope, 13, name);
                        break;
                    }
                    default:
                        ops.a(str);
                        throw null;
                }
                // FOR_OF needs the evaluated value itself to be Iterable, whereas FOR_IN uses
                // zzl().
                if (!(iterable instanceof Iterable)) {
                    throw new IllegalArgumentException("Non-iterable type in for...of loop.");
                }
                return s_2.c(loopVariable, ((Iterable) iterable).iterator(), body);
            }
            case 5: {
                int ordinal = AdState.parseOpKind(str).ordinal();
                switch (ordinal) {
                    case 0: {
                        AdState.checkArgCount("ADD", 2, arrayList);
                        n_2 left = scope.evaluate((n_2) arrayList.get(0));
                        n_2 right = scope.evaluate((n_2) arrayList.get(1));
                        // A j_2 or q_2 on either side turns ADD into string concatenation of the
                        // zzi() values; otherwise both operands are added as numbers.
                        if (!(left instanceof j_2) && !(left instanceof q_2) && !(right instanceof j_2) && !(right instanceof q_2)) {
                            double leftNumber = left.zzh();
                            return new g_2(Double.valueOf(right.zzh() + leftNumber));
                        }
                        return new q_2(String.valueOf(left.zzi()).concat(String.valueOf(right.zzi())));
                    }
                    case 21:
                        AdState.checkArgCount("DIVIDE", 2, arrayList);
                        // This is double division, so dividing by zero yields an infinity or NaN
                        // instead of throwing.
                        return new g_2(Double.valueOf(scope.evaluate((n_2) arrayList.get(0)).zzh() / scope.evaluate((n_2) arrayList.get(1)).zzh()));
                    case 44:
                        AdState.checkArgCount("MODULUS", 2, arrayList);
                        // The remainder on doubles keeps the dividend's sign, so -7 % 3 is -1.
                        return new g_2(Double.valueOf(scope.evaluate((n_2) arrayList.get(0)).zzh() % scope.evaluate((n_2) arrayList.get(1)).zzh()));
                    case 45:
                        AdState.checkArgCount("MULTIPLY", 2, arrayList);
                        return new g_2(Double.valueOf(scope.evaluate((n_2) arrayList.get(0)).zzh() * scope.evaluate((n_2) arrayList.get(1)).zzh()));
                    case 46:
                        AdState.checkArgCount("NEGATE", 1, arrayList);
                        return new g_2(Double.valueOf(-scope.evaluate((n_2) arrayList.get(0)).zzh()));
                    case 52:
                    case 53: {
                        AdState.checkArgCount(str, 2, arrayList);
                        // Both operands are evaluated in order, but the value of the first is
                        // returned.
                        n_2 value = scope.evaluate((n_2) arrayList.get(0));
                        scope.evaluate((n_2) arrayList.get(1));
                        return value;
                    }
                    case 55:
                    case 56:
                        // Ops 55 and 56 return the value of their single operand unchanged.
                        AdState.checkArgCount(str, 1, arrayList);
                        return scope.evaluate((n_2) arrayList.get(0));
                    case 59: {
                        AdState.checkArgCount("SUBTRACT", 2, arrayList);
                        n_2 left = scope.evaluate((n_2) arrayList.get(0));
                        Double negated = -scope.evaluate((n_2) arrayList.get(1)).zzh();
                        Double subtrahend = negated == null ? Double.valueOf(Double.NaN) : negated;
                        double leftNumber = left.zzh();
                        return new g_2(Double.valueOf(subtrahend + leftNumber));
                    }
                    default:
                        ops.a(str);
                        throw null;
                }
            }
            case 6: {
                // This family calls the scope value named by the op; it must exist and be an h_2,
                // and it receives the unevaluated arguments.
                if (str == null || str.isEmpty() || !scope.hasValue(str)) {
                    throw new IllegalArgumentException(String.format("Command not found: %s", str));
                }
                n_2 function = scope.lookupValue(str);
                if (!(function instanceof h_2)) {
                    throw new IllegalArgumentException(String.format("Function %s is not defined", str));
                }
                return ((h_2) function).a(scope, arrayList);
            }
            default: {
                int ordinal = AdState.parseOpKind(str).ordinal();
                switch (ordinal) {
                    case 3: {
                        AdState.checkArgCount("ASSIGN", 2, arrayList);
                        n_2 name = scope.evaluate((n_2) arrayList.get(0));
                        if (!(name instanceof q_2)) {
                            throw new IllegalArgumentException(String.format("Expected string for assign var. got %s", name.getClass().getCanonicalName()));
                        }
                        // ASSIGN only updates a name that already exists; VAR or CONST must create
                        // it first.
                        if (!scope.hasValue(name.zzi())) {
                            throw new IllegalArgumentException(String.format("Attempting to assign undefined value %s", name.zzi()));
                        }
                        n_2 value = scope.evaluate((n_2) arrayList.get(1));
                        scope.setValue(name.zzi(), value);
                        return value;
                    }
                    case 14: {
                        AdState.checkMinArgCount("CONST", 2, arrayList);
                        // Names and values come in pairs, so an odd count such as 3 is rejected.
                        if (arrayList.size() % 2 != 0) {
                            throw new IllegalArgumentException(String.format("CONST requires an even number of arguments, found %s", Integer.valueOf(arrayList.size())));
                        }
                        for (int i = 0; i < arrayList.size() - 1; i += 2) {
                            n_2 nameValue = scope.evaluate((n_2) arrayList.get(i));
                            if (!(nameValue instanceof q_2)) {
                                throw new IllegalArgumentException(String.format("Expected string for const name. got %s", nameValue.getClass().getCanonicalName()));
                            }
                            String name = nameValue.zzi();
                            // After the declaration, the name is also recorded in scope.op with
                            // TRUE.
                            scope.declareValue(name, scope.evaluate((n_2) arrayList.get(i + 1)));
                            ((Map) scope.op).put(name, Boolean.TRUE);
                        }
                        return n_2.d;
                    }
                    case 17: {
                        if (arrayList.isEmpty()) {
                            return new d_2();
                        }
                        d_2 array = new d_2();
                        int index = 0;
                        for (n_2 element : (ArrayList<n_2>) arrayList) {
                            n_2 value = scope.evaluate(element);
                            // A control value inside an array literal is an error rather than a
                            // stored element.
                            if (value instanceof f_2) {
                                throw new IllegalStateException("Failed to evaluate array element");
                            }
                            array.m(index, value);
                            index++;
                        }
                        return array;
                    }
                    case 18: {
                        if (arrayList.isEmpty()) {
                            return new k_2();
                        }
                        if (arrayList.size() % 2 != 0) {
                            throw new IllegalArgumentException(String.format("CREATE_OBJECT requires an even number of arguments, found %s", Integer.valueOf(arrayList.size())));
                        }
                        k_2 object = new k_2();
                        for (int i = 0; i < arrayList.size() - 1; i += 2) {
                            // Keys are stored by their zzi() text, so different values with the
                            // same text land on the same key.
                            n_2 key = scope.evaluate((n_2) arrayList.get(i));
                            n_2 value = scope.evaluate((n_2) arrayList.get(i + 1));
                            if (key instanceof f_2 || value instanceof f_2) {
                                throw new IllegalStateException("Failed to evaluate map entry");
                            }
                            object.b(key.zzi(), value);
                        }
                        return object;
                    }
                    case 24: {
                        AdState.checkMinArgCount("EXPRESSION_LIST", 1, arrayList);
                        n_2 last = n_2.d;
                        for (int i = 0; i < arrayList.size(); i++) {
                            last = scope.evaluate((n_2) arrayList.get(i));
                            // Control values are rejected here; the result is the value of the
                            // last expression.
                            if (last instanceof f_2) {
                                throw new IllegalStateException("ControlValue cannot be in an expression list");
                            }
                        }
                        return last;
                    }
                    case 33: {
                        AdState.checkArgCount("GET", 1, arrayList);
                        n_2 name = scope.evaluate((n_2) arrayList.get(0));
                        if (!(name instanceof q_2)) {
                            throw new IllegalArgumentException(String.format("Expected string for get var. got %s", name.getClass().getCanonicalName()));
                        }
                        return scope.lookupValue(name.zzi());
                    }
                    case 35:
                    case 36: {
                        AdState.checkArgCount("GET_PROPERTY", 2, arrayList);
                        n_2 target = scope.evaluate((n_2) arrayList.get(0));
                        n_2 property = scope.evaluate((n_2) arrayList.get(1));
                        // Lists are indexed only by values that isArrayIndex accepts. Strings
                        // support "length" and in-range indices: index 1 of "abc" gives "b", and
                        // index 3 gives n_2.d.
                        if (target instanceof d_2 && AdState.isArrayIndex(property)) {
                            return ((d_2) target).g(property.zzh().intValue());
                        }
                        if (target instanceof j_2) {
                            return ((j_2) target).zzf(property.zzi());
                        }
                        if (target instanceof q_2) {
                            if ("length".equals(property.zzi())) {
                                return new g_2(Double.valueOf(target.zzi().length()));
                            }
                            if (AdState.isArrayIndex(property) && property.zzh() < target.zzi().length()) {
                                return new q_2(String.valueOf(target.zzi().charAt(property.zzh().intValue())));
                            }
                        }
                        return n_2.d;
                    }
                    case 49:
                        AdState.checkArgCount("NULL", 0, arrayList);
                        return n_2.e;
                    case 58: {
                        AdState.checkArgCount("SET_PROPERTY", 3, arrayList);
                        n_2 target = scope.evaluate((n_2) arrayList.get(0));
                        n_2 property = scope.evaluate((n_2) arrayList.get(1));
                        n_2 value = scope.evaluate((n_2) arrayList.get(2));
                        // Targets n_2.d and n_2.e throw, and a list target needs a g_2 property;
                        // targets of any other type are left unchanged, yet the value is still
                        // returned.
                        if (target == n_2.d || target == n_2.e) {
                            throw new IllegalStateException(String.format("Can't set property %s of %s", property.zzi(), target.zzi()));
                        }
                        if (target instanceof d_2 && property instanceof g_2) {
                            ((d_2) target).m(property.zzh().intValue(), value);
                            return value;
                        }
                        if (target instanceof j_2) {
                            ((j_2) target).b(property.zzi(), value);
                        }
                        return value;
                    }
                    case 62: {
                        AdState.checkArgCount("TYPEOF", 1, arrayList);
                        n_2 value = scope.evaluate((n_2) arrayList.get(0));
                        String typeName;
                        if (value instanceof r_2) {
                            typeName = "undefined";
                        } else if (value instanceof e_2) {
                            typeName = "boolean";
                        } else if (value instanceof g_2) {
                            typeName = "number";
                        } else if (value instanceof q_2) {
                            typeName = "string";
                        } else if (value instanceof m_2) {
                            typeName = "function";
                        } else {
                            // o_2 and f_2 are rejected; any other type not tested above reports
                            // "object".
                            if (value instanceof o_2 || value instanceof f_2) {
                                throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", value));
                            }
                            typeName = "object";
                        }
                        return new q_2(typeName);
                    }
                    case 63:
                        AdState.checkArgCount("UNDEFINED", 0, arrayList);
                        return n_2.d;
                    case 64:
                        AdState.checkMinArgCount("VAR", 1, arrayList);
                        for (n_2 element : (ArrayList<n_2>) arrayList) {
                            n_2 name = scope.evaluate(element);
                            if (!(name instanceof q_2)) {
                                throw new IllegalArgumentException(String.format("Expected string for var name. got %s", name.getClass().getCanonicalName()));
                            }
                            // Each name is declared with n_2.d as its value.
                            scope.declareValue(name.zzi(), n_2.d);
                        }
                        return n_2.d;
                    default:
                        ops.a(str);
                        throw null;
                }
            }
        }
    }

    public final void registerBuiltins(s_2 expressionOps) {
        // Every op kind of the handler is keyed by its A number as a decimal string; a later
        // registration for the same key replaces the earlier one.
        for (w_2 opKind : (ArrayList<w_2>) expressionOps.a) {
            ((Map) this.primary).put(Integer.valueOf(opKind.A).toString(), expressionOps);
        }
    }

    public final void runCallbacks(ServerTaskHandler scope, ConsentForm consentForm) {
        k5_2 consentWrapper = new k5_2(consentForm);
        // TreeMap keys run in ascending order, so callbacks fire by increasing key.
        for (Integer num : (Set<Integer>) ((TreeMap) this.primary).keySet()) {
            // A fresh copy is taken before each callback, so a restore undoes only that callback's
            // changes.
            b_2 savedState = ((b_2) consentForm.snapshot).clone();
            n_2 result = ((m_2) ((TreeMap) this.primary).get(num)).a(scope, Collections.singletonList(consentWrapper));
            int code;
            if (result instanceof g_2) {
                code = AdState.toInt32(result.zzh());
            } else {
                code = -1;
            }
            // Restore the state the callback saw when it declined or returned no number.
            if (code == 2 || code == -1) {
                consentForm.snapshot = savedState;
            }
        }
        // The second map's callbacks run after all of the first; their numeric results are
        // converted but unused, and the snapshot is never restored for them.
        for (Integer num : (Set<Integer>) ((TreeMap) this.secondary).keySet()) {
            n_2 result = ((m_2) ((TreeMap) this.secondary).get(num)).a(scope, Collections.singletonList(consentWrapper));
            if (result instanceof g_2) {
                AdState.toInt32(result.zzh());
            }
        }
    }

    // Reads four-byte entries and registers an entry for every new 13-bit id.
    @Override
    public final void parseSection(ByteArrayBuffer compositionBuffer) {
        if (compositionBuffer.flags() != 0 || (compositionBuffer.flags() & 128) == 0) {
            return;
        }
        compositionBuffer.skipBytes(6);
        // Only whole four-byte entries are read; for example, 22 bytes left after the skip give 5
        // entries, and the last 2 bytes are never read.
        int entryCount = (compositionBuffer.limit - compositionBuffer.position) / 4;
        for (int i3 = 0; i3 < entryCount; i3++) {
            BitReader bitReader = (BitReader) this.primary;
            // Each entry is copied into the array the reader was built over, and the reader is
            // then rewound to bit 0.
            compositionBuffer.readBytes(0, 4, bitReader.data);
            bitReader.setPosition(0);
            // Each entry holds a 16-bit number, then 3 skipped bits, then a 13-bit id, so ids
            // range from 0 to 8191.
            int bits = ((BitReader) this.primary).readBits(16);
            ((BitReader) this.primary).skipBits(3);
            // A zero number means the id bits are stepped over and nothing is registered.
            if (bits == 0) {
                ((BitReader) this.primary).skipBits(13);
            } else {
                int bits2 = ((BitReader) this.primary).readBits(13);
                // An id that is already present is left alone, so count grows once per distinct
                // id, not once per entry.
                if (((StreamState) this.secondary).entries.get(bits2) == null) {
                    StreamState streamState = (StreamState) this.secondary;
                    streamState.entries.put(bits2, new StreamEntry(new KeyedLoader(streamState, bits2)));
                    ((StreamState) this.secondary).count++;
                }
            }
        }
        StreamState streamState3 = (StreamState) this.secondary;
        // Id 0 is removed afterwards for every type except 2, even if this pass just added it.
        if (streamState3.type != 2) {
            streamState3.entries.remove(0);
        }
    }

    @Override
    public final void onSection(NetworkSink output, PacketHeader packetHeader, HttpProgress trackOutputProvider) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, ResponseListener responseListener) {
        try {
            IOException error = ((ErrorHolder) this.secondary).error;
            // With a stored error, the bitmap, if any, is still delivered before the error is
            // rethrown; with no error, nothing is delivered.
            if (error != null) {
                if (bitmap != null) {
                    responseListener.onBitmap(bitmap);
                }
                throw error;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final PlaylistParser createSource() {
        HostCondition hostCondition = new HostCondition(((SourceProvider) this.primary).createSource(), 11, (List) this.secondary);
        return hostCondition;
    }

    public final void notifyListener(EventSource source) {
        // The empty block only waits until no other thread holds the source's monitor.
        synchronized (source) {
        }
        Handler handler = (Handler) this.primary;
        // With no handler the event is dropped.
        if (handler != null) {
            handler.post(new EventTask(this, source, 0));
        }
    }

    public final void fetchWithReferer(String url, String referer) {
        HttpRequest request = HttpUtils.requestWithHeader(url, "Referer", referer);
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        // The response goes to n3_2 with tag 20; fetchWithAltReferer and fetchWithRefererPage
        // differ only in using tags 22 and 23.
        new HttpClient(request).execute(new n3_2(this, referer, 20));
    }

    public final void fetchWithHostReferer(String url, String referer) {
        HttpRequest httpRequest = new HttpRequest(url);
        String host;
        try {
            host = referer.split("/")[2];
        } catch (Exception e) {
            host = referer;
        }
        httpRequest.addHeader("Referer", host);
        httpRequest.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";
        new HttpClient(httpRequest).execute(new CardHolder(this, referer, 21));
    }

    @Override
    public final void onError(HttpError error) {
        // Tag 20 reports failure through onStart; the other tags only log.
        switch (this.tag) {
            case 19:
                HttpUtils.logError(error, new StringBuilder("Error: "), "AflamEvalHelper");
                break;
            case 20:
                ((ItemsCallback) this.primary).onStart();
                break;
            case 27:
                HttpUtils.logError(error, new StringBuilder("Error: "), "OkPrimeHelper");
                break;
            default:
                HttpUtils.logError(error, new StringBuilder("Error: "), "Vid1EvalHelper");
                break;
        }
    }

    @Override
    public final Object throwError() {
        // This always throws, using the message held in primary.
        throw new RuntimeFailure((String) this.primary);
    }

    public final void fetchWithAltReferer(String url, String referer) {
        HttpRequest request = HttpUtils.requestWithHeader(url, "Referer", referer);
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(request).execute(new n3_2(this, referer, 22));
    }

    public final void fetchWithRefererPage(String url, String referer) {
        HttpRequest request = HttpUtils.requestWithHeader(url, "Referer", referer);
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(request).execute(new n3_2(this, referer, 23));
    }

    @Override
    public final void onResult(String html) {
        int i2 = this.tag;
        Object obj = this.secondary;
        switch (i2) {
            case 19:
                // Extraction errors are printed and swallowed; a null result or a null listener
                // means no call.
                try {
                    StreamResult aflamLink = EvalExtractor.extractAflamLink((EvalExtractor) obj, html);
                    if (aflamLink == null || ((StringListener) ((EvalExtractor) obj).second) == null) {
                        break;
                    } else {
                        ((StringListener) ((EvalExtractor) obj).second).onString(aflamLink.url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
            case 20:
                // Flag 8 is Pattern.MULTILINE. Each match becomes one entry in page order, and no
                // space is allowed before label.
                Matcher matcher = Pattern.compile("\\{file:\\s*\"([^\"]+)\",label:\\s*\"([^\"]+)\"\\}", 8).matcher(html);
                ArrayList arrayList = new ArrayList();
                while (matcher.find()) {
                    String videoUrl = matcher.group(1);
                    String label = matcher.group(2);
                    Log.d("arabveturkHelper", "Video URL: " + videoUrl + " | Label: " + label);
                    arrayList.add(new LinkEntry(videoUrl, label));
                }
                // No matches are reported through onStart, the same call onError makes for tag 20.
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
                if (arrayList != null) {
                    ((ItemsCallback) this.primary).onItems3(arrayList);
                    break;
                } else {
                    ((ItemsCallback) this.primary).onStart();
                    break;
                }
            case 27:
                try {
                    HostedStream fileLink = EvalExtractor.extractFileLink((EvalExtractor) obj, html);
                    if (fileLink == null || ((TextCallback2) ((EvalExtractor) obj).second) == null) {
                        break;
                    } else {
                        ((TextCallback2) ((EvalExtractor) obj).second).onString(fileLink.getUrl());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
                break;
            default:
                try {
                    HostedStream vid1Link = EvalExtractor.extractVid1Link((EvalExtractor) obj, html);
                    if (vid1Link == null || ((DataListener) ((EvalExtractor) obj).second) == null) {
                        break;
                    } else {
                        ((DataListener) ((EvalExtractor) obj).second).onString(vid1Link.getUrl());
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    break;
                }
                break;
        }
    }

    public final ArrayList getDependentWorkIds(String str) {
        PooledQuery query = PooledQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        // An SQL comparison with NULL never matches, so a null id returns an empty list.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        ((BaseDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = ((BaseDatabase) this.primary).query(query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even if reading throws.
            cursor.close();
            query.release();
        }
    }

    public final KeyListener filterKeyListener(KeyListener keyListener) {
        // NumberKeyListener instances are returned unchanged; any other listener goes through the
        // delegate's filter.
        return !(keyListener instanceof NumberKeyListener) ? ((ShapeDelegate) ((EditTextHelper) this.secondary).delegate).filter(keyListener) : keyListener;
    }

    public final boolean hasUnfinishedPrerequisites(String str) {
        boolean z;
        // The query yields 1 when no prerequisite of this work has a state other than 2, including
        // when the work has no dependencies at all.
        PooledQuery query = PooledQuery.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        // With a null id no dependency row matches, so the count is 0 and the result is true.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        ((BaseDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = ((BaseDatabase) this.primary).query(query);
        try {
            // An empty cursor counts as false.
            if (cursor.moveToFirst()) {
                z = cursor.getInt(0) != 0;
                return z;
            }
            z = false;
            return z;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void applyAttributes(AttributeSet attributeSet, int i2) {
        boolean enabled;
        TypedArray typedArray = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, Styleables.EDIT_ATTRS, i2, 0);
        try {
            // Attribute index 14 defaults to true when absent.
            if (typedArray.hasValue(14)) {
                enabled = typedArray.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // The array is recycled before the value is applied, so it must not be read after this
            // point.
            typedArray.recycle();
        }
        ((ShapeDelegate) ((EditTextHelper) this.secondary).delegate).setEnabled(enabled);
    }

    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // A null connection stays null and is never wrapped.
        if (inputConnection == null) {
            ((EditTextHelper) this.secondary).getClass();
            return null;
        }
        return ((ShapeDelegate) ((EditTextHelper) this.secondary).delegate).wrapInputConnection(inputConnection, editorInfo);
    }

    public final void dispatchResult(LoadResult loadResult) {
        int code = loadResult.code;
        ListenerHolder holder = (ListenerHolder) this.primary;
        // Code 0 posts the payload and any other code posts the code instead; both run on the
        // handler's thread.
        if (code == 0) {
            ((Handler) this.secondary).post(new PageLoadAction(0, this, holder, loadResult.payload));
        } else {
            ((Handler) this.secondary).post(new UiDispatchTask(this, holder, code, 5));
        }
    }

    public final void releaseLock(String str) {
        SafeKeyLock safeKeyLock;
        synchronized (this) {
            Object lockEntry = ((Map) this.primary).get(str);
            com.bumptech.glide.e_2.d(lockEntry);
            safeKeyLock = (SafeKeyLock) lockEntry;
            int i2 = safeKeyLock.holdCount;
            // A count below 1 means more releases than acquisitions for this key.
            if (i2 < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + safeKeyLock.holdCount);
            }
            int i3 = i2 - 1;
            safeKeyLock.holdCount = i3;
            // The entry leaves the map only when the last holder releases it, and the removed
            // entry must be the same instance that was looked up before it is recycled.
            if (i3 == 0) {
                SafeKeyLock safeKeyLock3 = (SafeKeyLock) ((Map) this.primary).remove(str);
                if (!safeKeyLock3.equals(safeKeyLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + safeKeyLock + ", but actually removed: " + safeKeyLock3 + ", safeKey: " + str);
                }
                ((ListenerHolder) this.secondary).recycle(safeKeyLock3);
            }
        }
        // The key lock is unlocked outside the synchronized block, after the map bookkeeping is
        // finished.
        safeKeyLock.lock.unlock();
    }

    // The host-page requests that the server screens name per call site (R8 gave one method many
    // names): each loads the host page and hands its video links to the callback in secondary.
    public final void extractWithKey(String url, String key) { fetchWithAltReferer(url, key); }
    public final void start(String url) { fetchPageWithAgent(url); }
    public final void evaluate(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void load(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void resolve(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void extractFileCase0(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void evaluate(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void evaluateAlternate(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void evaluateEmbed(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void evaluateWithType(String url, String type) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void extract(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void requestPage(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void resolve(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void resolveWithReferer(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractFileCase2(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractLinkCase7(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractServerCase28(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractServerCase9(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
}
