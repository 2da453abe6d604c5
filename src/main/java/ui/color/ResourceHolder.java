/*
 * Holds one of several unrelated payloads in three untyped slots (first, second, value), with kind
 * choosing what they mean and which branch onData, onError and toString take. One path keeps
 * time-keyed samples in a SparseArray with value as a moving cursor: putSample appends, and
 * floorValue and lastValue read. Another inflates a gradient or selector XML resource into a
 * Shader or ColorStateList, and updateState then keeps value on the color for the current view
 * state. A third scans an ExtractorInput for frame sync words to bracket a seek target, and a
 * fourth parses and prints a response status line. Every method casts the slots to the types it
 * expects, so a method may only be called on an instance built by the matching constructor or
 * factory.
 */
package ui.color;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import app.network2.ByteArrayBuffer;
import app.network2.SampleSink;
import checks.Preconditions2;
import config.Config;
import app.core.DataListener;
import app.core.PageData;
import app.rpc.internal.Lazy;
import events.Event;
import extractor.ExtractorInput;
import extractor.SeekTable;
import extractor.SeekableExtractor;
import extractor.TimestampHolder;
import http.HttpVersion;
import listener.ListenerHolder;
import media.Sample;
import payload.Payload;
import playback.DiscardedSampleHandler;
import app.dialog.SeekResult;
import styleable.GradientAttrs;
import support.AdState;
import support.Metadata;
import sync.KeyEventHelper;
import tasks.DataRunnable;

import java.io.IOException;
import java.io.Serializable;
import java.net.ProtocolException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceHolder implements SeekableExtractor, DataListener {
    /**
     * Holds a different type per use: a SparseArray of samples, a SeekTable, a Shader, a view
     * holder, an HttpVersion, a Payload or an Event, each cast at the point of use.
     */
    public Object first;
    public Object second;
    /**
     * Means the sample cursor, the 16-bit sync word, the current color, the status code, or the
     * int handed on to each DataRunnable, depending on which constructor ran.
     */
    public int value;

    /**
     * Constructors set 8, 9, 4, 6 and 1, color results use 0 and parsed status lines use 29;
     * onData and onError switch on values 10 to 27 and send everything else to their default
     * branch.
     */
    public int kind;

    public ResourceHolder() {
        kind = 8;
        value = 1;
    }

    /**
     * Kind 9 keeps the payload in first and the metadata in second.
     */
    public ResourceHolder(int value, Payload payload, Metadata metadata) {
        kind = 9;
        this.value = value;
        this.first = payload;
        this.second = metadata;
    }

    /**
     * Kind 4 seeker: value is the sync word that scanForSync compares against each pair of peeked
     * bytes, and the fresh TimestampHolder is the one passed to checkSync and read back after a
     * match.
     */
    public ResourceHolder(int value, SeekTable seekTable) {
        kind = 4;
        this.first = seekTable;
        this.value = value;
        this.second = new TimestampHolder();
    }

    /**
     * Kind 6 sample list: -1 in value marks that no sample has been added and no lookup made yet,
     * and the handler is cast to SampleSink in putSample.
     */
    public ResourceHolder(DiscardedSampleHandler handler) {
        kind = 6;
        this.first = new SparseArray<>();
        this.second = handler;
        this.value = -1;
    }

    /**
     * Kind 1 leaves value at 0, and second holds whatever Lazy.create returns for 150 and a
     * ListenerHolder bound to this instance with 23.
     */
    public ResourceHolder(Config second) {
        kind = 1;
        this.second = Lazy.create(150, new ListenerHolder(this, 23));
        this.first = second;
    }

    /**
     * Resolves to the (Object, int, Serializable, int) constructor, since 1 fits its int parameter
     * without boxing, giving first = event, value 1, second null and kind 7.
     */
    public ResourceHolder(Event event) {
        this(event, 1, null, 7);
    }

    /**
     * Same as the (int, SeekTable) constructor with the arguments swapped, so kind is 4.
     */
    public ResourceHolder(SeekTable seekTable, int value) {
        this(value, seekTable);
    }

    /**
     * Keys must arrive in nondecreasing order, and checkArgument rejects a smaller one. With keys
     * 0 and 100 stored, putSample(100, s) passes the old sample at 100 to second.consume and then
     * lets append replace it, while putSample(50, s) fails.
     */
    public void putSample(int timeUs, Sample keyframetime) {
        // On the first use the list must still be empty, and the cursor starts at index 0.
        if (this.value == -1) {
            Preconditions2.checkState(((SparseArray) this.first).size() == 0);
            this.value = 0;
        }
        if (((SparseArray) this.first).size() > 0) {
            SparseArray save_time = (SparseArray) this.first;
            int save_time2 = save_time.keyAt(save_time.size() - 1);
            Preconditions2.checkArgument(timeUs >= save_time2);
            if (save_time2 == timeUs) {
                SampleSink sampleSink = (SampleSink) this.second;
                SparseArray sparseArray = (SparseArray) this.first;
                sampleSink.consume(sparseArray.valueAt(sparseArray.size() - 1));
            }
        }
        ((SparseArray) this.first).append(timeUs, keyframetime);
    }

    /**
     * Returns the sample with the greatest key not above timeUs, starting from the cursor left by
     * the last call so nearby queries walk only a few entries. With keys 0, 100, 200 and the
     * cursor at 2, timeUs 150 steps back to 1, the forward loop stops because 200 > 150, and the
     * sample at 100 is returned. A time below the first key returns the first sample, and at least
     * one entry is needed.
     */
    public Object floorValue(int timeUs) {
        if (this.value == -1) {
            this.value = 0;
        }
        while (true) {
            int save_time = this.value;
            if (save_time > 0 && timeUs < ((SparseArray) this.first).keyAt(save_time)) {
                this.value--;
            } else {
                while (this.value < ((SparseArray) this.first).size() - 1 && timeUs >= ((SparseArray) this.first).keyAt(this.value + 1)) {
                    this.value++;
                }
                return ((SparseArray) this.first).valueAt(this.value);
            }
        }
    }

    /**
     * Returns the sample with the largest key, and needs a nonempty list.
     */
    public Object lastValue() {
        SparseArray save_time = (SparseArray) this.first;
        return save_time.valueAt(save_time.size() - 1);
    }

    /**
     * True only for a selector result, which has no shader in first and a ColorStateList in second
     * whose color depends on state; gradients always give false.
     */
    public boolean hasStatefulColor() {
        return this.first == null && this.second != null && ((ColorStateList) this.second).isStateful();
    }


    /**
     * Looks up the color for stateSet, falling back to the list's default, and stores it in value.
     * Returns true only when the color changed, so a caller can skip a redraw when it returns
     * false.
     */
    public boolean updateState(int[] stateSet) {
        if (hasStatefulColor()) {
            ColorStateList colorStateList = (ColorStateList) this.second;
            int color = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
            if (color != this.value) {
                this.value = color;
                return true;
            }
        }
        return false;
    }


    /**
     * Only the casts run on the calling thread; the work is queued as a DataRunnable carrying this
     * holder, the page data, the view holder from first and value.
     */
    @Override
    public void onData(PageData data) {
        // kind fixes which adapter and holder types second and first must be. second's context
        // must be an Activity, because the result is posted to its UI thread. Kinds 10 to 27 pass
        // kind minus 10 as the runnable variant. Every other kind takes the last branch with
        // variant 18.
        switch (kind) {
            case 10:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui.adapters.ServerViewHolder) first), value, 0));
                return;
            case 11:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.adapter.ServerViewHolder) first), value, 1));
                return;
            case 12:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.witcher.ui.WitcherServerHolder) first), value, 2));
                return;
            case 13:
                ((Activity) ((app.ui.adapter.ServerAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui.adapter.ServerViewHolder) first), value, 3));
                return;
            case 14:
                ((Activity) ((app.ui.adapters3.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui.adapters3.ServerItemHolder) first), value, 4));
                return;
            case 15:
                ((Activity) ((app.ui7.LinkAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui7.ServerViewHolder) first), value, 5));
                return;
            case 16:
                ((Activity) ((app.episodes.ServerAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.episodes.ServerViewHolder) first), value, 6));
                return;
            case 17:
                ((Activity) ((app.ads.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ads.ServerViewHolder) first), value, 7));
                return;
            // Kinds 10, 11, 12, 18, 20, 22 and 25 all expect the same
            // app.adapter.ServerListAdapter in second and differ only in the holder type cast from
            // first and the variant number.
            case 18:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.animhq.ui.AnimHqServerHolder) first), value, 8));
                return;
            case 19:
                ((Activity) ((app.ui5.VideoListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui5.ServerViewHolder) first), value, 9));
                return;
            case 20:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui4.ServerViewHolder) first), value, 10));
                return;
            case 21:
                ((Activity) ((app.servers.ServerAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.servers.ServerViewHolder) first), value, 11));
                return;
            case 22:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.catalog.AppsAnimeServerHolder) first), value, 12));
                return;
            case 23:
                ((Activity) ((app.drama.ServerAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.drama.ServerViewHolder) first), value, 13));
                return;
            case 24:
                ((Activity) ((app.ui6.RewardedAdLoaderMe) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui6.ServerViewHolder) first), value, 14));
                return;
            case 25:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui.adapters2.ServerViewHolder) first), value, 15));
                return;
            case 26:
                ((Activity) ((app.ui.media.RewardedAdLoaderUe) second).context).runOnUiThread(new DataRunnable(this, data, ((app.ui.media.ServerViewHolder) first), value, 16));
                return;
            case 27:
                ((Activity) ((app.landario.RewardedServerAdapter) second).context).runOnUiThread(new DataRunnable(this, data, ((app.landario.ServerViewHolder) first), value, 17));
                return;
            default:
                ((Activity) ((ui.adapters.RewardedAdLoaderGf) second).context).runOnUiThread(new DataRunnable(this, data, ((ui.adapters.ServerViewHolder) first), value, 18));
        }
    }

    /**
     * The error text is not used; each kind queues a toast runnable on the Activity's UI thread
     * instead. Kinds 10, 18 and 22 share app.adapter.ErrorToastRunnable with variant 0, and kinds
     * 11 and 12 share it with variant 1.
     */
    @Override
    public void onError(String error) {
        switch (kind) {
            case 10:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new app.adapter.ErrorToastRunnable(this, 0));
                return;
            case 11:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new app.adapter.ErrorToastRunnable(this, 1));
                return;
            case 12:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new app.adapter.ErrorToastRunnable(this, 1));
                return;
            case 13:
                ((Activity) ((app.ui.adapter.ServerAdapter) second).context).runOnUiThread(new app.ui.adapter.ErrorToastRunnable2(this, 0));
                return;
            // Kind 14 shows its fixed message inline as a long toast, using the adapter's context
            // both for the UI thread and for the toast.
            case 14:
                ((Activity) ((app.ui.adapters3.ServerListAdapter) second).context).runOnUiThread(() -> android.widget.Toast.makeText(((app.ui.adapters3.ServerListAdapter) second).context, "\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623, \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649", android.widget.Toast.LENGTH_LONG).show());
                return;
            case 15:
                ((Activity) ((app.ui7.LinkAdapter) second).context).runOnUiThread(new app.ui7.ServerToastRunnable(this, 1));
                return;
            case 16:
                ((Activity) ((app.episodes.ServerAdapter) second).context).runOnUiThread(new app.episodes.RetryToastRunnable(this, 0));
                return;
            case 17:
                ((Activity) ((app.ads.ServerListAdapter) second).context).runOnUiThread(new app.ads.ErrorToastRunnable2(this, 0));
                return;
            case 18:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new app.adapter.ErrorToastRunnable(this, 0));
                return;
            case 19:
                ((Activity) ((app.ui5.VideoListAdapter) second).context).runOnUiThread(new app.ui5.ServerErrorToast(this, 1));
                return;
            case 20:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new app.ui4.ErrorToastRunnable(this, 0));
                return;
            case 21:
                ((Activity) ((app.servers.ServerAdapter) second).context).runOnUiThread(new app.servers.ErrorToastRunnable(this, 0));
                return;
            case 22:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new app.adapter.ErrorToastRunnable(this, 0));
                return;
            case 23:
                ((Activity) ((app.drama.ServerAdapter) second).context).runOnUiThread(new app.drama.PlaybackErrorToastRunnable(this, 0));
                return;
            case 24:
                ((Activity) ((app.ui6.RewardedAdLoaderMe) second).context).runOnUiThread(new app.ui6.ServerErrorToast(this, 1));
                return;
            case 25:
                ((Activity) ((app.adapter.ServerListAdapter) second).context).runOnUiThread(new app.ui.adapters2.ErrorToastRunnable(this, 1));
                return;
            case 26:
                ((Activity) ((app.ui.media.RewardedAdLoaderUe) second).context).runOnUiThread(new app.ui.media.ServerErrorToastRunnable(this, 1));
                return;
            case 27:
                ((Activity) ((app.landario.RewardedServerAdapter) second).context).runOnUiThread(new app.landario.ErrorToastRunnable(this, 0));
                return;
            default:
                ((Activity) ((ui.adapters.RewardedAdLoaderGf) second).context).runOnUiThread(new ui.adapters.DownloadErrorToastTask(this, 0));
        }
    }


    /**
     * Does nothing for every kind.
     */
    @Override
    public void onFinish() {
    }

    /**
     * Finds the next two sync frames from the current position and compares their timestamps with
     * the target. A found result carries the first frame's position, -2 carries the second frame's
     * timestamp and position when the target is at or past it, and -1 carries the first timestamp
     * and the starting position when the target lies before the first frame.
     */
    @Override
    public SeekResult seek(ExtractorInput input, long targetTimestampUs) throws IOException {
        long initialPosition = input.getPosition();
        long approxBytesPerFrame = scanForSync(input);
        long bytesPerFrame = input.getPeekPosition();
        // The scan leaves the position at the start of the frame it found. Without this skip the
        // second scan would return that same frame. The smallest frame size is skipped, at least 6
        // bytes, so the next frame is never passed.
        input.skip(Math.max(6, ((SeekTable) this.first).streamMetadata.minFrameSize));
        long nextApproxBytesPerFrame = scanForSync(input);
        long nextBytesPerFrame = input.getPeekPosition();
        // With frame timestamps 1000 and 2000, a target of 1500 gives found at the first frame,
        // 2500 gives -2, and 500 gives -1.
        if (approxBytesPerFrame <= targetTimestampUs && nextApproxBytesPerFrame > targetTimestampUs) {
            return SeekResult.found(bytesPerFrame);
        }
        if (nextApproxBytesPerFrame <= targetTimestampUs) {
            return new SeekResult(-2, nextApproxBytesPerFrame, nextBytesPerFrame);
        }
        return new SeekResult(-1, approxBytesPerFrame, initialPosition);
    }

    // Advances the peek position one byte at a time until a valid frame header is found
    // or the end of the input is reached, then returns the timestamp found there.
    public long scanForSync(ExtractorInput input) throws IOException {
        SeekTable ints;
        int anInt;
        TimestampHolder persister;
        ByteArrayBuffer emptySample;
        boolean foundSync;
        do {
            foundSync = false;
            // Within 6 bytes of the end no further positions are tested, and the tail handling
            // below runs instead.
            if (input.getPeekPosition() >= input.getLength() - 6) {
                break;
            }
            ints = (SeekTable) this.first;
            anInt = value;
            persister = (TimestampHolder) this.second;
            long initialPosition = input.getPeekPosition();
            byte[] scratch = new byte[2];
            input.peekFully(0, 2, scratch);
            TimestampHolder timestampHolder2 = persister;
            // The two bytes are read as a big-endian 16-bit word, for example 0x12 and 0x34 give
            // 0x1234, and only a match with value goes on to the full header check.
            if ((((scratch[0] & 0xff) << 8) | (scratch[1] & 0xff)) == anInt) {
                emptySample = new ByteArrayBuffer(16);
                System.arraycopy(scratch, 0, emptySample.bytes, 0, 2);
                byte[] sampleData = emptySample.bytes;
                int readCount = 0;
                // Fills up to 14 more bytes after the two already peeked and stops early at the
                // end of input. The buffer length is then set to the count read, so checkSync sees
                // at most 16 real bytes.
                while (readCount < 14) {
                    int peekResult = input.peek(2 + readCount, 14 - readCount, sampleData);
                    if (peekResult == -1) {
                        break;
                    }
                    readCount += peekResult;
                }
                emptySample.setLength(readCount);
                // Peeking moved only the peek position. Resetting it and skipping by
                // initialPosition minus the read position leaves the read position on the
                // candidate byte in both branches, so a failed candidate advances by exactly one
                // byte.
                input.resetPeekPosition();
                input.skip((int) (initialPosition - input.getPosition()));
                // On success the timestamp returned below is the one read from this same holder.
                foundSync = KeyEventHelper.checkSync(emptySample, ints, anInt, timestampHolder2);
            } else {
                input.resetPeekPosition();
                input.skip((int) (initialPosition - input.getPosition()));
            }
            if (foundSync) {
                break;
            } else {
                input.skip(1);
            }
        } while (!foundSync);
        // At the tail the remaining bytes are skipped, and the table's lastSync is returned
        // instead of a frame timestamp.
        if (input.getPeekPosition() >= input.getLength() - 6) {
            input.skip((int) (input.getLength() - input.getPeekPosition()));
            return ((SeekTable) this.first).lastSync;
        } else {
            return ((TimestampHolder) this.second).timestamp;
        }
    }


    @Override
    public String toString() {
        // Only kind 29 has its own text; every other kind uses the Object default.
        switch (kind) {
            case 29:
                StringBuilder statusLine = new StringBuilder();
                // Any version other than HTTP_1_0 prints as HTTP/1.1. For example, HTTP_1_1, 404
                // and "Not Found" give "HTTP/1.1 404 Not Found".
                statusLine.append((HttpVersion) this.first == HttpVersion.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                statusLine.append(' ');
                statusLine.append(this.value);
                // A null message leaves off the space and text. An empty message, which
                // parseStatusLine stores when there is none, still adds the trailing space.
                if (((String) this.second) != null) {
                    statusLine.append(' ');
                    statusLine.append((String) this.second);
                }
                return statusLine.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Used by the color factories with kind 0.
     */
    public ResourceHolder(Object first, Object second, int value, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    /**
     * Used by parseStatusLine with kind 29 and by the Event constructor with kind 7.
     */
    public ResourceHolder(Object first, int value, Serializable second, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    /**
     * The adapter argument is stored in second and the holder argument in first, the reverse of
     * parameter order.
     */
    public ResourceHolder(RecyclerView.Adapter<?> first, RecyclerView.ViewHolder c, int data, int i) {
        this.kind = i;
        this.second = first;
        this.first = c;
        this.value = data;
    }

    /**
     * Returns either a gradient holder with a Shader in first or a selector holder with a
     * ColorStateList in second. The parser is closed in every case, including when parsing throws.
     */
    public static ResourceHolder inflate(Resources res, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser parser = res.getXml(resId);
        try {
            return createFromXml(res, parser, theme);
        } finally {
            parser.close();
        }
    }

    /**
     * Only the root element counts: gradient gives a shader and selector gives a color list, both
     * with kind 0. Any other root tag, or a document with no start tag, throws.
     */
    private static ResourceHolder createFromXml(Resources res, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type;
        AttributeSet attrs = Xml.asAttributeSet(parser);
        do {
            // Skips events until the first start tag or the end of the document.
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        } else {
            String name = parser.getName();
            if (name.equals("gradient")) {
                return createFromXmlInner(res, parser, attrs, theme);
            } else if (name.equals("selector")) {
                ColorStateList inflate = ColorStateListLoader.inflate(res, parser, attrs, theme);
                // first stays null and value starts at the default color, which is what
                // hasStatefulColor and updateState test against.
                return new ResourceHolder((Shader) null, inflate, inflate.getDefaultColor(), 0);
            } else {
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
            }
        }
    }


    /**
     * Reads the gradient attributes with 0 as the default for each, collects the item children,
     * builds the color stops and then picks the shader type.
     */
    private static ResourceHolder createFromXmlInner(Resources r, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        Shader shader;
        String name = parser.getName();
        if (name.equals("gradient")) {
            TypedArray a = AdState.obtainAttributes(r, theme, attrs, GradientAttrs.GRADIENT);
            float startX = AdState.getFloatAttr(a, parser, "startX", 8, 0.0f);
            float startY = AdState.getFloatAttr(a, parser, "startY", 9, 0.0f);
            float endX = AdState.getFloatAttr(a, parser, "endX", 10, 0.0f);
            float endY = AdState.getFloatAttr(a, parser, "endY", 11, 0.0f);
            float centerX = AdState.getFloatAttr(a, parser, "centerX", 3, 0.0f);
            float centerY = AdState.getFloatAttr(a, parser, "centerY", 4, 0.0f);
            int type = AdState.getIntAttr(a, parser, "type", 2, 0);
            // A color is read only when its attribute is present, so a missing start, center or
            // end color is 0, a fully transparent ARGB value.
            int startColor = AdState.hasAttr(parser, "startColor") ? a.getColor(0, 0) : 0;
            // centerColor counts as given only if the attribute is present, even when its value is
            // 0.
            boolean hasCenterColor = AdState.hasAttr(parser, "centerColor");
            int centerColor = AdState.hasAttr(parser, "centerColor") ? a.getColor(7, 0) : 0;
            int endColor = AdState.hasAttr(parser, "endColor") ? a.getColor(1, 0) : 0;
            int tileMode = AdState.getIntAttr(a, parser, "tileMode", 6, 0);
            float gradientRadius = AdState.getFloatAttr(a, parser, "gradientRadius", 5, 0.0f);
            a.recycle();
            // Items count only as direct children, one level below the gradient. The loop ends at
            // the gradient's own end tag, whose depth is below innerDepth, or at the end of the
            // document.
            int innerDepth = parser.getDepth() + 1;
            ArrayList<Float> offsetList = new ArrayList<>(20);
            ArrayList<Integer> colorList = new ArrayList<>(20);
            while (true) {
                int type2 = parser.next();
                if (type2 == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                int depth = parser.getDepth();
                if (depth < innerDepth && type2 == XmlPullParser.END_TAG) {
                    break;
                } else if (type2 == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                    TypedArray a2 = AdState.obtainAttributes(r, theme, attrs, GradientAttrs.GRADIENT_ITEM);
                    boolean hasColor = a2.hasValue(0);
                    boolean hasOffset = a2.hasValue(1);
                    // Each item must have both a color and an offset, or parsing stops with an
                    // exception.
                    if (!hasColor || !hasOffset) {
                        throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                    }
                    int color = a2.getColor(0, 0);
                    float offset = a2.getFloat(1, 0.0f);
                    a2.recycle();
                    colorList.add(Integer.valueOf(color));
                    offsetList.add(Float.valueOf(offset));
                }
            }
            int[] colors = null;
            float[] offsets = null;
            // Any item children replace the start, center and end colors entirely.
            if (colorList.size() > 0) {
                ColorStops stops = new ColorStops(colorList, offsetList);
                colors = stops.colors;
                offsets = stops.offsets;
            }
            if (colors == null) {
                // Without items, ColorStops builds the stops from three colors when a center color
                // was given and from two otherwise.
                if (hasCenterColor) {
                    ColorStops stops = new ColorStops(startColor, centerColor, endColor);
                    colors = stops.colors;
                    offsets = stops.offsets;
                } else {
                    ColorStops stops = new ColorStops(startColor, endColor);
                    colors = stops.colors;
                    offsets = stops.offsets;
                }
            }
            // A radial gradient needs a gradientRadius above 0. A sweep gradient ignores
            // tileMode, and any other type is linear. tileMode 1 repeats, 2 mirrors, and every
            // other value clamps.
            switch (type) {
                case GradientDrawable.RADIAL_GRADIENT:
                    if (gradientRadius > 0.0f) {
                        // For example, tileMode 2 gives MIRROR, while 0 or any unknown value such
                        // as 5 gives CLAMP.
                        shader = new RadialGradient(centerX, centerY, gradientRadius, colors, offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                    } else {
                        throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                    }
                    break;
                case GradientDrawable.SWEEP_GRADIENT:
                    shader = new SweepGradient(centerX, centerY, colors, offsets);
                    break;
                default:
                    shader = new LinearGradient(startX, startY, endX, endY, colors, offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                    break;
            }
            // second is null, so hasStatefulColor is false and updateState never changes value for
            // a gradient.
            return new ResourceHolder(shader, (ColorStateList) null, 0, 0);
        }
        throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name);
    }

    /**
     * Accepts "HTTP/1.x CODE" with x 0 or 1, or "ICY CODE" read as HTTP/1.0, where CODE is three
     * characters, optionally followed by a space and a message. "HTTP/1.1 404 Not Found" gives
     * version 1.1, code 404 and message "Not Found"; "ICY 200 OK" starts the code at index 4. The
     * result is kind 29 with the version in first, the code in value and the message in second.
     */
    public static ResourceHolder parseStatusLine(String statusLine) throws ProtocolException {
        int codeStart;
        HttpVersion version;
        if (statusLine.startsWith("HTTP/1.")) {
            // The character after "HTTP/1.x" at index 8 must be a space, so "HTTP/1.1" alone is
            // rejected.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            // The minor version is the single digit at index 7; anything other than 0 or 1 is
            // rejected.
            int httpMinorVersion = statusLine.charAt(7) - '0';
            codeStart = 9;
            if (httpMinorVersion == 0) {
                version = HttpVersion.HTTP_1_0;
            } else if (httpMinorVersion == 1) {
                version = HttpVersion.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } else if (statusLine.startsWith("ICY ")) {
            version = HttpVersion.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        // At least three characters must follow the prefix for the code.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        try {
            int code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
            String message = "";
            // A line ending right after the code, such as "HTTP/1.1 200", gets an empty message.
            if (statusLine.length() > codeStart + 3) {
                // Anything after the code must begin with a space, so "HTTP/1.1 2000" is rejected.
                if (statusLine.charAt(codeStart + 3) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                message = statusLine.substring(codeStart + 4);
            }
            return new ResourceHolder(version, code, message, 29);
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
    }

}
