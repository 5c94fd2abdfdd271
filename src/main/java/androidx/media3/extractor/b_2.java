/*
 * One class whose int selector, fixed at construction, picks the behaviour of several unrelated
 * callback interfaces. These are an extractor factory building one container-specific Extractor,
 * an ID3 frame filter, a list or Long mapping function, a window-insets listener and a reflective
 * constructor lookup. apply, evaluate and the no-argument createExtractors branch on the selector,
 * while getConstructor and onApplyWindowInsets ignore it. The Uri overload and the setters route
 * through the static helpers in d_2, so extractor creation always ends in the no-argument
 * createExtractors.
 */
package androidx.media3.extractor;

import android.net.Uri;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;
import androidx.work.impl.model.WorkSpec;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import core.ExtensibleMarker;

import collections.CollectionUtils;

import providers.ExtractorProvider;

public final class b_2 implements ExtractorsFactory, Id3Decoder.FramePredicate, Function, OnApplyWindowInsetsListener, ExtensibleMarker, ExtractorProvider {
    /**
     * Selector fixed at construction; values not listed in a switch take that switch's default
     * branch.
     */
    public final int c;

    public b_2(int i) {
        this.c = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Selector 18 maps a list of WorkInfoPojo to WorkInfo; every other selector treats the
        // input as a nullable Long.
        switch (this.c) {
            case 18: {
                List list = (List) obj;
                ArrayList workInfos;
                // A null list yields null rather than an empty list, so callers must handle both.
                if (list != null) {
                    Iterable iterable = list;
                    // Capacity comes from CollectionUtils.sizeOrDefault, and elements are
                    // converted in iteration order, so output index i matches input index i.
                    workInfos = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
                    for (WorkSpec.WorkInfoPojo pojo : (Iterable<WorkSpec.WorkInfoPojo>) iterable) {
                        workInfos.add(pojo.toWorkInfo());
                    }
                } else {
                    workInfos = null;
                }
                return workInfos;
            }
            default: {
                Long value = (Long) obj;
                // Null maps to 0L: null gives 0 and 42L gives 42, boxed again as a Long because
                // the method returns Object.
                return value != null ? value.longValue() : 0L;
            }
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // d_2.a ignores uri and map and calls the no-argument createExtractors, so the result
        // depends only on the selector.
        int i = this.c;
        return d_2.a(this, uri, map);
    }

    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        int i2 = this.c;
        // d_2.b returns this factory unchanged, so the requested codec setting is dropped.
        return d_2.b(this, i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        int i = this.c;
        // d_2.c returns this factory unchanged; the flag has no effect on what is built.
        return d_2.c(this, z);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        int i6 = this.c;
        // Only selector 5 rejects every frame. With i == 2 the last id byte is not checked, so
        // 67,79,77 matches whatever i5 holds. With i == 3 the same bytes match only if i5 is 77.
        if (i6 != 5) {
            // Accepts COMM and MLLT frames (COM and MLL in ID3v2.2).
            return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
        }
        return false;
    }

    // The constructor supplier of media3's DefaultExtractorsFactory, an interface private to
    // media3, so it cannot be named here.
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Looked up by name on each call. A missing class throws ClassNotFoundException, a class
        // that is not an Extractor makes asSubclass throw ClassCastException, and a class with no
        // public no-argument constructor throws NoSuchMethodException.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Uses one Insets value covering both status bars and display cutouts, so content is kept
        // clear of either.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
        // Replaces the view's existing padding on each dispatch rather than adding to it, so
        // repeated calls do not accumulate.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returning CONSUMED reports the insets as used up instead of passing the received ones
        // on.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        int i = this.c;
        // Each case builds a fresh extractor on every call, so no state is shared between calls.
        switch (i) {
            case 1:
                // Selector 1 yields an empty array, meaning no extractor is offered for any input.
                return new Extractor[0];
            case 2:
                return new Extractor[]{new AmrExtractor()};
            case 3:
                return new Extractor[]{new FlacExtractor()};
            case 4:
                return new Extractor[]{new FlvExtractor()};
            // Selector 5 shares the default, so any value not listed, such as 0, 8 or 18, also
            // gets a WavExtractor.
            case 5:
            default:
                return new Extractor[]{new WavExtractor()};
            case 6:
                return new Extractor[]{new MatroskaExtractor(SubtitleParser.Factory.UNSUPPORTED, 2)};
            case 7:
                return new Extractor[]{new Mp3Extractor()};
            case 9:
                return new Extractor[]{new FragmentedMp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 32)};
            case 10:
                return new Extractor[]{new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16)};
            case 11:
                return new Extractor[]{new OggExtractor()};
            case 12:
                return new Extractor[]{new Ac3Extractor()};
            case 13:
                return new Extractor[]{new Ac4Extractor()};
            case 14:
                return new Extractor[]{new AdtsExtractor()};
            case 15:
                return new Extractor[]{new PsExtractor()};
            case 16:
                return new Extractor[]{new TsExtractor(1, SubtitleParser.Factory.UNSUPPORTED)};
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int i = this.c;
        // d_2.d returns this factory unchanged and discards the parser factory, so selectors 6, 9,
        // 10 and 16 always build with SubtitleParser.Factory.UNSUPPORTED.
        return d_2.d(this, factory);
    }
}
