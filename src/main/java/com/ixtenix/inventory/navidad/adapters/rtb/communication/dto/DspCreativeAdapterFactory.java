/*
 * Moshi factory that supplies a DspCreativeAdapter for DspCreative and returns null for every
 * other type, letting Moshi try its other factories. Each call wraps two DspCreativeLoader
 * instances, built with 0 and 1, in lazies passed as the gridButton and options adapters.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import ads.dsp.DspCreativeLoader;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DspCreativeAdapterFactory implements JsonAdapter.Factory {
    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        if (!Types.getRawType(type).equals(DspCreative.class)) {
            return null;
        }
        Lazy gridButtonAdapter = LazyKt.lazy(new DspCreativeLoader(moshi, 0));
        return new DspCreativeAdapter(gridButtonAdapter, LazyKt.lazy(new DspCreativeLoader(moshi, 1)));
    }
}
