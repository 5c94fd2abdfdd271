/*
 * Bundles many unrelated helpers behind one class: flexbox line building, flexing and child
 * placement, a grouped LRU value pool, a JSON name table, a banner ad listener, a listen-then-talk
 * audio session, ad-engine variables, a promo image URL registry, toothbrush moves and crash
 * stack-frame parsing. Each instance holds a kind code and two untyped slots, and the instance
 * methods cast slotA and slotB to whatever their role needs, so a method only works on an instance
 * whose slots were filled for that role. The flex methods share the FlexContainer in slotA and its
 * lines. growFlexLine and shrinkFlexLine depend on the per-item frozen flags that measureFlexLines
 * allocates in slotB, and stretchViews relies on the items lists that measureFlexItems fills. The
 * pool methods share a ring of groups starting at the head entry in slotA and a key-to-group map
 * in slotB, while the kind code only selects the constructor setup and the equals, hashCode and
 * toString behaviour.
 */
package app.holder2;

import Nd.s;

import app.ads.AdapterHolder;
import app.ads.errors.AdLoadError;
import app.ads.api.AdEventListener;
import app.animation.AnimationTask;
import app.audio.AudioProcessThread;
import app.audio.PlainSoundClip;
import app.audio.AudioSink2;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import com.bumptech.glide.util.MultiClassKey;
import callbacks.ResultHandler;
import app.reflect.GlErrorChecker;
import db.DatabaseCallback;
import dbtasks.DatabaseTask;
import app.dispatch.DispatchRunnable;
import app.hpl.EndpointSelector;
import flexresult.FlexLinesResult;
import app.ginger.scene.GingerState;
import app.ginger.scene.StateHolder;
import json.BuyInterface;
import jsonconv.ConverterConfiguration;
import jsonutil.IsoDates;
import jsonutil.JsonNumbers;
import layout.FlexContainer;
import layout.FlexItemParams;
import layout.FlexLayoutParams;
import layout.FlexLine;
import layout.FlexOrderComparator;
import app.http.MultiPurposeHelper;
import app.network.ApiException;
import network.LoadAdWorker;
import v5.h;
import app.player.events.PlaybackEvent;
import app.player.events.PlayerEventType;
import pool.GroupEntry;
import pool.PoolKey;
import app.adprovider.ProcessorStateUtil;
import scene.SceneManager;
import L5.ScriptArg;
import kotlin.sequences.Sequence;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import strings.StringUtil;
import talkanim.ListenAnimation;
import talkanim.TalkAnimation;
import tasks.PendingTask;
import media.cache.CachePool;
import media.cache.PromoImageHandler;
import bralatro.AdParamsFactory;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.compose.ui.graphics.i;
import androidx.core.view.ViewGroupKt;

import com.bugsnag.android.B0_2;
import com.bugsnag.android.ErrorType;
import com.bugsnag.android.b1_2;
import com.bugsnag.android.d1_2;
import com.bugsnag.android.l_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;
import com.ixtenix.inventory.navidad.adapters.vivo.VivoBannerAdapter;
import com.ixtenix.talkingginger.toothbrush.AutoToothbrushHelper;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callers must pair each method with an instance built for its role: the methods cast slotA and
 * slotB without looking at kind, so a mismatched instance fails with ClassCastException or
 * NullPointerException at the first cast or use.
 */
public class TaggedHolder implements LoadAdWorker, DataFetcher.DataCallback, UnifiedVivoBannerAdListener, AudioSink2, Callback {
    /**
     * Read only by the constructor switch and by hashCode, equals and toString; hashCode and
     * equals special-case kind 4, toString kinds 4, 9, 13 and 17, and every other value uses
     * Object's versions.
     */
    public final int kind;
    public static TaggedHolder sFallbackInstance;
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed instance
     * that another thread published.
     */
    public static volatile TaggedHolder sInstance;
    /**
     * The two untyped slots hold whatever the role needs, for example the FlexContainer and the
     * boolean frozen flags for the flex helper, or the head entry and the key map for the grouped
     * pool; several methods replace them after construction.
     */
    public Object slotA;
    public Object slotB;

    /**
     * Stores both slots in the given order, unlike the object-first constructors below, which put
     * their first object into slotB.
     */
    public TaggedHolder(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.slotA = obj;
        this.slotB = obj2;
    }

    /**
     * Sets up the slots a few kinds need before their methods can run; any kind not listed gets
     * only an empty HashMap in slotA and leaves slotB null.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                // Kind 9 is the grouped pool: slotA is the head entry with a null key, where walks
                // of the ring start and end, and slotB maps each key to its group.
                this.slotA = new GroupEntry(null);
                this.slotB = new HashMap();
                return;

            case 11:
                // Kind 11 drives the toothbrush: slotB supplies random moves, and slotA, the
                // current position, starts null, so the first nextToothbrushPosition call never
                // matches and lands on LEFT, RIGHT, ABOVE or BELOW.
                this.slotB = new Random();
                return;

            case 24:
                // Kind 24 keeps converter lists: putConverterList writes into the ArrayMap in
                // slotB.
                this.slotA = new AtomicReference();
                this.slotB = new ArrayMap();
                return;

            case 27: {
                // Kind 27 shares one AdapterHolder: the same object sits in slotA and is handed to
                // the MultiPurposeHelper in slotB.
                AdapterHolder holder = new AdapterHolder(28);
                this.slotA = holder;
                this.slotB = new MultiPurposeHelper(holder, 24);
                return;
            }

            default:
                // This map is what registerUrlEntry and findUrlEntry use, and what toString prints
                // for kind 13.
                this.slotA = new HashMap();
                return;
        }
    }

    /**
     * Flex helper, kind 10; slotB stays null until measureFlexLines allocates the per-item frozen
     * flags.
     */
    public TaggedHolder(FlexContainer container) {
        this.kind = 10;
        this.slotA = container;
    }

    public TaggedHolder(B0_2 logger) {
        this.kind = 14;
        this.slotA = logger;
        this.slotB = new l_2();
    }

    /**
     * Kind 17 builds toString text: slotB is the object whose simple class name heads the output,
     * and slotA collects the entries that appendVariableEntry adds.
     */
    public TaggedHolder(Object obj) {
        this.kind = 17;
        this.slotB = obj;
        this.slotA = new ArrayList();
    }

    /**
     * Leaves both slots null; the boolean only selects this overload, and getInstance uses it with
     * kind 0 for the shared instance.
     */
    public TaggedHolder(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Kind 6 drives loadInitializers: slotA records class names already handled, and slotB is an
     * array copy of the given loaders, tried in the set's iteration order.
     */
    public TaggedHolder(HashSet set) {
        this.kind = 6;
        this.slotA = new HashSet();
        this.slotB = (ClassLoader[]) set.toArray(new ClassLoader[0]);
    }

    /**
     * The object goes to slotB, not slotA; slotA stays null until a method or caller sets it.
     */
    public TaggedHolder(Object obj, int kind) {
        this.kind = kind;
        this.slotB = obj;
    }

    /**
     * Same object-first order: obj lands in slotB and obj2 in slotA.
     */
    public TaggedHolder(Object obj, int kind, Object obj2, boolean marker) {
        this.kind = kind;
        this.slotB = obj;
        this.slotA = obj2;
    }

    /**
     * Returns the name of an entry in the res_id_info folder under the given directory, adding the
     * trailing slash if needed, so "/data/app" is searched as "/data/app/res_id_info". listFiles
     * gives no fixed order, so when the folder holds several entries, which name comes back is not
     * defined.
     */
    public static String findResIdDirectory(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                if (!str.endsWith("/")) {
                    str = str + "/";
                }
                File[] listFiles = new File(str + "res_id_info").listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    return listFiles[0].getName();
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached for an empty or null path, a missing or empty folder, or any Throwable raised
        // while listing.
        return "no_res_id";
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside it stops two racing threads from each creating one.
     */
    public static TaggedHolder getInstance() {
        if (sInstance == null) {
            synchronized (TaggedHolder.class) {
                if (sInstance == null) {
                    sInstance = new TaggedHolder(0, false);
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds a kind 1 holder that pairs a copy of the names (slotA) with an okio Options table of
     * their JSON-quoted forms (slotB), whose entries keep the same index as the names, so a match
     * on encoded bytes maps back to its name.
     */
    public static TaggedHolder toJsonStringArray(String... strArr) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // Encodes each name on its own; the buffer can be reused because each pass drains it
            // completely at the end.
            ByteString[] encoded = new ByteString[strArr.length];
            Buffer buffer = new Buffer();

            for (int index = 0; index < strArr.length; ++index) {
                String value = strArr[index];
                // Table indexed by character code below 128; a null slot means the character is
                // copied unchanged.
                String[] replacements = BuyInterface.escapes;
                // 34 is the double quote that opens the literal.
                buffer.writeByte(34);
                // start marks the first character not yet written, so a run of plain characters is
                // copied with one writeUtf8 call instead of one per character.
                int start = 0;
                int length = value.length();

                // Writes the string as a quoted JSON literal, escaping where the table says so
                for (int i = 0; i < length; ++i) {
                    char ch = value.charAt(i);
                    String str;
                    if (ch < 128) {
                        str = replacements[ch];
                        // Plain characters only extend the pending run.
                        if (str == null) {
                            continue;
                        }

                        // Flushes the pending run before writing the escape. For a"b with a table
                        // entry for the quote, the run a is written, then the escape, start
                        // becomes 2, and b is copied after the loop.
                        if (start < i) {
                            buffer.writeUtf8(value, start, i);
                        }

                        buffer.writeUtf8(str);
                        start = i + 1;
                    } else if (ch == 8232) {
                        str = "\\u2028";
                        if (start < i) {
                            buffer.writeUtf8(value, start, i);
                        }

                        buffer.writeUtf8(str);
                        start = i + 1;
                    } else if (ch == 8233) {
                        str = "\\u2029";
                        if (start < i) {
                            buffer.writeUtf8(value, start, i);
                        }

                        buffer.writeUtf8(str);
                        start = i + 1;
                    }
                }

                // Copies the run left after the last escape, or the whole name when nothing needed
                // escaping.
                if (start < length) {
                    buffer.writeUtf8(value, start, length);
                }

                buffer.writeByte(34);
                // Drops the leading quote and keeps the trailing one, so each entry is the escaped
                // name followed by a closing quote.
                buffer.readByte();
                // Takes every remaining byte, which leaves the buffer empty for the next name.
                encoded[index] = buffer.readByteString(buffer.size());
            }

            Options.Companion.getClass();
            // The names are cloned, so later writes to the caller's array do not change the
            // holder's copy.
            String[] copy = (String[]) strArr.clone();
            return new TaggedHolder(1, copy, Options.of(encoded));
        } catch (IOException ex) {
            // An okio Buffer works in memory and does no real I/O, so an IOException here counts
            // as impossible and is rethrown as an AssertionError.
            throw new AssertionError(ex);
        }
    }

    /**
     * Forwards a load outcome to the ResultHandler in slotA together with the current endpoint of
     * the EndpointSelector in slotB; with no handler, the result is dropped.
     */
    @Override
    public void onLoadResult(int code, ApiException error) {
        ResultHandler handler = (ResultHandler) this.slotA;
        if (handler != null) {
            handler.invoke(code, EndpointSelector._access$current((EndpointSelector) this.slotB), error);
        }
    }

    /**
     * Neither Retrofit callback handles the outcome on the calling thread: each passes it, with
     * the wrapped callback from slotA, to slotB's c.execute inside a DispatchRunnable tagged 24
     * for failures and 23 for responses.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((retrofit2.l_2) this.slotB).c.execute(new DispatchRunnable(this, 24, (Callback) this.slotA, throwable));
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((retrofit2.l_2) this.slotB).c.execute(new DispatchRunnable(this, 23, (Callback) this.slotA, response));
    }

    /**
     * Runs the PendingTask built from both strings on the thread of the f_2 object in slotA. From
     * any other thread it is posted through that object's u; it runs inline when slotA is null or
     * the caller already is that object's s thread.
     */
    public synchronized void runOnUiThread(String str, String str2) {
        PendingTask task = new PendingTask(this, str, str2, 4, false);
        com.zk.adengine.lk_sdk.f_2 engine = (com.zk.adengine.lk_sdk.f_2) this.slotA;
        if (engine != null && Thread.currentThread() != engine.s) {
            engine.u.post(task);
        } else {
            task.run();
        }
    }

    /**
     * Passes the SQLiteDatabase in slotB and the task to the callback in slotA; nothing runs while
     * the callback is null, and the lock makes calls on one instance run one at a time.
     */
    public synchronized void notifyDatabase(DatabaseTask task) {
        DatabaseCallback callback = (DatabaseCallback) this.slotA;
        if (callback != null) {
            callback.run((SQLiteDatabase) this.slotB, task);
        }
    }

    /**
     * Takes a value starting from the tail end of the ring (head.prev), where newly added and
     * least recently fetched groups sit. It returns the last value of the first group that has
     * one, and unlinks each empty group it passes, removing it from the key map and calling
     * offer() on its key. It returns null when every group is empty or there are none.
     */
    public Object pollLruEntry() {
        GroupEntry head = (GroupEntry) this.slotA;
        GroupEntry entry = head.prev;
        while (!entry.equals(head)) {
            ArrayList values = entry.values;
            Object removed = null;
            int size = values != null ? values.size() : 0;
            if (size > 0) {
                removed = entry.values.remove(size - 1);
            }
            // A group with values stays linked; only empty groups are dropped.
            if (removed != null) {
                return removed;
            }
            // Splices the empty group out of the ring; entry.prev still points into the ring, so
            // the walk carries on from the predecessor.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            PoolKey key = entry.key;
            ((HashMap) this.slotB).remove(key);
            key.offer();
            entry = entry.prev;
        }
        return null;
    }

    /**
     * The first variable stored under a given e wins; a later one with the same e is ignored
     * rather than replacing it.
     */
    public synchronized void putVariable(com.zk.adengine.lk_variable.a_2 variable) {
        if (((HashMap) this.slotB).get(variable.e) == null) {
            ((HashMap) this.slotB).put(variable.e, variable);
        }
    }

    /**
     * Fetches a value for key. A missing group is created, the group is moved to the front just
     * after the head, and its last value is removed and returned, or null when it holds none. An
     * unknown key therefore leaves an empty group at the front.
     */
    public Object removeFromLruGroup(PoolKey key) {
        HashMap entries = (HashMap) this.slotB;
        GroupEntry entry = (GroupEntry) entries.get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            entries.put(key, entry);
        } else {
            // The map already holds an equal key, so the caller's duplicate is passed to offer()
            // and the stored one is kept.
            key.offer();
        }

        // Unlink the entry and put it right after the head
        GroupEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        GroupEntry head = (GroupEntry) this.slotA;
        // Placing fetched groups right after the head keeps them furthest from pollLruEntry, which
        // starts at head.prev.
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        int size;
        if (entry.values != null) {
            size = entry.values.size();
        } else {
            size = 0;
        }
        Object value;
        // Values come off the end of the list, so within a group the most recently added value is
        // returned first.
        if (size > 0) {
            value = entry.values.remove(size - 1);
        } else {
            value = null;
        }

        return value;
    }

    /**
     * Adds a value to key's group. A new group is linked just before the head, at the tail end
     * that pollLruEntry reads first, and it stays there until removeFromLruGroup fetches from it
     * and moves it to the front.
     */
    public void addToLruGroup(PoolKey key, Object value) {
        GroupEntry entry = (GroupEntry) ((HashMap) this.slotB).get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            entry.prev = entry;
            GroupEntry head = (GroupEntry) this.slotA;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((HashMap) this.slotB).put(key, entry);
        } else {
            // As in removeFromLruGroup, the duplicate key is handed to offer() when the group
            // already exists.
            key.offer();
        }
        // The value list is created lazily, so a group made by removeFromLruGroup has null values
        // until something is added.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Calls a() on each command in the slotB list whose b equals str, in list order; commands with
     * a null b never match.
     */
    public void runCommandsFor(String str) {
        Iterator it = ((ArrayList) this.slotB).iterator();
        while (it.hasNext()) {
            com.zk.adengine.lk_command.e_2 command = (com.zk.adengine.lk_command.e_2) it.next();
            if (command.b != null && command.b.equals(str)) {
                command.a();
            }
        }
    }

    /**
     * Locks the ArrayMap in slotB itself, so any reader of that map must synchronize on the same
     * object. The three classes together form the key, and a later list for the same triple
     * replaces the earlier one.
     */
    public void putConverterList(Class cls, Class cls2, Class cls3, List list) {
        ArrayMap arrayMap = (ArrayMap) this.slotB;
        synchronized (arrayMap) {
            ((ArrayMap) this.slotB).put(new MultiClassKey(cls, cls2, cls3), list);
        }
    }

    /**
     * Places a child within its line's crossSize along the horizontal axis. The child's alignSelf
     * wins unless it is -1, in which case the container's alignItems applies; left and right
     * arrive as the child's start position and are shifted by the chosen offset, while top and
     * bottom stay as given.
     */
    public void alignHorizontalChild(View view, FlexLine line, boolean isRtl, int left, int top, int right, int bottom) {
        FlexItemParams flexItemParams = (FlexItemParams) view.getLayoutParams();
        int alignItems = ((FlexContainer) this.slotA).getAlignItems();
        FlexLayoutParams params = (FlexLayoutParams) flexItemParams;
        int alignSelf = params.alignSelf;
        if (alignSelf != -1) {
            alignItems = alignSelf;
        }

        int crossSize = line.crossSize;
        switch (alignItems) {
            // Case 1 pushes the child to the far edge of the line, mirrored for RTL. With left 10,
            // right 40, crossSize 100, width 30 and rightMargin 5, the child moves by 100 - 30 - 5
            // = 65 and spans 75 to 105.
            case 1: {
                if (!isRtl) {
                    view.layout(left + crossSize - view.getMeasuredWidth() - params.rightMargin, top, right + crossSize - view.getMeasuredWidth() - params.rightMargin, bottom);
                    return;
                }

                view.layout(view.getMeasuredWidth() + (left - crossSize) + params.leftMargin, top, view.getMeasuredWidth() + (right - crossSize) + params.leftMargin, bottom);
                return;
            }
            case 2: {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Centres the child: offset is half the free space, adjusted by the margin
                // difference. crossSize 100, width 30 and zero margins give 35, and RTL shifts the
                // other way.
                int offset = (marginLayoutParams.getMarginStart() + (crossSize - view.getMeasuredWidth()) - marginLayoutParams.getMarginEnd()) / 2;
                if (!isRtl) {
                    view.layout(left + offset, top, right + offset, bottom);
                    return;
                }

                view.layout(left - offset, top, right - offset, bottom);
                return;
            }
            // Values 0, 3 and 4 only offset by the start margin here; value 3 uses baselines only
            // in alignVerticalChild.
            case 0:
            case 3:
            case 4: {
                if (!isRtl) {
                    int leftMargin = params.leftMargin;
                    view.layout(left + leftMargin, top, right + leftMargin, bottom);
                    return;
                }

                int rightMargin = params.rightMargin;
                view.layout(left - rightMargin, top, right - rightMargin, bottom);
                return;
            }
            // Any other value does not call layout at all.
            default: {
                return;
            }
        }
    }

    /**
     * Vertical counterpart of alignVerticalChild's horizontal twin: the same
     * alignSelf-over-alignItems rule applies, but flexWrap 2 mirrors each case, so offsets are
     * measured from the opposite side of the line.
     */
    public void alignVerticalChild(View view, FlexLine line, int left, int top, int right, int bottom) {
        FlexItemParams flexItemParams = (FlexItemParams) view.getLayoutParams();
        FlexContainer container = (FlexContainer) this.slotA;
        int alignItems = container.getAlignItems();
        FlexLayoutParams params = (FlexLayoutParams) flexItemParams;
        int alignSelf = params.alignSelf;
        if (alignSelf != -1) {
            alignItems = alignSelf;
        }

        int crossSize = line.crossSize;
        switch (alignItems) {
            case 1: {
                if (container.getFlexWrap() != 2) {
                    // End alignment: with top 0, crossSize 50, measured height 20 and bottomMargin
                    // 4, lineBottom is 50 and the child occupies 26 to 46.
                    int lineBottom = top + crossSize;
                    int childTop = lineBottom - view.getMeasuredHeight();
                    int bottomMargin = params.bottomMargin;
                    view.layout(left, childTop - bottomMargin, right, lineBottom - bottomMargin);
                    return;
                }

                view.layout(left, view.getMeasuredHeight() + (top - crossSize) + params.topMargin, right,
                        view.getMeasuredHeight() + (bottom - crossSize) + params.topMargin);
                return;
            }
            case 2: {
                // Centring uses the measured height, not bottom - top; crossSize 50, height 20 and
                // equal margins give an offset of 15.
                int offset = (crossSize - view.getMeasuredHeight() + params.topMargin - params.bottomMargin) / 2;
                if (container.getFlexWrap() != 2) {
                    int childTop = top + offset;
                    view.layout(left, childTop, right, view.getMeasuredHeight() + childTop);
                    return;
                }

                int childTop = top - offset;
                view.layout(left, childTop, right, view.getMeasuredHeight() + childTop);
                return;
            }
            case 3: {
                if (container.getFlexWrap() != 2) {
                    // Baseline: the child moves down until its baseline meets the line's
                    // maxBaseline, but never by less than its top margin. maxBaseline 30, child
                    // baseline 18 and topMargin 4 give a shift of 12.
                    int marginTop = Math.max(line.maxBaseline - view.getBaseline(), params.topMargin);
                    view.layout(left, top + marginTop, right, bottom + marginTop);
                    return;
                }

                // Under flexWrap 2 the distance is taken from the bottom, matching how
                // measureFlexItems records maxBaseline from the bottom in that mode.
                int descent = line.maxBaseline - view.getMeasuredHeight();
                int marginBottom = Math.max(view.getBaseline() + descent, params.bottomMargin);
                view.layout(left, top - marginBottom, right, bottom - marginBottom);
                return;
            }
            // 0 and 4 start at the line's leading edge plus the matching margin; items with 4 are
            // resized in stretchViews, not here.
            case 0:
            case 4: {
                if (container.getFlexWrap() != 2) {
                    int topMargin = params.topMargin;
                    view.layout(left, top + topMargin, right, bottom + topMargin);
                } else {
                    int bottomMargin = params.bottomMargin;
                    view.layout(left, top - bottomMargin, right, bottom - bottomMargin);
                }

                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Ends the listen session if one is running: marks the ListenAnimation released, sets stopped
     * while holding its own lock, resets the audio processor and clears slotA. With no animation
     * in slotA it does nothing, not even the reset.
     */
    public void stopSession() {
        synchronized (this) {
            ListenAnimation listen = (ListenAnimation) this.slotA;
            if (listen != null) {
                listen.released = true;
                ReentrantLock lock = listen.lock;
                lock.lock();

                try {
                    listen.stopped = true;
                } finally {
                    lock.unlock();
                }

                ((AudioProcessThread) this.slotB).processor.reset();
                this.slotA = null;
                return;
            }
        }
    }

    /**
     * Feeds each audio buffer to the processor in slotB and drives the animations from its flags.
     * While speaking, a ListenAnimation is started once and kept in slotA; once speaking and
     * finished are both set, listening ends and the captured speech is played back through a
     * TalkAnimation; when not speaking, any running listen animation is stopped and dropped.
     */
    public void updateSessionState(short[] samples) {
        AudioProcessThread.feed((AudioProcessThread) this.slotB, samples);
        if (((AudioProcessThread) this.slotB).processor.speaking) {
            synchronized (this) {
                // Only one listen animation runs at a time; later buffers during the same speech
                // reuse the one in slotA.
                if ((ListenAnimation) this.slotA == null) {
                    StateHolder listenHolder = SceneManager.getInstance().current.getSubState();
                    // Without a sub-state nothing starts and slotA stays null, so the next
                    // speaking buffer tries again.
                    if (listenHolder != null) {
                        GingerState state = listenHolder.state;
                        state.getClass();
                        AnimationTask animation = new ListenAnimation(state.getAnimationNames());
                        this.slotA = animation;
                        animation.play();
                    }
                }
            }
            if (((AudioProcessThread) this.slotB).processor.finished) {
                synchronized (this) {
                    // Stops the listen animation under its lock as stopSession does, but leaves
                    // released and the processor untouched.
                    ListenAnimation listen = (ListenAnimation) this.slotA;
                    if (listen != null) {
                        ReentrantLock lock = listen.lock;
                        lock.lock();

                        try {
                            listen.stopped = true;
                        } finally {
                            lock.unlock();
                        }

                        this.slotA = null;
                    }
                }
                SceneManager.getInstance().current.stopListening();
                // Prefers a talk animation built from the default state's names with the captured
                // speech; only without a default state does it play the scene's default action, if
                // there is one.
                StateHolder talkHolder = SceneManager.getInstance().current.getDefaultState();
                if (talkHolder != null) {
                    GingerState state = talkHolder.state;
                    state.getClass();
                    new TalkAnimation(state.getAnimationNames(), speechClip()).play();
                } else {
                    AnimationTask fallback = SceneManager.getInstance().current.getDefaultAction();
                    if (fallback != null) {
                        fallback.play();
                    }
                }
            }
        } else {
            // Silence stops the listen animation through its own stop() rather than the
            // lock-and-flag path used above.
            synchronized (this) {
                ListenAnimation listen = (ListenAnimation) this.slotA;
                if (listen != null) {
                    listen.stop();
                    this.slotA = null;
                }
            }
        }
    }

    /**
     * The finished speech, pitched, as the clip the talk animation plays back; null when the
     * processor holds none.
     */
    private PlainSoundClip speechClip() {
        AudioProcessThread thread = (AudioProcessThread) this.slotB;
        short[] samples;
        // takeSpeech runs while holding the processor's monitor, so it cannot interleave with
        // other code synchronized on that processor.
        synchronized (thread.processor) {
            samples = thread.processor.takeSpeech();
        }
        // A zero-length take counts as no speech.
        if (samples == null || samples.length == 0) {
            return null;
        }
        PlainSoundClip clip = new PlainSoundClip();
        clip.samples = samples;
        clip.sampleCount = samples.length;
        return clip;
    }

    /**
     * Builds the width spec for a child: padding, margins and the extra padding (the grow and
     * shrink passes pass the cross space used by earlier lines) are subtracted, then the size is
     * clamped into [minWidth, maxWidth] with the mode kept. A 500 EXACTLY spec, 20 padding, 10
     * margins and MATCH_PARENT give 470 EXACTLY, cut to 300 when maxWidth is 300.
     */
    public int resolveChildWidthSpec(int widthMeasureSpec, FlexItemParams flexItemParams, int padding) {
        FlexContainer container = (FlexContainer) this.slotA;
        int paddingLeft = container.getPaddingLeft();
        int paddings = container.getPaddingRight() + paddingLeft;
        FlexLayoutParams params = (FlexLayoutParams) flexItemParams;
        int childMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddings + params.leftMargin + params.rightMargin + padding, params.width);
        int size = View.MeasureSpec.getSize(childMeasureSpec);
        int maxWidth = params.maxWidth;
        // maxWidth is tested first; only a size within it is then raised to minWidth.
        if (size > maxWidth) {
            return View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(childMeasureSpec));
        }

        int minWidth = params.minWidth;
        if (size < minWidth) {
            return View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.getMode(childMeasureSpec));
        }

        return childMeasureSpec;
    }

    /**
     * Height counterpart of resolveChildWidthSpec, using top and bottom padding and margins and
     * clamping into [minHeight, maxHeight].
     */
    public int resolveChildHeightSpec(int heightMeasureSpec, FlexItemParams flexItemParams, int padding) {
        FlexContainer container = (FlexContainer) this.slotA;
        int paddingTop = container.getPaddingTop();
        int paddings = container.getPaddingBottom() + paddingTop;
        FlexLayoutParams params = (FlexLayoutParams) flexItemParams;
        int childMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, paddings + params.topMargin + params.bottomMargin + padding, params.height);
        int size = View.MeasureSpec.getSize(childMeasureSpec);
        int maxHeight = params.maxHeight;
        if (size > maxHeight) {
            return View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.getMode(childMeasureSpec));
        }

        int minHeight = params.minHeight;
        if (size < minHeight) {
            return View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.getMode(childMeasureSpec));
        }

        return childMeasureSpec;
    }

    /**
     * Compares each line's main size with the available size: a short line with a growable item is
     * grown, a long line with a shrinkable item is shrunk, and every other line is left alone.
     */
    public void measureFlexLines(int widthMeasureSpec, int heightMeasureSpec) {
        FlexContainer container = (FlexContainer) this.slotA;
        int flexItemCount = container.getFlexItemCount();
        // slotB holds one frozen flag per item for the grow and shrink passes. A null array gets
        // max(count, 10) slots, a short one is replaced by max(double its length, count), so 10
        // slots for 25 items become 25, and a reused one is cleared; fresh arrays already start
        // all false.
        boolean[] frozen = (boolean[]) this.slotB;
        if (frozen == null) {
            this.slotB = new boolean[Math.max(flexItemCount, 10)];
        } else if (frozen.length < flexItemCount) {
            this.slotB = new boolean[Math.max(frozen.length * 2, flexItemCount)];
        } else {
            Arrays.fill(frozen, false);
        }

        if (container.getFlexItemCount() > 0) {
            int flexDirection = container.getFlexDirection();
            int size;
            int paddingStart;
            int paddingEnd;
            switch (container.getFlexDirection()) {
                case 0:
                case 1: {
                    int mode = View.MeasureSpec.getMode(widthMeasureSpec);
                    size = View.MeasureSpec.getSize(widthMeasureSpec);
                    int largestMainSize = container.getLargestMainSize();
                    // For rows, a non-exact width is capped at min(largestMainSize, size); for
                    // columns, a non-exact height is replaced by the largest main size outright.
                    if (mode != View.MeasureSpec.EXACTLY) {
                        size = Math.min(largestMainSize, size);
                    }

                    paddingStart = container.getPaddingLeft();
                    paddingEnd = container.getPaddingRight();
                    break;
                }

                case 2:
                case 3: {
                    int mode = View.MeasureSpec.getMode(heightMeasureSpec);
                    size = View.MeasureSpec.getSize(heightMeasureSpec);
                    if (mode != View.MeasureSpec.EXACTLY) {
                        size = container.getLargestMainSize();
                    }
                    paddingStart = container.getPaddingTop();
                    paddingEnd = container.getPaddingBottom();
                    break;
                }

                default:
                    // Directions other than 0 to 3 are rejected.
                    throw new IllegalArgumentException(StringUtil.withNumber(flexDirection, "Invalid flex direction: "));
            }

            // Padding on both main-axis ends is passed down so the passes can rebuild each line's
            // mainSize from scratch.
            int paddingAlongMainAxis = paddingEnd + paddingStart;
            List<FlexLine> lines = container.getFlexLinesInternal();
            int numLines = lines.size();
            for (int index = 0; index < numLines; ++index) {
                FlexLine line = lines.get(index);
                int lineMainSize = line.mainSize;
                if (lineMainSize < size && line.anyItemsHaveFlexGrow) {
                    growFlexLine(widthMeasureSpec, heightMeasureSpec, line, size, paddingAlongMainAxis, false);
                } else if (lineMainSize > size && line.anyItemsHaveFlexShrink) {
                    shrinkFlexLine(widthMeasureSpec, heightMeasureSpec, line, size, paddingAlongMainAxis, false);
                }
            }
        }
    }

    /**
     * Spreads the free main space over the line in proportion to each item's flexGrow. With
     * maxMainSize 300, mainSize 200 and grow weights 1 and 3, unitSpace is 25, so two items 50
     * wide become 75 and 125. An item whose share passes its maximum is frozen at that maximum and
     * its weight is removed from totalFlexGrow, and the pass runs again so the others share the
     * rest.
     */
    public void growFlexLine(int widthMeasureSpec, int heightMeasureSpec, FlexLine line, int maxMainSize, int paddingAlongMainAxis, boolean calledRecursively) {
        float totalFlexGrow = line.totalFlexGrow;
        // Nothing grows without weight, and a line already past maxMainSize is left as it is.
        if (totalFlexGrow <= 0.0F) {
            return;
        }

        int sizeBeforeExpand = line.mainSize;
        if (maxMainSize < sizeBeforeExpand) {
            return;
        }

        float unitSpace = (maxMainSize - sizeBeforeExpand) / totalFlexGrow;
        // mainSize is rebuilt from padding and dividers, and the loop adds back each item's final
        // size plus margins.
        line.mainSize = paddingAlongMainAxis + line.dividerLengthInMainSize;
        if (!calledRecursively) {
            // Only the top-level call resets crossSize, so a repeated pass keeps the largest cross
            // size already found.
            line.crossSize = Integer.MIN_VALUE;
        }

        boolean needsReexpand = false;
        int largestCrossSize = 0;
        float accumulatedRoundError = 0.0F;
        for (int i = 0; i < line.itemCount; ++i) {
            int childIndex = line.firstIndex + i;
            FlexContainer container = (FlexContainer) this.slotA;
            View view = container.getReorderedChildAt(childIndex);
            if (view == null || view.getVisibility() == View.GONE) {
                continue;
            }

            FlexItemParams layoutParams = (FlexItemParams) view.getLayoutParams();
            int flexDirection = container.getFlexDirection();
            // Directions other than 0 and 1 treat height as the main size; the row branch below
            // mirrors this with width.
            if (flexDirection != 0 && flexDirection != 1) {
                int measuredHeight = view.getMeasuredHeight();
                int measuredWidth = view.getMeasuredWidth();
                // Frozen items keep their measured size but still count toward mainSize and the
                // cross size.
                if (!((boolean[]) this.slotB)[childIndex]) {
                    FlexLayoutParams params = (FlexLayoutParams) layoutParams;
                    float flexGrow = params.flexGrow;
                    if (flexGrow > 0.0F) {
                        float rawCalculated = flexGrow * unitSpace + measuredHeight;
                        // The last item absorbs the leftover rounding error: three items each due
                        // 33.4 round to 33 and 33, then 33.4 + 0.8 = 34.2 rounds to 34.
                        if (i == line.itemCount - 1) {
                            rawCalculated += accumulatedRoundError;
                            accumulatedRoundError = 0.0F;
                        }

                        int newHeight = Math.round(rawCalculated);
                        int maxHeight = params.maxHeight;
                        if (newHeight > maxHeight) {
                            ((boolean[]) this.slotB)[childIndex] = true;
                            line.totalFlexGrow -= params.flexGrow;
                            newHeight = maxHeight;
                            needsReexpand = true;
                        } else {
                            // The rounding error is carried between items; once it passes a whole
                            // pixel, the current item takes that pixel and the error drops by one.
                            accumulatedRoundError = rawCalculated - newHeight + accumulatedRoundError;
                            double error = accumulatedRoundError;
                            if (error > 1.0) {
                                newHeight++;
                                accumulatedRoundError = (float) (error - 1.0);
                            } else if (error < -1.0) {
                                newHeight--;
                                accumulatedRoundError = (float) (error + 1.0);
                            }
                        }

                        // Measured at the exact new height; the other axis is resolved with
                        // sumCrossSizeBefore as extra padding, so its room shrinks by what earlier
                        // lines use.
                        view.measure(resolveChildWidthSpec(widthMeasureSpec, layoutParams, line.sumCrossSizeBefore),
                                View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY));
                        measuredWidth = view.getMeasuredWidth();
                        measuredHeight = view.getMeasuredHeight();
                    }
                }

                ViewGroup.MarginLayoutParams margins = (FlexLayoutParams) layoutParams;
                // The cross size includes margins, and the line keeps the largest seen.
                largestCrossSize = Math.max(largestCrossSize, measuredWidth + margins.leftMargin + margins.rightMargin);
                line.mainSize = measuredHeight + margins.topMargin + margins.bottomMargin + line.mainSize;
            } else {
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                if (!((boolean[]) this.slotB)[childIndex]) {
                    FlexLayoutParams params = (FlexLayoutParams) layoutParams;
                    float flexGrow = params.flexGrow;
                    if (flexGrow > 0.0F) {
                        float rawCalculated = flexGrow * unitSpace + measuredWidth;
                        if (i == line.itemCount - 1) {
                            rawCalculated += accumulatedRoundError;
                            accumulatedRoundError = 0.0F;
                        }

                        int newWidth = Math.round(rawCalculated);
                        int maxWidth = params.maxWidth;
                        if (newWidth > maxWidth) {
                            ((boolean[]) this.slotB)[childIndex] = true;
                            line.totalFlexGrow -= params.flexGrow;
                            needsReexpand = true;
                            newWidth = maxWidth;
                        } else {
                            accumulatedRoundError = rawCalculated - newWidth + accumulatedRoundError;
                            double error = accumulatedRoundError;
                            if (error > 1.0) {
                                newWidth++;
                                accumulatedRoundError = (float) (error - 1.0);
                            } else if (error < -1.0) {
                                newWidth--;
                                accumulatedRoundError = (float) (error + 1.0);
                            }
                        }

                        int heightSpec = resolveChildHeightSpec(heightMeasureSpec, layoutParams, line.sumCrossSizeBefore);
                        view.measure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), heightSpec);
                        measuredWidth = view.getMeasuredWidth();
                        measuredHeight = view.getMeasuredHeight();
                    }
                }

                ViewGroup.MarginLayoutParams margins = (FlexLayoutParams) layoutParams;
                largestCrossSize = Math.max(largestCrossSize, measuredHeight + margins.topMargin + margins.bottomMargin);
                line.mainSize = measuredWidth + margins.leftMargin + margins.rightMargin + line.mainSize;
            }
            line.crossSize = Math.max(line.crossSize, largestCrossSize);
        }

        // Repeats only when an item froze and the total changed; an unchanged mainSize stops the
        // recursion even if something froze.
        if (needsReexpand && sizeBeforeExpand != line.mainSize) {
            growFlexLine(widthMeasureSpec, heightMeasureSpec, line, maxMainSize, paddingAlongMainAxis, true);
        }
    }

    /**
     * Mirror of growFlexLine for lines that are too long: each item loses flexShrink times
     * unitShrink. With mainSize 400, maxMainSize 300 and weights 1 and 1, unitShrink is 50, so
     * widths 200 and 180 become 150 and 130. Items that would fall below their minimum are frozen
     * there, and the pass repeats.
     */
    public void shrinkFlexLine(int widthMeasureSpec, int heightMeasureSpec, FlexLine line, int maxMainSize, int paddingAlongMainAxis, boolean calledRecursively) {
        int sizeBeforeShrink = line.mainSize;
        float totalFlexShrink = line.totalFlexShrink;
        if (totalFlexShrink <= 0.0F) {
            return;
        }

        if (maxMainSize > sizeBeforeShrink) {
            return;
        }

        float unitShrink = (sizeBeforeShrink - maxMainSize) / totalFlexShrink;
        line.mainSize = paddingAlongMainAxis + line.dividerLengthInMainSize;
        if (!calledRecursively) {
            line.crossSize = Integer.MIN_VALUE;
        }

        boolean needsReshrink = false;
        int largestCrossSize = 0;
        float accumulatedRoundError = 0.0F;
        for (int i = 0; i < line.itemCount; ++i) {
            int childIndex = line.firstIndex + i;
            FlexContainer container = (FlexContainer) this.slotA;
            View view = container.getReorderedChildAt(childIndex);
            if (view == null || view.getVisibility() == View.GONE) {
                continue;
            }

            FlexItemParams layoutParams = (FlexItemParams) view.getLayoutParams();
            int flexDirection = container.getFlexDirection();
            if (flexDirection != 0 && flexDirection != 1) {
                int measuredHeight = view.getMeasuredHeight();
                int measuredWidth = view.getMeasuredWidth();
                if (!((boolean[]) this.slotB)[childIndex]) {
                    FlexLayoutParams params = (FlexLayoutParams) layoutParams;
                    float flexShrink = params.flexShrink;
                    if (flexShrink > 0.0F) {
                        float rawCalculated = measuredHeight - flexShrink * unitShrink;
                        if (i == line.itemCount - 1) {
                            rawCalculated += accumulatedRoundError;
                            accumulatedRoundError = 0.0F;
                        }

                        int newHeight = Math.round(rawCalculated);
                        int minHeight = params.minHeight;
                        if (newHeight < minHeight) {
                            ((boolean[]) this.slotB)[childIndex] = true;
                            line.totalFlexShrink -= params.flexShrink;
                            newHeight = minHeight;
                            needsReshrink = true;
                        } else {
                            // Same carried-error rounding as growFlexLine, adjusting by whole
                            // pixels.
                            accumulatedRoundError = rawCalculated - newHeight + accumulatedRoundError;
                            double error = accumulatedRoundError;
                            if (error > 1.0) {
                                newHeight++;
                                accumulatedRoundError -= 1.0F;
                            } else if (error < -1.0) {
                                newHeight--;
                                accumulatedRoundError += 1.0F;
                            }
                        }

                        view.measure(resolveChildWidthSpec(widthMeasureSpec, layoutParams, line.sumCrossSizeBefore),
                                View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY));
                        measuredWidth = view.getMeasuredWidth();
                        measuredHeight = view.getMeasuredHeight();
                    }
                }

                ViewGroup.MarginLayoutParams margins = (FlexLayoutParams) layoutParams;
                largestCrossSize = Math.max(largestCrossSize, measuredWidth + margins.leftMargin + margins.rightMargin);
                line.mainSize = measuredHeight + margins.topMargin + margins.bottomMargin + line.mainSize;
            } else {
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                if (!((boolean[]) this.slotB)[childIndex]) {
                    FlexLayoutParams params = (FlexLayoutParams) layoutParams;
                    float flexShrink = params.flexShrink;
                    if (flexShrink > 0.0F) {
                        float rawCalculated = measuredWidth - flexShrink * unitShrink;
                        if (i == line.itemCount - 1) {
                            rawCalculated += accumulatedRoundError;
                            accumulatedRoundError = 0.0F;
                        }

                        int newWidth = Math.round(rawCalculated);
                        int minWidth = params.minWidth;
                        if (newWidth < minWidth) {
                            ((boolean[]) this.slotB)[childIndex] = true;
                            line.totalFlexShrink -= params.flexShrink;
                            needsReshrink = true;
                            newWidth = minWidth;
                        } else {
                            accumulatedRoundError = rawCalculated - newWidth + accumulatedRoundError;
                            double error = accumulatedRoundError;
                            if (error > 1.0) {
                                newWidth++;
                                accumulatedRoundError -= 1.0F;
                            } else if (error < -1.0) {
                                newWidth--;
                                accumulatedRoundError += 1.0F;
                            }
                        }

                        int heightSpec = resolveChildHeightSpec(heightMeasureSpec, layoutParams, line.sumCrossSizeBefore);
                        view.measure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), heightSpec);
                        measuredWidth = view.getMeasuredWidth();
                        measuredHeight = view.getMeasuredHeight();
                    }
                }

                ViewGroup.MarginLayoutParams margins = (FlexLayoutParams) layoutParams;
                largestCrossSize = Math.max(largestCrossSize, measuredHeight + margins.topMargin + margins.bottomMargin);
                line.mainSize = measuredWidth + margins.leftMargin + margins.rightMargin + line.mainSize;
            }
            line.crossSize = Math.max(line.crossSize, largestCrossSize);
        }

        // Same stopping rule as growFlexLine.
        if (needsReshrink && sizeBeforeShrink != line.mainSize) {
            shrinkFlexLine(widthMeasureSpec, heightMeasureSpec, line, maxMainSize, paddingAlongMainAxis, true);
        }
    }

    /**
     * Re-measures a child at exact size only when a dimension falls outside its min/max range; a
     * child measured 20 wide with minWidth 40 is measured again at 40 with its current height.
     * Children within range are left untouched.
     */
    public void clampChildMeasure(View view) {
        FlexItemParams layoutParams = (FlexItemParams) view.getLayoutParams();
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        FlexLayoutParams params = (FlexLayoutParams) layoutParams;
        boolean widthChanged = true;
        if (measuredWidth < params.minWidth) {
            measuredWidth = params.minWidth;
        } else if (measuredWidth > params.maxWidth) {
            measuredWidth = params.maxWidth;
        } else {
            widthChanged = false;
        }

        boolean needsMeasure = true;
        if (measuredHeight < params.minHeight) {
            measuredHeight = params.minHeight;
        } else if (measuredHeight > params.maxHeight) {
            measuredHeight = params.maxHeight;
        } else {
            // With the height in range, the child is re-measured only if the width changed.
            needsMeasure = widthChanged;
        }

        if (needsMeasure) {
            view.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
        }
    }

    /**
     * Stretches the width to the line's cross size minus horizontal margins, clamped into
     * [minWidth, maxWidth], keeping the measured height; crossSize 120 with margins of 10 and 10
     * and maxWidth 90 gives 90.
     */
    public void stretchMainSize(View view, int crossSize) {
        FlexLayoutParams params = (FlexLayoutParams) view.getLayoutParams();
        int newWidth = Math.min(Math.max(crossSize - params.leftMargin - params.rightMargin, params.minWidth), params.maxWidth);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        view.measure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), heightSpec);
    }

    /**
     * Height counterpart: the height becomes crossSize minus the vertical margins, clamped, with
     * the width kept.
     */
    public void stretchCrossSize(View view, int crossSize) {
        FlexLayoutParams params = (FlexLayoutParams) view.getLayoutParams();
        int newHeight = Math.min(Math.max(crossSize - params.topMargin - params.bottomMargin, params.minHeight), params.maxHeight);
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY));
    }

    /**
     * Closes a line: records the cross space taken by earlier lines, then, when bit 4 of the
     * main-axis divider flags is set, counts the end divider into mainSize and
     * dividerLengthInMainSize before appending the line.
     */
    public void addFlexLine(List list, FlexLine line, int viewIndex, int usedCrossSize) {
        line.sumCrossSizeBefore = usedCrossSize;
        FlexContainer container = (FlexContainer) this.slotA;
        if (container.isMainAxisHorizontal()) {
            if ((container.showDividerVertical & 4) > 0) {
                int dividerWidth = container.dividerVerticalWidth;
                line.mainSize += dividerWidth;
                line.dividerLengthInMainSize += dividerWidth;
            }
        } else if ((container.showDividerHorizontal & 4) > 0) {
            int dividerHeight = container.dividerHorizontalHeight;
            line.mainSize += dividerHeight;
            line.dividerLengthInMainSize += dividerHeight;
        }

        list.add(line);
    }

    /**
     * Measures every child and packs them greedily into lines. A new line starts when a child does
     * not fit the remaining main size or has wrapBefore set, and never when wrapping is off. Gone
     * children count toward the line's itemCount and skippedCount but take no space; null children
     * count toward neither.
     */
    public void measureFlexItems(FlexLinesResult result, int mainMeasureSpec, int crossMeasureSpec) {
        FlexContainer container = (FlexContainer) this.slotA;
        boolean horizontal = container.isMainAxisHorizontal();
        int mainMode = View.MeasureSpec.getMode(mainMeasureSpec);
        int mainSize = View.MeasureSpec.getSize(mainMeasureSpec);
        List list = new ArrayList();
        result.flexLines = list;
        int mainPaddingStart = horizontal ? container.getPaddingStart() : container.getPaddingTop();
        int mainPaddingEnd = horizontal ? container.getPaddingEnd() : container.getPaddingBottom();
        int crossPaddingStart = horizontal ? container.getPaddingTop() : container.getPaddingStart();
        int crossPaddingEnd = horizontal ? container.getPaddingBottom() : container.getPaddingEnd();
        FlexLine line = new FlexLine();
        line.firstIndex = 0;
        int mainPadding = mainPaddingStart + mainPaddingEnd;
        line.mainSize = mainPadding;
        int itemCount = container.getFlexItemCount();
        int childState = 0;
        int sumCrossSize = 0;
        int indexInLine = 0;
        int largestSizeInCross = Integer.MIN_VALUE;

        for (int index = 0; index < itemCount; index++) {
            View view = container.getReorderedChildAt(index);
            if (view == null) {
                // The last child closes the open line only if the line holds a visible item; a
                // line of only gone children is dropped.
                if (index == itemCount - 1 && line.getItemCountNotGone() != 0) {
                    addFlexLine(list, line, index, sumCrossSize);
                }
            } else if (view.getVisibility() == View.GONE) {
                line.skippedCount++;
                line.itemCount++;
                if (index == itemCount - 1 && line.getItemCountNotGone() != 0) {
                    addFlexLine(list, line, index, sumCrossSize);
                }
            } else {
                if (view instanceof CompoundButton) {
                    // Compound buttons are never smaller than their button drawable
                    CompoundButton button = (CompoundButton) view;
                    FlexLayoutParams buttonParams = (FlexLayoutParams) button.getLayoutParams();
                    int minWidth = buttonParams.minWidth;
                    int minHeight = buttonParams.minHeight;
                    Drawable buttonDrawable = button.getButtonDrawable();
                    int drawableMinWidth = buttonDrawable == null ? 0 : buttonDrawable.getMinimumWidth();
                    int drawableMinHeight = buttonDrawable == null ? 0 : buttonDrawable.getMinimumHeight();
                    // -1 means unset and is replaced by the drawable's minimum; the result is
                    // written back into the params, so it persists for later passes.
                    if (minWidth == -1) {
                        minWidth = drawableMinWidth;
                    }
                    buttonParams.minWidth = minWidth;
                    if (minHeight == -1) {
                        minHeight = drawableMinHeight;
                    }
                    buttonParams.minHeight = minHeight;
                }

                FlexItemParams layoutParams = (FlexItemParams) view.getLayoutParams();
                FlexLayoutParams params = (FlexLayoutParams) layoutParams;
                // Items that stretch themselves are remembered so stretchViews can stretch them
                // even when the container's alignItems is something else.
                if (params.alignSelf == 4) {
                    line.items.add(Integer.valueOf(index));
                }

                int childMainSize = horizontal ? params.width : params.height;
                float flexBasisPercent = params.flexBasisPercent;
                // A basis percentage applies only under an exact main size: 0.25 of 400 gives 100.
                if (flexBasisPercent != -1.0F && mainMode == View.MeasureSpec.EXACTLY) {
                    childMainSize = Math.round(mainSize * flexBasisPercent);
                }

                int childMeasureSpec;
                if (horizontal) {
                    // sumCrossSize is subtracted as extra cross-axis padding, so each later line
                    // gets less cross room.
                    childMeasureSpec = ViewGroup.getChildMeasureSpec(mainMeasureSpec,
                            params.rightMargin + params.leftMargin + mainPadding, childMainSize);
                    view.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(crossMeasureSpec,
                            params.bottomMargin + params.topMargin + (crossPaddingStart + crossPaddingEnd) + sumCrossSize,
                            params.height));
                } else {
                    int crossChildSpec = ViewGroup.getChildMeasureSpec(crossMeasureSpec,
                            params.rightMargin + params.leftMargin + (crossPaddingStart + crossPaddingEnd) + sumCrossSize,
                            params.width);
                    childMeasureSpec = ViewGroup.getChildMeasureSpec(mainMeasureSpec,
                            params.bottomMargin + params.topMargin + mainPadding, childMainSize);
                    view.measure(crossChildSpec, childMeasureSpec);
                }

                clampChildMeasure(view);
                childState = View.combineMeasuredStates(childState, view.getMeasuredState());
                int lineMainSize = line.mainSize;
                int childMainWithMargins = (horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight())
                        + (horizontal ? params.leftMargin : params.topMargin)
                        + (horizontal ? params.rightMargin : params.bottomMargin);
                int lineCount = list.size();
                wrap: {
                    // With flexWrap 0, every child joins the current line.
                    if (container.getFlexWrap() != 0) {
                        // wrapBefore skips the fit test and forces a new line.
                        if (!params.wrapBefore) {
                            // Mode 0 is UNSPECIFIED: with no main-size limit, nothing wraps.
                            if (mainMode == 0) {
                                line.itemCount++;
                                indexInLine++;
                                break wrap;
                            }
                            int maxLine = container.getMaxLine();
                            // Once the line limit is reached, the last allowed line takes every
                            // remaining child; with maxLine 2 and one line already closed,
                            // lineCount + 1 is 2, so the child stays.
                            if (maxLine != -1 && maxLine <= lineCount + 1) {
                                line.itemCount++;
                                indexInLine++;
                                break wrap;
                            }
                            int dividerLength;
                            // The fit test reserves room for a divider before this child and for
                            // the end divider.
                            if (container.isMainAxisHorizontal()) {
                                dividerLength = container.hasDividerBefore(index, indexInLine) ? container.dividerVerticalWidth : 0;
                                if ((container.showDividerVertical & 4) > 0) {
                                    dividerLength += container.dividerVerticalWidth;
                                }
                            } else {
                                dividerLength = container.hasDividerBefore(index, indexInLine) ? container.dividerHorizontalHeight : 0;
                                if ((container.showDividerHorizontal & 4) > 0) {
                                    dividerLength += container.dividerHorizontalHeight;
                                }
                            }
                            if (dividerLength > 0) {
                                childMainWithMargins += dividerLength;
                            }
                            // The child fits while the line plus the child stays within mainSize;
                            // with mainSize 300, a line at 250 and a child of 60, the total of 310
                            // does not fit and the child wraps.
                            if (mainSize >= lineMainSize + childMainWithMargins) {
                                line.itemCount++;
                                indexInLine++;
                                break wrap;
                            }
                        }

                        // Start a new line with this child
                        if (line.getItemCountNotGone() > 0) {
                            // The current line is closed only if it has a visible item, so
                            // wrapBefore on the first child does not emit an empty line;
                            // sumCrossSize then grows by the closed line's cross size.
                            addFlexLine(list, line, index > 0 ? index - 1 : 0, sumCrossSize);
                            sumCrossSize += line.crossSize;
                        }
                        if (horizontal) {
                            // MATCH_PARENT children are measured again on the cross axis because
                            // sumCrossSize just grew and the earlier measure used the old value.
                            if (params.height == -1) {
                                int paddingTop = container.getPaddingTop();
                                view.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(crossMeasureSpec,
                                        container.getPaddingBottom() + paddingTop + params.topMargin + params.bottomMargin + sumCrossSize,
                                        params.height));
                                clampChildMeasure(view);
                            }
                        } else if (params.width == -1) {
                            int paddingLeft = container.getPaddingLeft();
                            view.measure(ViewGroup.getChildMeasureSpec(crossMeasureSpec,
                                    container.getPaddingRight() + paddingLeft + params.leftMargin + params.rightMargin + sumCrossSize,
                                    params.width), childMeasureSpec);
                            clampChildMeasure(view);
                        }
                        // The new line starts with this child, whose size is added just below.
                        line = new FlexLine();
                        line.itemCount = 1;
                        line.mainSize = mainPadding;
                        line.firstIndex = index;
                        indexInLine = 0;
                        largestSizeInCross = Integer.MIN_VALUE;
                    } else {
                        line.itemCount++;
                        indexInLine++;
                    }
                }

                // Line totals that measureFlexLines, growFlexLine and shrinkFlexLine read later.
                line.anyItemsHaveFlexGrow = params.flexGrow != 0.0F | line.anyItemsHaveFlexGrow;
                line.anyItemsHaveFlexShrink |= params.flexShrink != 0.0F;
                int currentMainSize = line.mainSize;
                int measuredMain = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
                int startMargin = horizontal ? params.leftMargin : params.topMargin;
                line.mainSize = (horizontal ? params.rightMargin : params.bottomMargin) + startMargin + measuredMain + currentMainSize;
                line.totalFlexGrow += params.flexGrow;
                line.totalFlexShrink += params.flexShrink;
                // Adds the divider shown before this child, if any.
                if (container.hasDividerBefore(index, indexInLine)) {
                    if (container.isMainAxisHorizontal()) {
                        int dividerWidth = container.dividerVerticalWidth;
                        line.mainSize += dividerWidth;
                        line.dividerLengthInMainSize += dividerWidth;
                    } else {
                        int dividerHeight = container.dividerHorizontalHeight;
                        line.mainSize += dividerHeight;
                        line.dividerLengthInMainSize += dividerHeight;
                    }
                }

                int measuredCross = horizontal ? view.getMeasuredHeight() : view.getMeasuredWidth();
                int crossWithStartMargin = (horizontal ? params.topMargin : params.leftMargin) + measuredCross;
                largestSizeInCross = Math.max(largestSizeInCross,
                        (horizontal ? params.bottomMargin : params.rightMargin) + crossWithStartMargin);
                line.crossSize = Math.max(line.crossSize, largestSizeInCross);
                // Baselines are tracked only for a horizontal main axis; under flexWrap 2 the
                // distance is measured from the child's bottom, as alignVerticalChild expects.
                if (horizontal) {
                    if (container.getFlexWrap() != 2) {
                        line.maxBaseline = Math.max(line.maxBaseline, view.getBaseline() + params.topMargin);
                    } else {
                        line.maxBaseline = Math.max(line.maxBaseline, view.getMeasuredHeight() - view.getBaseline() + params.bottomMargin);
                    }
                }

                if (index == itemCount - 1 && line.getItemCountNotGone() != 0) {
                    addFlexLine(list, line, index, sumCrossSize);
                    sumCrossSize += line.crossSize;
                }

                if (sumCrossSize > Integer.MAX_VALUE) {
                    break;
                }
            }
        }

        // The merged measured states let the container report, for example, a child that wanted
        // more room than it was given.
        result.childState = childState;
    }

    /**
     * With an exact cross-axis spec, fits the lines to the container's cross size; any other mode
     * leaves the lines as measured. A single line takes the whole cross size minus padding. Two or
     * more are handled by alignContent, either by inserting spacer FlexLines whose crossSize is
     * the gap or, for 5, by enlarging every line.
     */
    public void determineCrossSize(int widthMeasureSpec, int heightMeasureSpec, int paddingAlongCrossAxis) {
        FlexContainer container = (FlexContainer) this.slotA;
        int flexDirection = container.getFlexDirection();
        int mode;
        int size;
        // Rows read the cross size from the height spec and columns from the width spec.
        if (flexDirection != 0 && flexDirection != 1) {
            if (flexDirection != 2 && flexDirection != 3) {
                throw new IllegalArgumentException(StringUtil.withNumber(flexDirection, "Invalid flex direction: "));
            }
            mode = View.MeasureSpec.getMode(widthMeasureSpec);
            size = View.MeasureSpec.getSize(widthMeasureSpec);
        } else {
            mode = View.MeasureSpec.getMode(heightMeasureSpec);
            size = View.MeasureSpec.getSize(heightMeasureSpec);
        }

        List<FlexLine> lines = container.getFlexLinesInternal();
        if (mode != View.MeasureSpec.EXACTLY) {
            return;
        }

        // totalCrossSize includes the padding, so size - totalCrossSize is the free space between
        // the lines.
        int totalCrossSize = container.getSumOfCrossSize() + paddingAlongCrossAxis;
        if (lines.size() == 1) {
            lines.get(0).crossSize = size - paddingAlongCrossAxis;
        } else if (lines.size() >= 2) {
            int alignContent = container.getAlignContent();
            // alignContent 1 inserts one spacer before every line, pushing them all to the far
            // side; it edits the live list rather than replacing it, and the spacer is negative
            // when the lines overflow.
            if (alignContent == 1) {
                FlexLine spacer = new FlexLine();
                spacer.crossSize = size - totalCrossSize;
                lines.add(0, spacer);
            } else if (alignContent == 2) {
                container.setFlexLines(centerLines(size, totalCrossSize, lines));
            } else if (alignContent == 3) {
                // Space-between runs only when there is free room; otherwise the lines stay as
                // they are. With size 500, lines totalling 380 and 3 lines, each of the 2 gaps
                // gets 60.
                if (totalCrossSize < size) {
                    float spaceBetween = (float) (size - totalCrossSize) / (lines.size() - 1);
                    ArrayList<FlexLine> newLines = new ArrayList<>();
                    float accumulatedError = 0.0F;
                    int count = lines.size();
                    for (int index = 0; index < count; index++) {
                        newLines.add(lines.get(index));
                        if (index != lines.size() - 1) {
                            FlexLine spacer = new FlexLine();
                            // The last gap absorbs the carried rounding error: with 4 lines and
                            // 100 free pixels, the gaps of 33.33 come out 33, 33 and 34.
                            if (index == lines.size() - 2) {
                                spacer.crossSize = Math.round(accumulatedError + spaceBetween);
                                accumulatedError = 0.0F;
                            } else {
                                spacer.crossSize = Math.round(spaceBetween);
                            }
                            int spacerSize = spacer.crossSize;
                            accumulatedError = spaceBetween - spacerSize + accumulatedError;
                            if (accumulatedError > 1.0F) {
                                spacerSize++;
                                spacer.crossSize = spacerSize;
                                accumulatedError -= 1.0F;
                            } else if (accumulatedError < -1.0F) {
                                spacerSize--;
                                spacer.crossSize = spacerSize;
                                accumulatedError += 1.0F;
                            }
                            newLines.add(spacer);
                        }
                    }
                    container.setFlexLines(newLines);
                }
            } else if (alignContent == 4) {
                // Space-around falls back to centring when the lines fill or overflow the cross
                // size.
                if (totalCrossSize >= size) {
                    container.setFlexLines(centerLines(size, totalCrossSize, lines));
                } else {
                    // Each line gets one spacer before and one after, so the gap between lines is
                    // twice the edge gap: 120 free pixels over 3 lines give 20 at each edge and 40
                    // between lines. The same spacer object is added every time, and the integer
                    // division drops any remainder.
                    int spaceAround = (size - totalCrossSize) / (lines.size() * 2);
                    ArrayList<FlexLine> newLines = new ArrayList<>();
                    FlexLine spacer = new FlexLine();
                    spacer.crossSize = spaceAround;
                    for (FlexLine existing : lines) {
                        newLines.add(spacer);
                        newLines.add(existing);
                        newLines.add(spacer);
                    }
                    container.setFlexLines(newLines);
                }
            } else if (alignContent == 5 && totalCrossSize < size) {
                // Stretch shares the free room equally with carried rounding, so 100 pixels over 3
                // lines add 33, 33 and 34.
                float extraPerLine = (float) (size - totalCrossSize) / lines.size();
                int count = lines.size();
                float accumulatedError = 0.0F;
                for (int index = 0; index < count; index++) {
                    FlexLine current = lines.get(index);
                    float newSize = current.crossSize + extraPerLine;
                    if (index == lines.size() - 1) {
                        newSize += accumulatedError;
                        accumulatedError = 0.0F;
                    }
                    int rounded = Math.round(newSize);
                    accumulatedError = newSize - rounded + accumulatedError;
                    if (accumulatedError > 1.0F) {
                        rounded++;
                        accumulatedError -= 1.0F;
                    } else if (accumulatedError < -1.0F) {
                        rounded--;
                        accumulatedError += 1.0F;
                    }
                    current.crossSize = rounded;
                }
            }
        }
    }

    // Puts a spacer line holding half the free cross space before the first and after the last line
    public static ArrayList centerLines(int size, int totalCrossSize, List lines) {
        // Integer halving drops an odd pixel; when the lines overflow, the value is negative and
        // shifts them back equally. The same spacer object opens and closes the list, and an empty
        // list gets no spacers.
        int spaceAboveAndBelow = (size - totalCrossSize) / 2;
        ArrayList newLines = new ArrayList();
        FlexLine spacer = new FlexLine();
        spacer.crossSize = spaceAboveAndBelow;
        int count = lines.size();
        for (int index = 0; index < count; index++) {
            if (index == 0) {
                newLines.add(spacer);
            }
            newLines.add((FlexLine) lines.get(index));
            if (index == lines.size() - 1) {
                newLines.add(spacer);
            }
        }
        return newLines;
    }

    /**
     * Stretches children to their line's cross size. When the container's alignItems is 4, each
     * visible child whose alignSelf is unset or 4 is stretched; otherwise only the children that
     * measureFlexItems recorded in each line's items list are. Columns stretch widths through
     * stretchMainSize, and rows stretch heights through stretchCrossSize.
     */
    public void stretchViews() {
        FlexContainer container = (FlexContainer) this.slotA;
        if (container.getFlexItemCount() <= 0) {
            return;
        }
        int flexDirection = container.getFlexDirection();
        if (container.getAlignItems() == 4) {
            List<FlexLine> lines = container.getFlexLinesInternal();
            int lineCount = lines.size();
            for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                FlexLine line = lines.get(lineIndex);
                int itemCount = line.itemCount;
                for (int position = 0; position < itemCount; position++) {
                    int viewIndex = line.firstIndex + position;
                    if (position < container.getFlexItemCount()) {
                        View view = container.getReorderedChildAt(viewIndex);
                        if (view != null && view.getVisibility() != View.GONE) {
                            int alignSelf = ((FlexLayoutParams) view.getLayoutParams()).alignSelf;
                            if (alignSelf == -1 || alignSelf == 4) {
                                if (flexDirection != 0 && flexDirection != 1) {
                                    if (flexDirection != 2 && flexDirection != 3) {
                                        throw new IllegalArgumentException(StringUtil.withNumber(flexDirection,
                                                "Invalid flex direction: "));
                                    }
                                    stretchMainSize(view, line.crossSize);
                                } else {
                                    stretchCrossSize(view, line.crossSize);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Outside container-wide stretching, only the indices recorded for alignSelf 4 are
            // visited.
            for (FlexLine line : container.getFlexLinesInternal()) {
                for (Integer viewIndex : (ArrayList<Integer>) line.items) {
                    View view = container.getReorderedChildAt(viewIndex);
                    if (flexDirection != 0 && flexDirection != 1) {
                        if (flexDirection != 2 && flexDirection != 3) {
                            throw new IllegalArgumentException(StringUtil.withNumber(flexDirection, "Invalid flex direction: "));
                        }
                        stretchMainSize(view, line.crossSize);
                        continue;
                    }
                    stretchCrossSize(view, line.crossSize);
                }
            }
        }
    }

    /**
     * Sorts the order entries by their natural ordering, then lists their original indices in that
     * order and records each index's order value in orderCache, which is cleared first. Slots past
     * the number of entries stay 0.
     */
    public static int[] createReorderedIndices(int childCount, ArrayList orders, SparseIntArray orderCache) {
        Collections.sort(orders);
        orderCache.clear();
        int[] reorderedIndices = new int[childCount];
        int position = 0;
        for (FlexOrderComparator item : (ArrayList<FlexOrderComparator>) orders) {
            reorderedIndices[position] = item.index;
            orderCache.append(item.index, item.order);
            position++;
        }
        return reorderedIndices;
    }

    /**
     * Parses exactly 16 hex digits into a long, or returns null for any other length or a bad
     * digit. The top two digits are parsed apart and shifted left 56 bits, so values with the
     * highest bit set, such as ff00000000000001, still parse even though Long.parseLong rejects
     * them whole; the low 14 digits fit in 56 bits and are ORed in.
     */
    public static Long parseHexLong(String str) {
        String strSubstring;
        long high;
        long low;
        if (str.length() != 16) {
            return null;
        }
        try {
            strSubstring = str.substring(0, 2);
            s.e(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
            CharsKt.checkRadix(16);
            high = Long.parseLong(strSubstring, 16) << 56;
            strSubstring = str.substring(2);
            s.e(strSubstring, "this as java.lang.String).substring(startIndex)");
            CharsKt.checkRadix(16);
            low = Long.parseLong(strSubstring, 16);
        } catch (NumberFormatException unused) {
            return null;
        }
        return Long.valueOf(high | low);
    }

    /**
     * Loads the JSON converter configuration for a class at most once: the name is recorded before
     * the search, so a class with no converter is not searched again. Each loader in slotB is
     * tried with every candidate name; the first class that loads and implements
     * ConverterConfiguration is built through its no-argument constructor and passed to
     * ProcessorStateUtil.configure, and the search stops there.
     */
    public synchronized void loadInitializers(Class targetClass) {
        String targetClassName = targetClass.getName();
        if (!((HashSet) this.slotA).add(targetClassName)) {
            return;
        }
        String[] converterNames = dslJsonConverterNames(targetClassName);
        ClassLoader[] loaders = (ClassLoader[]) this.slotB;
        for (ClassLoader loader : loaders) {
            for (String name : converterNames) {
                try {
                    Class<ConverterConfiguration> configurationClass = ConverterConfiguration.class;
                    Class<?> candidate = loader.loadClass(name);
                    // A class that loads but is not a configuration is skipped, as are load and
                    // construction failures.
                    if (!configurationClass.isAssignableFrom(candidate)) {
                        continue;
                    }
                    ProcessorStateUtil.configure(candidate.getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException
                        | InvocationTargetException | NoSuchMethodException ignored) {
                    continue;
                }
                return;
            }
        }
    }

    /**
     * Accepts a 't' followed by epoch milliseconds, so "t1000" is one second after the epoch.
     * Anything else, including a 't' not followed by a number, goes to IsoDates, and only an
     * IllegalArgumentException from there falls back to the DateFormat obtained from slotB.
     */
    public Date parseDate(String str) throws ParseException {
        Date date;
        if (str.length() > 0 && str.charAt(0) == 't') {
            String millis = str.substring(1);
            s.e(millis, "this as java.lang.String).substring(startIndex)");
            Number number = StringsKt.toLongOrNull(millis);
            if (number != null) {
                return new Date(number.longValue());
            }
        }
        try {
            date = IsoDates.parse(str);
        } catch (IllegalArgumentException unused) {
            Object formatter = ((l_2) this.slotB).get();
            s.c(formatter);
            date = ((DateFormat) formatter).parse(str);
            if (date == null) {
                throw new IllegalArgumentException(s.k(str, "cannot parse date "));
            }
        }
        return date;
    }

    /**
     * Announces the playlist transition first, then has slotA evaluate a script call; index 2
     * yields "playerInstance.playlistItem(2);".
     */
    public void playPlaylistItem(int index) {
        ((x5.EventHub) this.slotB).dispatch(PlayerEventType.PLAYLIST_ITEM_TRANSITION, new PlaybackEvent(null));
        ((h) this.slotA).evaluate("playerInstance.".concat("playlistItem(" + index + ");"), true, new ScriptArg[0]);
    }

    @Override
    public void onLoadFailed(Exception exception) {
        // Glide's source generator's load callback (a copy of library code that reads Glide's
        // package-private generator; Glide runs its own, and no file builds this kind) is dropped.
    }

    @Override
    public void onDataReady(Object data) {
        // Dropped with onLoadFailed (Glide's source generator's callback).
    }

    /**
     * Turns a list of maps into stack frames, one per map in the same order. Each key is copied
     * only when its value has the expected type, otherwise that field stays null; the line-number
     * and address fields go through JsonNumbers.toLong, and a type string is converted through
     * ErrorType.a_2.a.
     */
    public static d1_2 parseStackFrames(List list) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();
            b1_2 frame = new b1_2();
            Object methodValue = map.get("method");
            ErrorType type = null;
            frame.c = methodValue instanceof String ? (String) methodValue : null;
            Object fileValue = map.get("file");
            frame.d = fileValue instanceof String ? (String) fileValue : null;
            JsonNumbers reader = JsonNumbers.INSTANCE;
            frame.e = JsonNumbers.toLong(map.get("lineNumber"));
            Object inProjectValue = map.get("inProject");
            frame.f = inProjectValue instanceof Boolean ? (Boolean) inProjectValue : null;
            Object columnValue = map.get("columnNumber");
            frame.h = columnValue instanceof Number ? (Number) columnValue : null;
            frame.i = JsonNumbers.toLong(map.get("frameAddress"));
            frame.j = JsonNumbers.toLong(map.get("symbolAddress"));
            frame.k = JsonNumbers.toLong(map.get("loadAddress"));
            Object codeIdentifierValue = map.get("codeIdentifier");
            frame.l = codeIdentifierValue instanceof String ? (String) codeIdentifierValue : null;
            Object isPcValue = map.get("isPC");
            frame.m = isPcValue instanceof Boolean ? (Boolean) isPcValue : null;
            Object codeValue = map.get("code");
            frame.g = codeValue instanceof Map ? (Map) codeValue : null;
            Object typeValue = map.get("type");
            String str = typeValue instanceof String ? (String) typeValue : null;
            if (str != null) {
                ErrorType.Companion.getClass();
                type = ErrorType.a_2.a(str);
            }
            frame.n = type;
            arrayList.add(frame);
        }
        return new d1_2(arrayList);
    }

    /**
     * Plain lookup by name that returns null when absent; it is synchronized like the other
     * variable methods, so it sees their writes.
     */
    public synchronized com.zk.adengine.lk_variable.a_2 findVariable(String str) {
        return (com.zk.adengine.lk_variable.a_2) ((HashMap) this.slotB).get(str);
    }

    /**
     * Lists candidate converter class names; 46 is '.'. A name without a package yields a single
     * candidate. For com.a.Foo, the first candidate is com.a._Foo_DslJsonConverter, and the other
     * two are built with a dsl_json prefix.
     */
    public static String[] dslJsonConverterNames(String str) {
        int lastDot = str.lastIndexOf(46);
        if (lastDot == -1) {
            return new String[]{StringUtil.join("_", str, "_DslJsonConverter")};
        }
        String[] names = new String[3];
        String packageName = str.substring(0, lastDot);
        String simpleName = str.substring(lastDot + 1);
        names[0] = packageName + "._" + simpleName + "_DslJsonConverter";
        names[1] = i.o("dsl_json.", packageName, "._", simpleName, "_DslJsonConverter");
        names[2] = i.o("dsl_json.", packageName, ".", simpleName, "DslJsonConverter");
        return names;
    }

    /**
     * Screen sizes come from the static Y and X of f_2 while those are nonzero, formatted as
     * floats, so a height of 1920 becomes "1920.0". Any other name, or a zero size, goes through
     * the variable map, where a missing variable is created with the f_2 object in slotA,
     * registered, and its f returned.
     */
    public synchronized String getVariableValue(String str) {
        if ("screen_height".equals(str)) {
            ((com.zk.adengine.lk_sdk.f_2) this.slotA).getClass();
            if (com.zk.adengine.lk_sdk.f_2.Y != 0.0f) {
                ((com.zk.adengine.lk_sdk.f_2) this.slotA).getClass();
                return "" + com.zk.adengine.lk_sdk.f_2.Y;
            }
        }
        if ("screen_width".equals(str)) {
            ((com.zk.adengine.lk_sdk.f_2) this.slotA).getClass();
            if (com.zk.adengine.lk_sdk.f_2.X != 0.0f) {
                ((com.zk.adengine.lk_sdk.f_2) this.slotA).getClass();
                return "" + com.zk.adengine.lk_sdk.f_2.X;
            }
        }
        com.zk.adengine.lk_variable.a_2 variable = (com.zk.adengine.lk_variable.a_2) ((HashMap) this.slotB).get(str);
        if (variable == null) {
            variable = new com.zk.adengine.lk_variable.a_2((com.zk.adengine.lk_sdk.f_2) this.slotA, str);
            putVariable(variable);
        }
        return variable.f;
    }

    /**
     * Adds one entry built from the name, "=" and String.valueOf(obj), so a null value shows as
     * null; toString for kind 17 joins these entries.
     */
    public void appendVariableEntry(String str, Object obj) {
        ((ArrayList) this.slotA).add(i.m(str, "=", String.valueOf(obj)));
    }

    /**
     * checkNotEmpty rejects an empty url before the lock is taken; a second entry for the same url
     * replaces the first.
     */
    public void registerUrlEntry(String url, PromoImageHandler entry) {
        GlErrorChecker.checkNotEmpty(url, "url must not be empty");
        synchronized (this) {
            ((HashMap) this.slotA).put(url, entry);
            return;
        }
    }

    public PromoImageHandler findUrlEntry(String url) {
        synchronized (this) {
            return (PromoImageHandler) ((HashMap) this.slotA).get(url);
        }
    }

    /**
     * Lookup and creation happen under one lock, so concurrent callers for the same url share a
     * single handler, and the nested synchronized calls re-enter the lock this thread already
     * holds. name is used only when a new handler is created with the CachePool from slotB.
     */
    public PromoImageHandler getOrCreateEntry(String url, String name) {
        PromoImageHandler entry;
        synchronized (this) {
            entry = findUrlEntry(url);
            if (entry == null) {
                entry = new PromoImageHandler((CachePool) this.slotB, name, url);
                registerUrlEntry(url, entry);
            }
        }
        return entry;
    }

    /**
     * Moves the toothbrush one step. 104 goes left, returning to MIDDLE from RIGHT and otherwise
     * ending at LEFT; 105 mirrors this to the right; 106 moves toward ABOVE via MIDDLE from BELOW;
     * 107 moves toward BELOW. The new position is stored in slotA and returned, and any other
     * action throws.
     */
    public AutoToothbrushHelper.ToothbrushPosition nextToothbrushPosition(int action) {
        switch (action) {
            case 104:
                this.slotA = (Enum) this.slotA == AutoToothbrushHelper.ToothbrushPosition.RIGHT ? AutoToothbrushHelper.ToothbrushPosition.MIDDLE : AutoToothbrushHelper.ToothbrushPosition.LEFT;
                return (AutoToothbrushHelper.ToothbrushPosition) this.slotA;

            case 105:
                this.slotA = (Enum) this.slotA == AutoToothbrushHelper.ToothbrushPosition.LEFT ? AutoToothbrushHelper.ToothbrushPosition.MIDDLE : AutoToothbrushHelper.ToothbrushPosition.RIGHT;
                return (AutoToothbrushHelper.ToothbrushPosition) this.slotA;

            case 106:
                this.slotA = (Enum) this.slotA == AutoToothbrushHelper.ToothbrushPosition.BELOW ? AutoToothbrushHelper.ToothbrushPosition.MIDDLE : AutoToothbrushHelper.ToothbrushPosition.ABOVE;
                return (AutoToothbrushHelper.ToothbrushPosition) this.slotA;

            case 107:
                this.slotA = (Enum) this.slotA == AutoToothbrushHelper.ToothbrushPosition.ABOVE ? AutoToothbrushHelper.ToothbrushPosition.MIDDLE : AutoToothbrushHelper.ToothbrushPosition.BELOW;
                return (AutoToothbrushHelper.ToothbrushPosition) this.slotA;

            default:
                throw new IllegalArgumentException(StringUtil.withNumber(action, "Unknown action="));
        }
    }

    /**
     * Picks one of the four actions 104 to 107 with equal chance, using the Random in slotB.
     */
    public int randomToothbrushAction() {
        int mode = ((Random) this.slotB).nextInt(4);
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        throw new IllegalArgumentException(StringUtil.withNumber(mode, "Unknown mode="));
                    }
                    return 107;
                }
                return 106;
            }
            return 105;
        }
        return 104;
    }

    /**
     * Listener callbacks reach the AdEventListener only while its weak reference in slotB is set
     * and not yet cleared; otherwise they are dropped.
     */
    @Override
    public void onAdClick() {
        WeakReference listenerRef = (WeakReference) this.slotB;
        if (listenerRef != null) {
            AdEventListener adEventListener = (AdEventListener) listenerRef.get();
            if (adEventListener != null) {
                adEventListener.onAdClicked();
            }
        }
    }

    /**
     * After notifying the listener through onAdFailed, removes every child of the banner view's
     * parent, not only the banner; the view is the one that onAdReady stored in the adapter.
     */
    @Override
    public void onAdClose() {
        WeakReference listenerRef = (WeakReference) this.slotB;
        if (listenerRef != null) {
            AdEventListener adEventListener = (AdEventListener) listenerRef.get();
            if (adEventListener != null) {
                adEventListener.onAdFailed();
            }
        }
        VivoBannerAdapter adapter = (VivoBannerAdapter) ((WeakReference) this.slotA).get();
        ViewGroup parent = null;
        View view;
        ViewParent viewParent;
        if (adapter != null && (view = adapter.view) != null) {
            viewParent = view.getParent();
        } else {
            viewParent = null;
        }
        if (viewParent instanceof ViewGroup) {
            parent = (ViewGroup) viewParent;
        }
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    /**
     * Maps the SDK error code to a reason number, 9 for unknown codes, and passes it along with a
     * "code, msg" text; code 40215 with message x becomes reason 2 and "40215, x".
     */
    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        s.f(vivoAdError, "error");
        WeakReference listenerRef = (WeakReference) this.slotB;
        if (listenerRef != null) {
            AdEventListener adEventListener = (AdEventListener) listenerRef.get();
            if (adEventListener != null) {
                int code = vivoAdError.getCode();
                String msg = vivoAdError.getMsg();
                int reason;
                switch (code) {
                    case 4014:
                    case 40218:
                    case 40219:
                    case 402114:
                    case 402116:
                        reason = 7;
                        break;
                    case 4015:
                    case 402123:
                        reason = 3;
                        break;
                    case 40211:
                    case 402111:
                    case 402118:
                    case 402131:
                    case 40120007:
                        reason = 1;
                        break;
                    case 40213:
                    case 402110:
                    case 402115:
                    case 402117:
                        reason = 5;
                        break;
                    case 40214:
                    case 40216:
                        reason = 4;
                        break;
                    case 40215:
                        reason = 2;
                        break;
                    default:
                        reason = 9;
                        break;
                }

                adEventListener.addCallback(new AdLoadError(reason, code + ", " + msg));
            }
        }
    }

    /**
     * Sizes the banner to full width and content height, forces its first child to full width,
     * stores the view in the adapter for onAdClose, tells the listener through onAdClosed, and
     * then records the banner's height in dp. A banner that is an empty ViewGroup throws
     * NoSuchElementException.
     */
    @Override
    public void onAdReady(View view) {
        s.f(view, "view");
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        View firstChild;
        if (group != null) {
            Sequence children = ViewGroupKt.getChildren(group);
            if (children != null) {
                Iterator iterator = children.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Sequence is empty.");
                }
                firstChild = (View) iterator.next();
            } else {
                firstChild = null;
            }
        } else {
            firstChild = null;
        }

        ViewGroup childGroup = firstChild instanceof ViewGroup ? (ViewGroup) firstChild : null;
        if (childGroup != null) {
            ViewGroup.LayoutParams layoutParams = childGroup.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = -1;
            }

            childGroup.requestLayout();
        }

        VivoBannerAdapter adapter = (VivoBannerAdapter) ((WeakReference) this.slotA).get();
        if (adapter != null) {
            adapter.view = view;
        }

        WeakReference listenerRef = (WeakReference) this.slotB;
        if (listenerRef != null) {
            AdEventListener adEventListener = (AdEventListener) listenerRef.get();
            if (adEventListener != null) {
                adEventListener.onAdClosed();
            }
        }

        // measure(0, 0) passes UNSPECIFIED specs, so the height is the banner's natural one; 150
        // px at density 3 is 50 dp, and this call never lowers timeoutSeconds.
        view.measure(0, 0);
        int measuredHeight = view.getMeasuredHeight();
        AdParamsFactory.timeoutSeconds = Math.max(AdParamsFactory.timeoutSeconds, (int) (measuredHeight / Resources.getSystem().getDisplayMetrics().density));
    }

    /**
     * Forwards the show event through onAdLoaded.
     */
    @Override
    public void onAdShow() {
        WeakReference listenerRef = (WeakReference) this.slotB;
        if (listenerRef != null) {
            AdEventListener adEventListener = (AdEventListener) listenerRef.get();
            if (adEventListener != null) {
                adEventListener.onAdLoaded();
            }
        }
    }

    /**
     * Creates one order entry per child, in child order, carrying its order value and original
     * index for createReorderedIndices; it reads getChildAt, not the reordered list.
     */
    public ArrayList buildFlexItems(int childCount) {
        ArrayList flexItems = new ArrayList(childCount);
        for (int i = 0; i < childCount; i++) {
            FlexItemParams params = (FlexItemParams) ((FlexContainer) this.slotA).getChildAt(i).getLayoutParams();
            FlexOrderComparator item = new FlexOrderComparator();
            item.order = ((FlexLayoutParams) params).order;
            item.index = i;
            flexItems.add(item);
        }
        return flexItems;
    }

    /**
     * For kind 4, the hash XORs the two strings' hashes with null counting as 0, the same formula
     * android.util.Pair uses, so the holder and a Pair with equal strings hash alike.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 4: {
                String str = (String) this.slotA;
                int firstHash = str == null ? 0 : str.hashCode();
                String str2 = (String) this.slotB;
                return firstHash ^ (str2 != null ? str2.hashCode() : 0);
            }

            default:
                return super.hashCode();
        }
    }

    /**
     * Kind 4 equals only an android.util.Pair whose first and second match slotA and slotB, with
     * nulls matching nulls; other kinds compare by identity.
     */
    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 4: {
                if (!(obj instanceof Pair)) {
                    return false;
                }
                Pair pair = (Pair) obj;
                Object first = pair.first;
                String str = (String) this.slotA;
                if (first != str && (first == null || !first.equals(str))) {
                    return false;
                }
                Object second = pair.second;
                String str2 = (String) this.slotB;
                return second == str2 || (second != null && second.equals(str2));
            }

            default:
                return super.equals(obj);
        }
    }

    /**
     * Kind 4 prints Pair{first second}. Kind 9 lists the groups from the front, most recently
     * fetched, to the tail with their value counts, such as GroupedLinkedMap( {k1:2}, {k2:0} ).
     * Kind 13 shows the map in slotA, and kind 17 prints slotB's class name with the collected
     * entries, such as Foo{a=1, b=2}.
     */
    @Override
    public String toString() {
        StringBuilder builder;

        switch (this.kind) {
            case 4:
                return "Pair{" + (String) this.slotA + " " + (String) this.slotB + "}";

            case 9: {
                builder = new StringBuilder("GroupedLinkedMap( ");
                GroupEntry head = (GroupEntry) this.slotA;
                GroupEntry entry = head.next;
                boolean hasEntries = false;
                while (!entry.equals(head)) {
                    builder.append('{');
                    builder.append(entry.key);
                    builder.append(':');
                    ArrayList values = entry.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    entry = entry.next;
                    hasEntries = true;
                }

                if (hasEntries) {
                    // Drops the trailing ", " after the last group.
                    builder.delete(builder.length() - 2, builder.length());
                }

                builder.append(" )");
                return builder.toString();
            }

            case 13:
                return ((Map) this.slotA).toString();

            case 17: {
                builder = new StringBuilder(100);
                builder.append(this.slotB.getClass().getSimpleName());
                builder.append('{');
                ArrayList entries = (ArrayList) this.slotA;
                int count = entries.size();

                for (int index = 0; index < count; ++index) {
                    builder.append((String) entries.get(index));
                    if (index < count - 1) {
                        builder.append(", ");
                    }
                }

                builder.append('}');
                return builder.toString();
            }

            default:
                return super.toString();
        }
    }
}
