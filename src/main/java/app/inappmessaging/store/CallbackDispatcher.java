/*
 * One object per kind value serves five callback interfaces, and each method switches on kind to
 * pick its body, so a dispatcher must be built with a kind the called method handles or the call
 * falls into that method's default branch and casts its argument to match. accept logs store,
 * cache and fetch outcomes; apply reads properties from a database or statement and turns cursors
 * into values, with kind 10 running a query and handing the cursor to a new kind-14 dispatcher;
 * invoke finishes a task; fromBundle rebuilds configuration objects from Bundle entries, using
 * defaults for absent keys.
 */
package app.inappmessaging.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import builders.ContextBuilder;
import app.extractor.MultiHostScraper;
import checks.Preconditions2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import drm.PayloadParcelable;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoTimeoutException;
import events.EventFactory;
import eventstore.DbUtils;
import fetch.FetchResult;
import functions.ResultCallback;
import loader.ConfigClassAnchor;
import logging.ColorStateHelper;
import media.ConfigBuilder;
import media.ConfigKeys;
import media.ConfigResult;
import media.ConfigSnapshot;
import media.ConfigState;
import media.DefaultConfig;
import media.DrmConfig;
import media.FlagState;
import media.PlaybackConfig;
import media.PlayerImpl;
import media.RequestBuilder;
import media.SessionConfig;
import media.SettingsState;
import media.TaskCompletion;
import media.TaskError;
import media.TimeoutConfig;
import media.TimeoutDefaults;
import media.TimeoutSettingsBuilder;
import media.UriSource;
import com.google.android.exoplayer2.util.Util;
import mediautil.TaskCallback;
import metadata.ConfigParcelable;
import priority.PriorityConverter;
import io.reactivex.rxjava3.functions.Consumer;
import sqlite.SupportDatabase;
import sqlite.SupportStatement;
import synchronization.DatabaseTimeoutException;
import transport.DbLogger;
import video.BundleableItem;

/* Shared callback implementation; the body that runs is selected by kind. */
public final class CallbackDispatcher implements ResultCallback, eventstore.ResultCallback, Bundleable.Creator<ConfigResult>, TaskCallback, Consumer<Object> {
    /**
     * Set once at construction; accept handles 0 to 9, apply 0 to 6 and 10 to 17, invoke 21 and
     * fromBundle 23 to 28, and any other value reaches each method's default branch.
     */
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    @Override // Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 1 ignore the argument and write a fixed error line under the
            // FIAM.Headless tag.
            case 0:
                Log.e("FIAM.Headless", "Impression store write failure");
                return;
            case 1:
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                return;
            case 2:
                StringBuilder sb = new StringBuilder("Event Triggered: ");
                sb.append((String) obj);
                ColorStateHelper.debug(sb.toString());
                return;
            case 3:
                FetchResult result = (FetchResult) obj;
                ColorStateHelper.debug("Fetched from cache");
                return;
            case 4:
                StringBuilder sb2 = new StringBuilder("Cache read error: ");
                // The Throwable kinds append getMessage directly, so an exception without a
                // message is logged with the text null.
                sb2.append(((Throwable) obj).getMessage());
                ColorStateHelper.warn(sb2.toString());
                return;
            case 5:
                StringBuilder sb3 = new StringBuilder("Impressions store read fail: ");
                sb3.append(((Throwable) obj).getMessage());
                ColorStateHelper.warn(sb3.toString());
                return;
            case 6:
                StringBuilder sb4 = new StringBuilder("App foreground rate limited ? : ");
                sb4.append((Boolean) obj);
                ColorStateHelper.info(sb4.toString());
                return;
            case 7:
                StringBuilder sb5 = new StringBuilder("Cache write error: ");
                sb5.append(((Throwable) obj).getMessage());
                ColorStateHelper.warn(sb5.toString());
                return;
            case 8:
                FetchResult result2 = (FetchResult) obj;
                // Locale.US keeps the count in ASCII digits whatever the device locale; for 3
                // messages the line reads Successfully fetched 3 messages from backend.
                ColorStateHelper.info(String.format(Locale.US, "Successfully fetched %d messages from backend", Integer.valueOf(result2.getMessages().size())));
                return;
            case 9:
                StringBuilder sb6 = new StringBuilder("Service fetch error: ");
                sb6.append(((Throwable) obj).getMessage());
                ColorStateHelper.warn(sb6.toString());
                return;
            default:
                StringBuilder sb7 = new StringBuilder("Impression store read fail: ");
                sb7.append(((Throwable) obj).getMessage());
                ColorStateHelper.warn(sb7.toString());
                return;
        }
    }

    @Override // ResultCallback
    public Object apply(Object obj) {
        Long l;
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 read from a SupportDatabase, with kind 3 returning null without
                // reading; primitive results are boxed because apply returns Object.
                SupportDatabase db = (SupportDatabase) obj;
                return db.isWriteAheadLoggingEnabled();
            case 1:
                SupportDatabase db2 = (SupportDatabase) obj;
                return db2.inTransaction();
            case 2:
                SupportDatabase db3 = (SupportDatabase) obj;
                return db3.getPath();
            case 3:
                SupportDatabase db4 = (SupportDatabase) obj;
                return null;
            case 4:
                SupportDatabase db5 = (SupportDatabase) obj;
                return db5.getAttachedDbs();
            case 5:
                // Kinds 5 and 6 run a compiled statement and return its boxed result.
                SupportStatement statement = (SupportStatement) obj;
                return statement.executeUpdateDelete();
            case 6:
                SupportStatement statement2 = (SupportStatement) obj;
                return statement2.executeInsert();
            case 11:
                Throwable e = (Throwable) obj;
                DbLogger dbLogger2 = DbUtils.LOGGER;
                // Kinds 11 and 13 never return: they wrap the incoming cause in a
                // DatabaseTimeoutException whose message tells a failed open from a failed lock
                // wait.
                throw new DatabaseTimeoutException("Timed out while trying to open db.", e);
            case 13:
                Throwable e2 = (Throwable) obj;
                DbLogger dbLogger3 = DbUtils.LOGGER;
                throw new DatabaseTimeoutException("Timed out while trying to acquire the lock.", e2);
            case 15:
                Cursor cursor2 = (Cursor) obj;
                DbLogger dbLogger4 = DbUtils.LOGGER;
                // True when the cursor holds at least one row; the cursor position is not moved.
                return Boolean.valueOf(cursor2.getCount() > 0);
            case 12:
                Cursor cursor3 = (Cursor) obj;
                DbLogger dbLogger5 = DbUtils.LOGGER;
                // Kind 12 reads the first column of the first row and yields 0 for an empty
                // cursor, whereas the default branch yields null.
                long value = 0L;
                if (cursor3.moveToNext()) {
                    value = cursor3.getLong(0);
                }
                return Long.valueOf(value);
            case 16:
                Cursor cursor4 = (Cursor) obj;
                DbLogger dbLogger6 = DbUtils.LOGGER;
                // Advances the cursor, so the first row is consumed; true only if such a row
                // existed.
                return Boolean.valueOf(cursor4.moveToNext());
            case 10:
                SQLiteDatabase db6 = (SQLiteDatabase) obj;
                DbLogger dbLogger7 = DbUtils.LOGGER;
                // Selects each transport context that has at least one event, with distinct
                // dropping the repeats the join creates, and passes the cursor to a kind-14
                // dispatcher that maps its rows.
                return (List) DbUtils.withCursor(db6.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CallbackDispatcher(14));
            case 14:
                Cursor cursor5 = (Cursor) obj;
                DbLogger dbLogger8 = DbUtils.LOGGER;
                ArrayList arrayList = new ArrayList();
                while (cursor5.moveToNext()) {
                    ContextBuilder contextBuilder = EventFactory.builder();
                    // Column 0, the _id, is selected but not read here; backend name, priority and
                    // extras come from columns 1 to 3.
                    contextBuilder.setBackendName(cursor5.getString(1));
                    contextBuilder.setPriority(PriorityConverter.fromValue(cursor5.getInt(2)));
                    String string = cursor5.getString(3);
                    // A null extras column stays null instead of becoming an empty array.
                    contextBuilder.extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                    arrayList.add(contextBuilder.build());
                }
                return arrayList;
            case 17:
                Cursor cursor6 = (Cursor) obj;
                DbLogger dbLogger9 = DbUtils.LOGGER;
                ArrayList arrayList2 = new ArrayList();
                int totalLength = 0;
                // Every row's blob is collected first so the total size is known before one output
                // array is allocated.
                while (cursor6.moveToNext()) {
                    byte[] blob = cursor6.getBlob(0);
                    arrayList2.add(blob);
                    totalLength += blob.length;
                }
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                // Chunks are copied back to back in row order; for chunks of 3 and 2 bytes the
                // result has 5 bytes, the second chunk starting at offset 3.
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    byte[] chunk = (byte[]) arrayList2.get(i2);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            default:
                Cursor cursor7 = (Cursor) obj;
                DbLogger dbLogger10 = DbUtils.LOGGER;
                l = null;
                // Returns the first row's first column as a Long, or null when the cursor has no
                // row.
                if (cursor7.moveToNext()) {
                    l = Long.valueOf(cursor7.getLong(0));
                }
                return l;
        }
    }

    @Override // TaskCallback
    public void invoke(Object obj) {
        switch (this.kind) {
            // Kind 21 fails the task with a TaskError wrapping a timeout exception; every other
            // kind reports plain completion.
            case 21:
                TaskCompletion completion = (TaskCompletion) obj;
                int state = PlayerImpl.sharedState;
                completion.onError(new TaskError(2, new ExoTimeoutException(1), 1003));
                return;
            default:
                TaskCompletion completion2 = (TaskCompletion) obj;
                completion2.onComplete();
                return;
        }
    }

    @Override // Bundleable.Creator
    public ConfigResult fromBundle(Bundle bundle) {
        int i = 0;
        switch (this.kind) {
            case 23:
                ConfigSnapshot configSnapshot = ConfigSnapshot.DEFAULT;
                ConfigBuilder builder = new ConfigBuilder();
                // Setting the class loader before any read lets the parcelable metadata and DRM
                // entries be unmarshalled with this package's classes.
                if (bundle != null) {
                    ClassLoader classLoader = ConfigClassAnchor.class.getClassLoader();
                    int sdkInt = Util.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                // Each string and number falls back to the matching field of
                // ConfigSnapshot.DEFAULT when its key is absent; DRM init data and projection data
                // have no fallback and stay null when missing.
                String string = bundle.getString(ConfigSnapshot.KEY_ID);
                ConfigSnapshot configSnapshot2 = ConfigSnapshot.DEFAULT;
                builder.id = string == null ? configSnapshot2.id : string;
                String string2 = bundle.getString(ConfigSnapshot.KEY_LABEL);
                builder.label = string2 == null ? configSnapshot2.label : string2;
                String string3 = bundle.getString(ConfigSnapshot.KEY_LANGUAGE);
                builder.language = string3 == null ? configSnapshot2.language : string3;
                builder.selectionFlags = bundle.getInt(ConfigSnapshot.KEY_SELECTION_FLAGS, configSnapshot2.selectionFlags);
                builder.roleFlags = bundle.getInt(ConfigSnapshot.KEY_ROLE_FLAGS, configSnapshot2.roleFlags);
                builder.averageBitrate = bundle.getInt(ConfigSnapshot.KEY_AVERAGE_BITRATE, configSnapshot2.averageBitrate);
                builder.peakBitrate = bundle.getInt(ConfigSnapshot.KEY_PEAK_BITRATE, configSnapshot2.peakBitrate);
                String string4 = bundle.getString(ConfigSnapshot.KEY_CODECS);
                builder.codecs = string4 == null ? configSnapshot2.codecs : string4;
                ConfigParcelable configParcelable = (ConfigParcelable) bundle.getParcelable(ConfigSnapshot.KEY_METADATA);
                builder.metadata = configParcelable == null ? configSnapshot2.metadata : configParcelable;
                String string5 = bundle.getString(ConfigSnapshot.KEY_CONTAINER_MIME_TYPE);
                builder.containerMimeType = string5 == null ? configSnapshot2.containerMimeType : string5;
                String string6 = bundle.getString(ConfigSnapshot.KEY_SAMPLE_MIME_TYPE);
                builder.sampleMimeType = string6 == null ? configSnapshot2.sampleMimeType : string6;
                builder.maxInputSize = bundle.getInt(ConfigSnapshot.KEY_MAX_INPUT_SIZE, configSnapshot2.maxInputSize);
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Initialization data is stored one entry per index, the index written in base
                    // 36 after an underscore: index 0 gives suffix _0, index 10 gives _a.
                    byte[] byteArray = bundle.getByteArray(ConfigSnapshot.KEY_INITIALIZATION_DATA + "_" + Integer.toString(i, 36));
                    // The first missing index ends the list, so with _0 and _1 present and _2
                    // absent two arrays are kept and later indexes are never read.
                    if (byteArray == null) {
                        builder.initializationData = arrayList;
                        builder.drmInitData = (PayloadParcelable) bundle.getParcelable(ConfigSnapshot.KEY_DRM_INIT_DATA);
                        builder.subsampleOffsetUs = bundle.getLong(ConfigSnapshot.KEY_SUBSAMPLE_OFFSET_US, configSnapshot2.subsampleOffsetUs);
                        builder.width = bundle.getInt(ConfigSnapshot.KEY_WIDTH, configSnapshot2.width);
                        builder.height = bundle.getInt(ConfigSnapshot.KEY_HEIGHT, configSnapshot2.height);
                        builder.frameRate = bundle.getFloat(ConfigSnapshot.KEY_FRAME_RATE, configSnapshot2.frameRate);
                        builder.rotationDegrees = bundle.getInt(ConfigSnapshot.KEY_ROTATION_DEGREES, configSnapshot2.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(ConfigSnapshot.KEY_PIXEL_WIDTH_HEIGHT_RATIO, configSnapshot2.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(ConfigSnapshot.KEY_PROJECTION_DATA);
                        builder.stereoMode = bundle.getInt(ConfigSnapshot.KEY_STEREO_MODE, configSnapshot2.stereoMode);
                        Bundle bundle2 = bundle.getBundle(ConfigSnapshot.KEY_COLOR_INFO);
                        // Color info is decoded only from a nested bundle; otherwise the builder
                        // keeps the value it started with.
                        if (bundle2 != null) {
                            builder.colorInfo = (BundleableItem) BundleableItem.CREATOR.fromBundle(bundle2);
                        }
                        builder.channelCount = bundle.getInt(ConfigSnapshot.KEY_CHANNEL_COUNT, configSnapshot2.channelCount);
                        builder.sampleRate = bundle.getInt(ConfigSnapshot.KEY_SAMPLE_RATE, configSnapshot2.sampleRate);
                        builder.pcmEncoding = bundle.getInt(ConfigSnapshot.KEY_PCM_ENCODING, configSnapshot2.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(ConfigSnapshot.KEY_ENCODER_DELAY, configSnapshot2.encoderDelay);
                        builder.encoderPadding = bundle.getInt(ConfigSnapshot.KEY_ENCODER_PADDING, configSnapshot2.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(ConfigSnapshot.KEY_ACCESSIBILITY_CHANNEL, configSnapshot2.accessibilityChannel);
                        builder.tileCountHorizontal = bundle.getInt(ConfigSnapshot.KEY_TILE_COUNT_HORIZONTAL, configSnapshot2.tileCountHorizontal);
                        builder.tileCountVertical = bundle.getInt(ConfigSnapshot.KEY_TILE_COUNT_VERTICAL, configSnapshot2.tileCountVertical);
                        builder.cryptoType = bundle.getInt(ConfigSnapshot.KEY_CRYPTO_TYPE, configSnapshot2.cryptoType);
                        return new ConfigSnapshot(builder);
                    }
                    arrayList.add(byteArray);
                    i++;
                }
            case 24:
                String flagKey = FlagState.KEY_IS_SET;
                // The stored type must be 0, or the check rejects the bundle before any value is
                // read.
                Preconditions2.checkArgument(bundle.getInt(ConfigKeys.KEY_TYPE, -1) == 0);
                // An unset flag becomes the no-argument FlagState, so a stored false and a missing
                // value stay distinct.
                if (bundle.getBoolean(FlagState.KEY_IS_SET, false)) {
                    return new FlagState(bundle.getBoolean(FlagState.KEY_VALUE, false));
                }
                return new FlagState();
            case 25:
                String string7 = bundle.getString(ConfigState.KEY_ID, "");
                Objects.requireNonNull(string7);
                Bundle bundle3 = bundle.getBundle(ConfigState.KEY_PLAYBACK_CONFIG);
                // Each nested section falls back to its DEFAULT when its bundle is absent, except
                // session config, which stays null.
                PlaybackConfig playbackConfig = bundle3 == null ? PlaybackConfig.DEFAULT : (PlaybackConfig) PlaybackConfig.CREATOR.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(ConfigState.KEY_SETTINGS_STATE);
                SettingsState settingsState = bundle4 == null ? SettingsState.DEFAULT : (SettingsState) SettingsState.CREATOR.fromBundle(bundle4);
                Bundle bundle5 = bundle.getBundle(ConfigState.KEY_TIMEOUT_CONFIG);
                TimeoutConfig timeoutConfig = bundle5 == null ? TimeoutConfig.DEFAULT : (TimeoutConfig) TimeoutDefaults.CREATOR.fromBundle(bundle5);
                Bundle bundle6 = bundle.getBundle(ConfigState.KEY_DEFAULT_CONFIG);
                DefaultConfig defaultConfig2 = bundle6 == null ? DefaultConfig.DEFAULT : (DefaultConfig) DefaultConfig.CREATOR.fromBundle(bundle6);
                Bundle bundle7 = bundle.getBundle(ConfigState.KEY_SESSION_CONFIG);
                // Constructor order differs from read order: timeout and session config come
                // before playback and settings.
                return new ConfigState(string7, timeoutConfig, bundle7 != null ? (SessionConfig) SessionConfig.CREATOR.fromBundle(bundle7) : null, playbackConfig, settingsState, defaultConfig2);
            case 26:
                Uri uri = (Uri) bundle.getParcelable(UriSource.KEY_URI);
                // A bundle without a URI fails here with a NullPointerException rather than
                // building a source.
                Objects.requireNonNull(uri);
                return new UriSource(new MultiHostScraper(uri));
            case 27:
                TimeoutSettingsBuilder timeoutBuilder = new TimeoutSettingsBuilder();
                TimeoutDefaults defaults = TimeoutDefaults.DEFAULT;
                long defaultStart = defaults.startPositionMs;
                long start = bundle.getLong(TimeoutDefaults.KEY_START_POSITION_MS, defaultStart);
                // Start must be zero or more; end may be Long.MIN_VALUE or zero or more, so an end
                // of -5 is rejected while Long.MIN_VALUE passes.
                Preconditions2.checkArgument(start >= 0);
                timeoutBuilder.startPositionMs = start;
                long defaultEnd = defaults.endPositionMs;
                long end = bundle.getLong(TimeoutDefaults.KEY_END_POSITION_MS, defaultEnd);
                Preconditions2.checkArgument(end == Long.MIN_VALUE || end >= 0);
                timeoutBuilder.endPositionMs = end;
                timeoutBuilder.relativeToLiveWindow = bundle.getBoolean(TimeoutDefaults.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                timeoutBuilder.relativeToDefaultPosition = bundle.getBoolean(TimeoutDefaults.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                timeoutBuilder.startsAtKeyFrame = bundle.getBoolean(TimeoutDefaults.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                return new TimeoutConfig(timeoutBuilder);
            case 28:
                String string8 = bundle.getString(DrmConfig.KEY_SCHEME);
                Objects.requireNonNull(string8);
                // The scheme is required and must parse as a UUID; UUID.fromString throws
                // IllegalArgumentException on malformed text.
                UUID scheme = UUID.fromString(string8);
                Uri licenseUri = (Uri) bundle.getParcelable(DrmConfig.KEY_LICENSE_URI);
                BaseBundle emptyBundle = Bundle.EMPTY;
                BaseBundle bundle8 = bundle.getBundle(DrmConfig.KEY_REQUEST_HEADERS);
                if (bundle8 == null) {
                    bundle8 = emptyBundle;
                }
                ImmutableMap headers;
                // A missing header bundle is replaced by Bundle.EMPTY and compared by identity,
                // giving an empty map without iterating.
                if (bundle8 == emptyBundle) {
                    headers = ImmutableMap.of();
                } else {
                    HashMap hashMap = new HashMap();
                    if (bundle8 != emptyBundle) {
                        for (String headerKey : bundle8.keySet()) {
                            String headerValue = bundle8.getString(headerKey);
                            // Entries that do not read back as strings come back null and are
                            // dropped from the headers.
                            if (headerValue != null) {
                                hashMap.put(headerKey, headerValue);
                            }
                        }
                    }
                    headers = ImmutableMap.copyOf(hashMap);
                }
                boolean multiSession = bundle.getBoolean(DrmConfig.KEY_MULTI_SESSION, false);
                boolean playClearContentWithoutKey = bundle.getBoolean(DrmConfig.KEY_PLAY_CLEAR_CONTENT_WITHOUT_KEY, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(DrmConfig.KEY_FORCE_DEFAULT_LICENSE_URI, false);
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(DrmConfig.KEY_FORCED_SESSION_TRACK_TYPES);
                // A missing track-type list becomes an empty immutable list.
                ImmutableList trackTypes = ImmutableList.copyOf(integerArrayList != null ? integerArrayList : new ArrayList());
                byte[] byteArray2 = bundle.getByteArray(DrmConfig.KEY_KEY_SET_ID);
                RequestBuilder requestBuilder = new RequestBuilder(scheme);
                requestBuilder.licenseUri = licenseUri;
                requestBuilder.licenseRequestHeaders = ImmutableMap.copyOf(headers);
                requestBuilder.multiSession = multiSession;
                requestBuilder.forceDefaultLicenseUri = forceDefaultLicenseUri;
                requestBuilder.playClearContentWithoutKey = playClearContentWithoutKey;
                requestBuilder.forcedSessionTrackTypes = ImmutableList.copyOf(trackTypes);
                // The key set id is copied so the request does not share the bundle's array; when
                // absent it stays null.
                requestBuilder.keySetId = byteArray2 != null ? Arrays.copyOf(byteArray2, byteArray2.length) : null;
                return new DrmConfig(requestBuilder);
            default:
                // Any other kind builds a PlaybackConfig from five values, each taking the fixed
                // fallback shown when its key is absent.
                return new PlaybackConfig(bundle.getLong(PlaybackConfig.KEY_TARGET_OFFSET_MS, -9223372036854775807L),
                        bundle.getLong(PlaybackConfig.KEY_MIN_OFFSET_MS, -9223372036854775807L),
                        bundle.getLong(PlaybackConfig.KEY_MAX_OFFSET_MS, -9223372036854775807L),
                        bundle.getFloat(PlaybackConfig.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f),
                        bundle.getFloat(PlaybackConfig.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));
        }
    }
}
