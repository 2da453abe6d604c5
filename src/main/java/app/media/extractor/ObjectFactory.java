package app.media.extractor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;

import androidx.appcompat.widget.z3_2;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import selection.SelectionOverride;
import selection.TrackSelectionOverride;

import app.network2.BuildVersion;
import app.network2.BundleCreator;
import util.Clock;
import util.MimeTypes;
import app.network2.SampleSink;

import alert.AlertController;

import base.Function;
import base.Supplier;

import collect.ImmutableCollection;
import collect.ImmutableList;
import collect.RegularImmutableList;
import collect.UnmodifiableListIterator;

import core.ConfigResult;
import core.ConfigSnapshot;
import core.DefaultControl;
import core.TaskCallback;

import analytics.DefaultCollector;
import analytics.EventDispatcher;
import analytics.EventListener;
import analytics.NetworkPolicy;

import source.MediaTrackGroup;
import source.Sample;
import source.TrackGroupList;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.TrackOutput;

import item.BundleableItem;

import playback.PlaybackGroup;
import playback.PlaybackState;

import text.TextCue;

import chunk.BundledChunkExtractor;

import container.FragmentedExtractor;
import container.ParsedTrack;

import bundling.BundleLists;

import primitives.IntArrayAsList;

import check.Checks;

import components.ComponentFactory;
import com.google.firebase.components.Lazy;

import executors.UiExecutor;

import platform.LibraryVersion;
import platform.UserAgentPublisher;
import platform.VersionRegistry;

import defaults.DefaultExtractor;

// Shared implementation behind several small callbacks; kind selects the behaviour.
public final class ObjectFactory
        implements ExtractorsFactory,
        AlertController,
        ScoreProvider,
        SampleSink,
        TaskCallback,
        Supplier,
        Function,
        BundleCreator,
        ComponentFactory {
    /**
     * Each interface method switches on kind, and any kind it does not list takes its default
     * branch.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Text MIME types return null. WebM and Matroska types get a MatroskaExtractor, and everything
     * else gets a FragmentedExtractor with flags 4 when withFlag is set, else 0.
     */
    public static BundledChunkExtractor createChunkExtractor(int trackType, ConfigSnapshot format, boolean withFlag,
            ArrayList captionFormats, TrackOutput trackOutput) {
        String mimeType;
        Extractor extractor;
        int flags;
        mimeType = format.mimeType;
        if (!MimeTypes.isText(mimeType)) {
            // This is a prefix match, so a type followed by parameters such as codecs still
            // matches. A null type skips these checks.
            if (mimeType != null && (mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) {
                extractor = new MatroskaExtractor(1);
            } else {
                if (!withFlag) {
                    flags = 0;
                } else flags = 4;

                extractor = new FragmentedExtractor(flags, null, captionFormats, trackOutput);
            }
            return new BundledChunkExtractor(extractor, trackType, format);
        } else return null;

    }

    @Override
    public void accept(Object item) {
        switch (this.kind) {
            // Every kind releases the sample's resource.
            default:
                Sample sample = (Sample) item;
                sample.resource.release();
        }
    }

    @Override
    public Object apply(Object item) {
        switch (this.kind) {
            case 0:
                return new DefaultCollector((Clock) item);
            default:
                // The item is returned unchanged. The cast only throws ClassCastException when the
                // item is not a ParsedTrack.
                return (ParsedTrack) item;
        }
    }

    @Override
    public void invoke(final Object listener) {
        switch (this.kind) {
            // The only effect is an exception when listener is null or not an EventListener.
            default:
                ((EventListener) listener).getClass();
                return;
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored, so every source gets the same single default extractor.
        return this.createDefaultExtractors();
    }

    @Override
    public ConfigResult fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 16: {
                ArrayList formatList = bundle.getParcelableArrayList(MediaTrackGroup.KEY_FORMATS);
                ImmutableCollection formats;
                // A missing format list yields a group with no formats, and a missing id becomes
                // an empty string.
                if (formatList == null) {
                    // read only so that the list classes are initialised
                    UnmodifiableListIterator tracks = ImmutableList.EMPTY_ITERATOR;
                    formats = RegularImmutableList.EMPTY;
                } else formats = BundleLists.fromBundleList(ConfigSnapshot.CREATOR, formatList);

                return new MediaTrackGroup(bundle.getString(MediaTrackGroup.KEY_ID, ""), (ConfigSnapshot[]) formats.toArray(new ConfigSnapshot[0]));
            }
            case 17: {
                ArrayList groupList = bundle.getParcelableArrayList(TrackGroupList.KEY_GROUPS);
                // A missing list yields an empty TrackGroupList rather than null.
                if (groupList == null) {
                    MediaTrackGroup[] groups = new MediaTrackGroup[0];
                    return new TrackGroupList(groups);
                }

                return new TrackGroupList((MediaTrackGroup[]) BundleLists.fromBundleList(MediaTrackGroup.CREATOR, groupList).toArray(new MediaTrackGroup[0]));
            }
            case 18: {
                ArrayList groupBundles = bundle.getParcelableArrayList(PlaybackState.KEY_GROUPS);
                PlaybackGroup[] samples;
                if (groupBundles == null) {
                    samples = new PlaybackGroup[0];
                } else {
                    samples = new PlaybackGroup[groupBundles.size()];

                    for (int i = 0; i < groupBundles.size(); i++) {
                        // Every element must be a Bundle, or the cast throws ClassCastException.
                        samples[i] = (PlaybackGroup) PlaybackGroup.CREATOR.fromBundle(((Bundle) groupBundles.get(i)));
                    }
                }

                // The defaults are position 0, duration Long.MIN_VALUE + 1 and removed count 0.
                return new PlaybackState(samples, bundle.getLong(PlaybackState.KEY_POSITION, 0L), bundle.getLong(PlaybackState.KEY_DURATION, -9223372036854775807L), bundle.getInt(PlaybackState.KEY_REMOVED_COUNT, 0));
            }
            case 19: {
                // Missing array keys become empty arrays, and missing scalar keys take the Bundle
                // defaults of 0 or false. Each array key is read twice.
                return new PlaybackGroup(bundle.getLong(PlaybackGroup.KEY_TIME), bundle.getInt(PlaybackGroup.KEY_COUNT), bundle.getInt(PlaybackGroup.KEY_ORIGINAL_COUNT), bundle.getIntArray(PlaybackGroup.KEY_STATES) == null ? new int[0] : bundle.getIntArray(PlaybackGroup.KEY_STATES), bundle.getParcelableArrayList(PlaybackGroup.KEY_URIS) == null ? new Uri[0] : (Uri[]) bundle.getParcelableArrayList(PlaybackGroup.KEY_URIS).toArray(new Uri[0]), bundle.getLongArray(PlaybackGroup.KEY_DURATIONS) != null
                        ? bundle.getLongArray(PlaybackGroup.KEY_DURATIONS)
                        : new long[0], bundle.getLong(PlaybackGroup.KEY_RESUME_OFFSET), bundle.getBoolean(PlaybackGroup.KEY_SERVER_SIDE));
            }
            case 22: {
                CharSequence text;
                text = bundle.getCharSequence(TextCue.KEY_TEXT);
                if (text == null) text = null;

                Layout.Alignment alignment;
                alignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_ALIGNMENT);
                Layout.Alignment secondAlignment;
                secondAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_SECOND_ALIGNMENT);
                Bitmap bitmap = (Bitmap) bundle.getParcelable(TextCue.KEY_BITMAP);

                float line;
                int lineType;
                // Value and type are taken only as a pair. If either key is missing, both keep
                // their unset markers.
                if (bundle.containsKey(TextCue.KEY_LINE) && bundle.containsKey(TextCue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(TextCue.KEY_LINE);
                    lineType = bundle.getInt(TextCue.KEY_LINE_TYPE);
                } else {
                    lineType = Integer.MIN_VALUE;
                    line = -3.4028235E38F;
                }

                int lineAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(TextCue.KEY_LINE_ANCHOR)) lineAnchor = bundle.getInt(TextCue.KEY_LINE_ANCHOR);

                // -3.4028235E38F is -Float.MAX_VALUE and marks an unset float here. Shear is the
                // exception and defaults to 0.
                float position = -3.4028235E38F;
                if (bundle.containsKey(TextCue.KEY_POSITION)) position = bundle.getFloat(TextCue.KEY_POSITION);

                int positionAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(TextCue.KEY_POSITION_ANCHOR)) positionAnchor = bundle.getInt(TextCue.KEY_POSITION_ANCHOR);

                float textSize;
                int textSizeType;
                if (bundle.containsKey(TextCue.KEY_TEXT_SIZE) && bundle.containsKey(TextCue.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(TextCue.KEY_TEXT_SIZE);
                    textSizeType = bundle.getInt(TextCue.KEY_TEXT_SIZE_TYPE);
                } else {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -3.4028235E38F;
                }

                float size = -3.4028235E38F;
                if (bundle.containsKey(TextCue.KEY_SIZE)) size = bundle.getFloat(TextCue.KEY_SIZE);

                float fontsize = -3.4028235E38F;
                if (bundle.containsKey(TextCue.KEY_BITMAP_HEIGHT)) fontsize = bundle.getFloat(TextCue.KEY_BITMAP_HEIGHT);

                int backgroundColor = -16777216;
                boolean colorSet = false;
                if (bundle.containsKey(TextCue.KEY_WINDOW_COLOR)) {
                    backgroundColor = bundle.getInt(TextCue.KEY_WINDOW_COLOR);
                    colorSet = true;
                }

                // colorSet ends true only when the colour key is present and KEY_WINDOW_COLOR_SET
                // is true. The colour value is read even when the flag is false.
                if (!bundle.getBoolean(TextCue.KEY_WINDOW_COLOR_SET, false)) colorSet = false;

                int fontMonoSpace = Integer.MIN_VALUE;
                if (bundle.containsKey(TextCue.KEY_VERTICAL_TYPE)) fontMonoSpace = bundle.getInt(TextCue.KEY_VERTICAL_TYPE);

                float fontVerticalPositionAbsolute = 0.0F;
                if (bundle.containsKey(TextCue.KEY_SHEAR)) fontVerticalPositionAbsolute = bundle.getFloat(TextCue.KEY_SHEAR);
                // textSizeType is passed before textSize, which is the reverse of the order they
                // are read in.
                return new TextCue(text, alignment, secondAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, fontsize, colorSet, backgroundColor, fontMonoSpace, fontVerticalPositionAbsolute);
            }
            case 25: {
                int groupIndex;
                groupIndex = bundle.getInt(SelectionOverride.KEY_GROUP_INDEX, -1);
                int type;
                int[] outputTemplate;
                outputTemplate = bundle.getIntArray(SelectionOverride.KEY_TRACKS);
                type = bundle.getInt(SelectionOverride.KEY_TYPE, -1);
                // Missing keys read as -1, so a missing group index or type makes this condition
                // false.
                Checks.checkArgument(groupIndex >= 0 && type >= 0);
                // This throws NullPointerException when KEY_TRACKS is absent.
                outputTemplate.getClass();
                return new SelectionOverride(outputTemplate, groupIndex, type);
            }
            case 26: {
                Bundle groupBundle = bundle.getBundle(TrackSelectionOverride.KEY_GROUP);
                // This throws NullPointerException when KEY_GROUP is absent.
                groupBundle.getClass();
                MediaTrackGroup mediatrackgroup = (MediaTrackGroup) MediaTrackGroup.CREATOR.fromBundle(groupBundle);

                List indexlist;
                int[] tracks = bundle.getIntArray(TrackSelectionOverride.KEY_TRACKS);
                tracks.getClass();

                // An empty array maps to the shared empty list instead of a wrapper.
                if (tracks.length == 0) {
                    indexlist = Collections.emptyList();
                } else {
                    indexlist = new IntArrayAsList(tracks, 0, tracks.length);
                }

                return new TrackSelectionOverride(mediatrackgroup, indexlist);
            }
            default: {
                // read only so that the class is initialised
                Object defaultItem = BundleableItem.DEFAULT;
                // Missing int keys read as -1, and a missing data key gives null.
                return new BundleableItem(
                        bundle.getInt(BundleableItem.KEY_FIRST_VALUE, -1),
                        bundle.getByteArray(BundleableItem.KEY_DATA),
                        bundle.getInt(BundleableItem.KEY_SECOND_VALUE, -1),
                        bundle.getInt(BundleableItem.KEY_THIRD_VALUE, -1)
                );
            }
        }
    }

    public Extractor[] createDefaultExtractors() {
        return new Extractor[] { new DefaultExtractor() };
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new DefaultControl();
            default:
                // Twelve bytes encode to exactly 16 Base64 characters with no padding. Flag 10 is
                // URL_SAFE (8) plus NO_WRAP (2), so the output uses '-' and '_' and has no line
                // break.
                byte[] alarmSettings = new byte[12];
                NetworkPolicy.RANDOM.nextBytes(alarmSettings);
                return Base64.encodeToString(alarmSettings, 10);
        }
    }

    @Override
    public int getScore(Object item) {
        switch (this.kind) {
            case 12: {
                Pattern pattern = CodecUtil.PATTERN;
                String name = ((CodecInfo) item).name;
                // Names starting with OMX.google or c2.android score 1. Below SDK 26,
                // OMX.MTK.AUDIO.DECODER.RAW scores -1, and every other codec scores 0.
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (BuildVersion.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) return -1;

                    return 0;
                }
                return 1;
            }
            default: {
                Pattern pattern = CodecUtil.PATTERN;
                // Only names starting with OMX.google score 1, so c2.android codecs score 0 here.
                return ((CodecInfo) item).name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public Object create(z3_2 container) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4: {
                // read only so that the registrar is initialised
                Lazy lazy = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            }
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            default: {
                Set versions = container.i(LibraryVersion.class);
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        // The registry is re-read under the lock, so two threads that both saw
                        // null do not each install their own registry.
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0, 0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentPublisher(versions, registry);
            }
        }
    }

    /**
     * The dispatcher and variant are ignored, and only kind is kept.
     */
    public ObjectFactory(EventDispatcher dispatcher, int variant, int kind) {
        this.kind = kind;
    }
}
