/*
 * Coroutine body that loads the game wall's layout settings from a JSON asset and installs them as
 * the view's config. invokeSuspend reads the asset text through IxbeNiaView, parses it with the
 * view's JSON parser as a list of LayoutSetting, then replaces ixbeNia.config. It runs to the end
 * without suspending and returns Unit, or null when no asset text was found, leaving config
 * unchanged.
 */
package app.ixbenia;

import app.json.JsonParser2;
import app.json.MoshiJsonConverter;

import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;
import com.ixtenix.felis.core.config.domain.LayoutSetting;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the layout settings from the JSON asset into the game wall config.
 */
public final class LayoutSettingsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxbeNiaView ixbeNia;

    public LayoutSettingsLoader(IxbeNiaView ixbeNiaView, Continuation continuation) {
        super(2, continuation);
        this.ixbeNia = ixbeNiaView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same view; the scope argument is not
        // stored.
        return new LayoutSettingsLoader(ixbeNia, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and the second to Continuation, so other
        // types throw ClassCastException.
        return ((LayoutSettingsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        // Moshi type token for List<LayoutSetting>, so the parser builds LayoutSetting elements
        // instead of generic maps.
        ParameterizedType listType = Types.newParameterizedType(List.class, LayoutSetting.class);
        IxbeNiaView ixbeNia = this.ixbeNia;
        // A null result here skips parsing entirely and makes the method return null.
        String jsonDataFromAsset = IxbeNiaView._access$getJsonDataFromAsset(ixbeNia);
        Unit unit = null;
        if (jsonDataFromAsset != null) {
            JsonParser2 jsonParser = ixbeNia.jsonParser;
            // Reading jsonParser before it has been set throws
            // UninitializedPropertyAccessException.
            if (jsonParser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jsonParser");
                throw null;
            }
            // The parser must be a MoshiJsonConverter, or this cast throws ClassCastException.
            List list = (List) ((MoshiJsonConverter) jsonParser).fromJsonType(listType, jsonDataFromAsset);
            // A null parse result is replaced by kotlin.collections.EmptyList.INSTANCE, so the config is never given a null
            // list.
            if (list == null) {
                list = kotlin.collections.EmptyList.INSTANCE;
            }
            // Replaces the whole config; only the layout list comes from the asset, and every
            // other field takes its default.
            ixbeNia.config = new IxbeNiaConfig(true, true, true, null, null, list, true, 0, null, null, 0, 0, true);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
