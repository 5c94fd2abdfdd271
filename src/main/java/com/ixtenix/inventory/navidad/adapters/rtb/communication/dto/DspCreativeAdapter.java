/*
 * Moshi adapter that reads a DspCreative by first scanning the object's keys on a peeked copy of
 * the reader, then handing the real reader to the adapter those keys select. Both delegate
 * adapters are lazy and are resolved only when their key is found. Writing is unsupported.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.Lazy;

public final class DspCreativeAdapter extends JsonAdapter<DspCreative> {
    public final Lazy gridButtonAdapter;
    public final Lazy optionsAdapter;

    public DspCreativeAdapter(Lazy gridButtonAdapter, Lazy optionsAdapter) {
        this.gridButtonAdapter = gridButtonAdapter;
        this.optionsAdapter = optionsAdapter;
    }

    // Picks the concrete creative adapter from the keys present; any failure yields null.
    @Override
    public DspCreative fromJson(JsonReader reader) {
        DspCreative creative;
        Lazy gridButtonAdapter = this.gridButtonAdapter;
        Lazy optionsAdapter = this.optionsAdapter;
        try {
            // peekJson returns an independent reader, so this scan leaves the original positioned
            // at the start of the object for the chosen delegate.
            JsonReader peekedReader = reader.peekJson();
            peekedReader.beginObject();
            boolean hasGridButton = false;
            boolean hasOptions = false;
            while (peekedReader.hasNext()) {
                String name = peekedReader.nextName();
                if ("gridButton".equals(name)) {
                    peekedReader.skipValue();
                    hasGridButton = true;
                } else if ("options".equals(name)) {
                    peekedReader.skipValue();
                    hasOptions = true;
                } else {
                    peekedReader.skipValue();
                }
            }
            peekedReader.close();
            // gridButton wins when both keys appear. An object with neither key throws, and that
            // exception is caught below like any other.
            if (hasGridButton) {
                creative = (DspCreative) ((JsonAdapter) gridButtonAdapter.getValue()).fromJson(reader);
            } else if (hasOptions) {
                creative = (DspCreative) ((JsonAdapter) optionsAdapter.getValue()).fromJson(reader);
            } else {
                throw new UnsupportedOperationException("unknown dsp creative type");
            }
        } catch (Throwable throwable) {
            // Malformed input, a non-object value or a delegate failure all give null rather than
            // an exception.
            creative = null;
        }
        return creative;
    }

    @Override
    public void toJson(JsonWriter writer, DspCreative value) {
        throw new UnsupportedOperationException("DspCreative serialization not supported");
    }
}
