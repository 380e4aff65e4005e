/*
 * Wraps one object in value and, depending on the constructor used, acts as the adapter for the
 * role that object needs: menu presenter and menu dispatch callbacks, deferred deep link
 * responses, swipe dismissal, ContentInfo access, protobuf field writing on a CodedOutputStream, a
 * ConsentType status map and a logging bridge. Each method that reads value casts it to its own
 * expected type, so only the methods matching the stored object can be called without a
 * ClassCastException. The writer wrapper and its stream point at each other through the stream's c
 * field, which fromWriter and writeMessageNested rely on. Menu dispatch works as a pair:
 * scheduleDispatch posts a delayed task keyed by the menu, and cancelPending removes it.
 */
package app.tagged;

import viewcompat.StateListener;
import viewcompat.ViewHelper;

import host.Engine;
import host.Finisher;
import host.Host;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import widget.CountListener;
import widget.LegacyContent;
import widget.MenuHoverListener;
import widget.MenuPresenterImpl;
import widget.OverflowHandler;
import widget.ToolbarHolder;

import actions.ActionListener;

import swipe.Swipeable;
import contentcompat.ModernContent;
import checks.Preconditions;
import common.Item;
import common.Validator;
import textcompat.TextViewHelper;
import cancel.CancelListener;
import provider.Provider;
import service.ServiceClient;
import service.ServiceProxy;

import measurement.Analytics;
import measurement.AppHost;
import measurement.Configurable;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.DeepLinks;
import measurement.Logger;
import measurement.LoggerSet;
import measurement.Observer;
import measurement.Settings;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedWrapper implements StateListener, com.google.android.gms.common.api.internal.s_2, Swipeable, MenuHoverListener, Observer, zzv, Provider, CancelListener, MenuViewListener, MenuListener, ActionListener, CountListener {
    /**
     * Set once by a constructor and never replaced; it may be null for tag 19, and the maps it
     * holds are changed in place by setStatus and setStatusFromCode.
     */
    public final Object value;
    /**
     * Public and mutable; in this class only toString reads it, to choose between the consent
     * string, the ContentInfo form and Object's default.
     */
    public int tag;

    // Tag 19 holds nothing, tag 22 a consent map, any other tag a plain map.
    public TaggedWrapper(int tag) {
        this.tag = tag;
        if (tag == 19) {
            this.value = null;
        } else if (tag == 22) {
            // Must be an EnumMap keyed by ConsentType, since setStatus, setStatusFromCode and
            // toString all cast value to EnumMap.
            this.value = new EnumMap<>(ConsentType.class);
        } else {
            this.value = new HashMap<>();
        }
    }

    public TaggedWrapper(MaterialButtonToggleGroup group) {
        // Stores the group under tag 27 through the generic constructor; toString ignores that tag
        // and falls back to Object's form.
        this(group, 27);
    }

    public static TaggedWrapper fromWriter(CodedOutputStream writer) {
        // The stream caches its wrapper in c, which the CodedOutputStream constructor fills in, so
        // repeat calls for the same stream return one shared wrapper instead of allocating.
        TaggedWrapper existing = writer.c;
        if (existing != null) {
            return existing;
        }
        return new TaggedWrapper(writer);
    }

    public static TaggedWrapper rangeOf(float min, float max) {
        // Range type 1 is RangeInfo's float type; the current value always starts at 0, and the
        // result is stored with tag 8.
        return new TaggedWrapper(AccessibilityNodeInfo.RangeInfo.obtain(1, min, max, 0.0f), 8);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean open) {
        // Only MenuItemImpl instances have their root menu closed with false, and that happens
        // before the presenter's callback is told; other menus go straight to the callback, and
        // with no callback the close is absorbed.
        if (menu instanceof MenuItemImpl) {
            menu.getRootMenu().close(false);
        }
        MenuPresenterImpl presenter = (MenuPresenterImpl) value;
        MenuListener cb = presenter.callback;
        if (cb != null) {
            cb.onCloseMenu(menu, open);
        }
    }

    @Override
    public final void accept(Object smartAuthRequest, Object taskCompletionSource) {
        ServiceClient authClient = (ServiceClient) smartAuthRequest;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskCompletionSource;
        // The service is fetched from the client on each call, and value must hold the v_2 object
        // that is written into the outgoing parcel.
        ServiceProxy service = (ServiceProxy) authClient.getService();
        com.google.android.gms.common.internal.v_2 result = (com.google.android.gms.common.internal.v_2) value;
        Parcel data = service.zaa();
        zac.zac(data, result);
        service.zad(1, data);
        // The task is completed with null only after zad returns, so an exception from the send
        // propagates and leaves the task unset.
        completionSource.setResult(null);
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // A null or empty list yields null; otherwise only the first Item's value is returned and
        // later items are ignored.
        if (list == null || list.size() <= 0) {
            return null;
        }
        return ((Item) list.get(0)).getValue();
    }

    @Override
    public final void onDeferredLinkResponse(String url, int status, Throwable error, byte[] response, Map headers) {
        DeepLinks dl = (DeepLinks) value;

        // Only 200, 204 and 304 with no exception count as success; anything else, including a 200
        // that carries an error, drops to the warning at the end.
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            Analytics analytics = dl.analytics;
            Settings settings = dl.settings;
            DeepLinks.checkInitialized(analytics);
            // The fetched flag is set before the body is examined, so an empty, link-less or
            // malformed response still marks the deferred link as fetched.
            analytics.deepLinkFetched.set(true);

            LoggerSet logger = dl.logger;
            try {
                if (response != null && response.length != 0) {
                    // String(byte[]) decodes with the platform default charset.
                    String responseString = new String(response);
                    JSONObject json = new JSONObject(responseString);
                    String ddl = json.optString("deeplink", "");
                    if (!TextUtils.isEmpty(ddl)) {
                        // Missing fields fall back to empty strings and the timestamp to 0, so
                        // gclid may be sent as an empty value.
                        String gclid = json.optString("gclid", "");

                        String gbraid = json.optString("gbraid", "");
                        String gadSource = json.optString("gad_source", "");
                        double timestamp = json.optDouble("timestamp", 0);

                        Bundle extras = new Bundle();
                        publishBundle:
                        {
                            DeepLinks.checkInitialized(settings);
                            if (!TextUtils.isEmpty(ddl)) {
                                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(ddl));
                                Context context = settings.owner.context;
                                // The link is accepted only when the package manager finds at
                                // least one activity for a VIEW intent on it; otherwise control
                                // reaches the validation warning.
                                List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent2, 0);
                                if (resolveInfo != null && !resolveInfo.isEmpty()) {
                                    // gbraid and gad_source are added only when non-empty, while
                                    // gclid and _cis are always set; a response with only deeplink
                                    // and gclid yields a bundle holding exactly gclid and _cis.
                                    if (!TextUtils.isEmpty(gbraid)) {
                                        extras.putString("gbraid", gbraid);
                                    }
                                    if (!TextUtils.isEmpty(gadSource)) {
                                        extras.putString("gad_source", gadSource);
                                    }
                                    extras.putString("gclid", gclid);
                                    extras.putString("_cis", "ddp");
                                    dl.events.logEvent("auto", "_cmp", extras);
                                    // The link is saved only after the event is logged, and the
                                    // labeled break then skips the validation warning.
                                    settings.saveDeepLink(ddl, timestamp);
                                    break publishBundle;
                                }
                            }
                            DeepLinks.checkLoggerReady(logger);
                            logger.warn.log("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, ddl);
                            break publishBundle;
                        }
                    } else {
                        DeepLinks.checkLoggerReady(logger);
                        logger.debug.log("Deferred Deep Link is empty.");
                    }
                } else {
                    DeepLinks.checkLoggerReady(logger);
                    logger.debug.log("Deferred Deep Link response empty.");
                }
            } catch (JSONException e) {
                // A JSONException is logged at error level and not rethrown.
                DeepLinks.checkLoggerReady(logger);
                logger.error.log("Failed to parse the Deferred Deep Link response. exception", e);
            }
        } else {
            LoggerSet logger = dl.logger;
            DeepLinks.checkLoggerReady(logger);
            logger.warn.log("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(status), error);
        }
    }

    @Override
    public final ClipData getClip2() {
        // This accessor, getFlags2, getSource2 and getContentInfo need a ContentInfo in value, as
        // the ContentInfo constructor stores.
        return ((ContentInfo) value).getClip();
    }

    @Override
    public final boolean swipeDismissView(View view) {
        // Nothing moves and false is returned unless behavior.r accepts the view.
        if (((SwipeDismissBehavior) value).r(view)) {
            Field field = ViewHelper.cachedField;
            int direction = 0;
            int layoutDirection = view.getLayoutDirection();
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so direction is 1 for right-to-left
            // views and 0 otherwise.
            if (layoutDirection == 1) {
                direction = 1;
            }
            SwipeDismissBehavior behavior = (SwipeDismissBehavior) value;
            int swipeDir = behavior.d;
            // Worked cases: d 0 on an RTL view or d 1 on an LTR view shifts left by the view's
            // width; d 0 on LTR, d 1 on RTL, or any other d shifts right.
            boolean shouldDismiss = (swipeDir == 0 && direction != 0) || (swipeDir == 1 && direction == 0);
            if (shouldDismiss) {
                view.offsetLeftAndRight(-view.getWidth());
            } else {
                view.offsetLeftAndRight(view.getWidth());
            }
            // The view is left offset by its full width and fully transparent; nothing here
            // restores it.
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) value).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final void scheduleDispatch(MenuBuilder menu, MenuResult result) {
        MenuHost dispatcher = (MenuHost) value;
        // A null token clears every pending callback on the handler, not just this menu's, before
        // the lookup, so even an unknown menu cancels earlier dispatches.
        dispatcher.handler.removeCallbacksAndMessages((Object) null);
        int entryIndex = -1;
        // Linear identity search on the listener field; if a menu appears twice the first match
        // wins.
        for (int i = 0, len = dispatcher.entries.size(); i < len; i++) {
            if (menu == ((CallbackEntry) dispatcher.entries.get(i)).listener) {
                entryIndex = i;
                break;
            }
        }
        if (entryIndex == -1) {
            return;
        }
        // The task gets the entry after the match, or null when the match is last: with three
        // entries and a match at index 2, position is 3 and nextEntry stays null.
        int position = entryIndex + 1;
        CallbackEntry nextEntry = null;
        if (position < ((MenuHost) value).entries.size()) {
            nextEntry = (CallbackEntry) ((MenuHost) value).entries.get(position);
        }
        DispatchTask dispatchTask = new DispatchTask(this, nextEntry, result, menu, 0);
        // Delay is 200 ms on the uptime clock, which ignores deep sleep and wall-clock changes.
        long dispatchTime = SystemClock.uptimeMillis() + 200L;
        MenuHost dispatcher2 = (MenuHost) value;
        // Posting with the menu as token lets cancelPending remove exactly this menu's task later.
        dispatcher2.handler.postAtTime(dispatchTask, menu, dispatchTime);
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public final void notifyAdded(MenuBuilder menu) {
        MenuViewListener views = ((ActionMenuView) value).I;
        if (views != null) {
            views.notifyAdded(menu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        ActionMenuView actionMenuView = (ActionMenuView) value;
        OverflowHandler overflowHandler = actionMenuView.N;
        // Returns true only if an overflow handler is set and its toolbar's U.k() reports true;
        // the item itself is not inspected.
        if (overflowHandler != null && ((ToolbarHolder) overflowHandler).toolbar.U.k()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean canSelect(MenuBuilder menu) {
        MenuPresenterImpl presenter = (MenuPresenterImpl) value;
        MenuBuilder current = presenter.menu;
        // The presenter's own menu is refused outright without consulting the callback.
        if (menu == current) {
            return false;
        }

        MenuPresenterImpl impl = (MenuPresenterImpl) value;
        ((MenuItemImpl) menu).item.getClass();
        impl.getClass();

        MenuListener cb = ((MenuPresenterImpl) value).callback;
        if (cb != null) {
            return cb.canSelect(menu);
        }
        return false;
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    /**
     * Removes only callbacks posted with this menu as token, which is how scheduleDispatch queues
     * its task.
     */
    @Override
    public final void cancelPending(MenuBuilder menu, MenuItem item) {
        ((MenuHost) value).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public final void onCancel() {
        ((Finisher) value).finish();
    }

    public final Engine getDelegate() {
        // Needs a Host in value; getDelegate exposes its engine and flushDelegate flushes that
        // same engine in place.
        return ((Host) value).engine;
    }

    public final void flushDelegate() {
        Host host = (Host) value;
        host.engine.flush();
    }

    /**
     * Writes the double's raw IEEE 754 bits, so NaN payloads and negative zero pass through
     * unchanged; writeFloat does the same with 32 bits.
     */
    public final void writeDouble(int field, double val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.N(field, Double.doubleToRawLongBits(val));
    }

    public final void writeFloat(int field, float val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.L(field, Float.floatToRawIntBits(val));
    }

    /**
     * writeUInt64 and writeInt64 pass the value unchanged to the same call, as do writeFixed64 and
     * writeSFixed64 with N and writeFixed32 and writeSFixed32 with L.
     */
    public final void writeUInt64(int field, long val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.Y(field, val);
    }

    public final void writeUInt32(int field, int val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.W(field, val);
    }

    public final void writeFixed32(int field, int val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.L(field, val);
    }

    public final void writeFixed64(int field, long val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.N(field, val);
    }

    /**
     * writeInt32 and writeEnum share P, so an enum is written by its numeric value.
     */
    public final void writeInt32(int field, int val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.P(field, val);
    }

    public final void writeInt64(int field, long val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.Y(field, val);
    }

    public final void writeEnum(int field, int val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.P(field, val);
    }

    public final void writeBool(int field, boolean val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.H(field, val);
    }

    public final void writeBytes(int field, ByteString bytes) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.J(field, bytes);
    }

    /**
     * Zigzag transform: the arithmetic shift smears the sign bit, so 0 maps to 0, -1 to 1, 1 to 2
     * and -2 to 3, keeping small negative numbers small before W.
     */
    public final void writeSInt32(int field, int val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.W(field, (val >> 31) ^ (val << 1));
    }

    public final void writeSInt64(int field, long val) {
        CodedOutputStream output = (CodedOutputStream) value;
        // Same zigzag mapping over 64 bits; for example Long.MIN_VALUE becomes -1, all bits set,
        // because the left shift overflows to 0.
        output.Y(field, (val >> 63) ^ (val << 1));
    }

    public final void writeSFixed32(int field, int val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.L(field, val);
    }

    public final void writeSFixed64(int field, long val) {
        CodedOutputStream output = (CodedOutputStream) value;
        output.N(field, val);
    }

    public final void writeGroup(int field, Schema schema, Object data) {
        CodedOutputStream output = (CodedOutputStream) value;
        // Hands message and schema to R in one call, unlike writeMessageNested, which brackets the
        // schema's own output with tags.
        output.R(field, (MessageLite) data, schema);
    }

    /**
     * The parameter value shadows the field, hence this.value below; the field must hold the
     * EnumMap of a tag-22 wrapper.
     */
    public final void setStatusFromCode(ConsentType type, int value) {
        ConsentState state = ConsentState.UNSET;
        // Mapping: -10 gives MANIFEST, -30 TCF, -20 and 0 both API, 30 INITIALIZATION; any other
        // code, such as 10, stores UNSET rather than leaving the entry absent.
        switch (value) {
            case -10:
                state = ConsentState.MANIFEST;
                break;
            case -30:
                state = ConsentState.TCF;
                break;
            case -20:
                state = ConsentState.API;
                break;
            case 0:
                state = ConsentState.API;
                break;
            case 30:
                state = ConsentState.INITIALIZATION;
                break;
        }
        ((EnumMap) this.value).put(type, state);
    }

    /**
     * Stores the state as given; a null state is kept by the EnumMap and later printed as UNSET by
     * toString.
     */
    public final void setStatus(ConsentType type, ConsentState state) {
        ((EnumMap) this.value).put(type, state);
    }

    // Writes the message between start-group (3) and end-group (4) tags.
    public final void writeMessageNested(int field, Schema schema, Object data) {
        CodedOutputStream output = (CodedOutputStream) value;
        MessageLite message = (MessageLite) data;
        // The schema receives the wrapper cached in output.c and runs strictly between the two tag
        // writes, so anything it writes through that wrapper falls inside the group.
        TaggedWrapper inner = output.c;
        output.V(field, 3);
        schema.a(message, inner);
        output.V(field, 4);
    }

    @Override
    public final String toString() {
        int t = this.tag;
        // Tag 7 prints the wrapped ContentInfo, tag 22 the consent string, and every other tag
        // Object's default.
        if (t != 7) {
            if (t != 22) {
                return super.toString();
            }
            // A leading 1 is followed by one state code per ConsentType in enum declaration order;
            // types missing from the map contribute UNSET's code, so every type is represented
            // whether or not it was set.
            StringBuilder sb = new StringBuilder("1");
            ConsentType[] values = ConsentType.values();
            int len = values.length;
            for (int j = 0; j < len; j++) {
                ConsentType type = values[j];
                ConsentState state = (ConsentState) ((EnumMap) this.value).get(type);
                if (state == null) {
                    state = ConsentState.UNSET;
                }
                sb.append(state.code);
            }
            return sb.toString();
        }
        return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.tag = 7;
        // getClass forces a NullPointerException on a null argument before anything is stored.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public TaggedWrapper(TextView textView) {
        this.tag = 13;
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.value = new TextViewHelper(textView);
    }

    public TaggedWrapper(CodedOutputStream output) {
        this.tag = 11;
        Internal.a(output, "output");
        this.value = output;
        // Back-link from the stream to this wrapper, read by fromWriter and writeMessageNested; a
        // second wrapper built on the same stream replaces it.
        output.c = this;
    }

    public TaggedWrapper(SignInHubActivity activity) {
        this.tag = 20;
        this.value = activity;
    }

    public TaggedWrapper(Configurable configurable) {
        this.tag = 23;
        Validator.checkNotNull(configurable);
        this.value = configurable;
    }

    /**
     * Stores any object with any tag without checks; later methods cast value as they need.
     */
    public TaggedWrapper(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    public TaggedWrapper(EnumMap enumMap) {
        this.tag = 22;
        // Copies entries into a fresh map, so later changes to the caller's map do not reach this
        // wrapper and vice versa.
        this.value = new EnumMap(ConsentType.class);
        ((EnumMap) this.value).putAll(enumMap);
    }

    @Override
    public final void zza(zzs level, String message, List args, boolean isDevelopment, boolean throwIfDevelopment) {
        Logger logger;
        // DEBUG, VERBOSE and any unlisted level pick a single logger; ERROR and WARN pick the dev
        // variant when isDevelopment is true, else the quiet one when throwIfDevelopment is false,
        // and the plain logger only when isDevelopment is false and throwIfDevelopment true.
        switch (level) {
            case DEBUG:
                logger = ((AppHost) value).zzj().debug;
                break;
            case ERROR: {
                AppHost appHost = (AppHost) value;
                LoggerSet set = appHost.zzj();
                if (isDevelopment) {
                    logger = set.errorDev;
                } else if (!throwIfDevelopment) {
                    logger = set.errorQuiet;
                } else {
                    logger = set.error;
                }
                break;
            }
            case WARN: {
                AppHost appHost = (AppHost) value;
                LoggerSet set = appHost.zzj();
                if (isDevelopment) {
                    logger = set.warnDev;
                } else if (!throwIfDevelopment) {
                    logger = set.warnQuiet;
                } else {
                    logger = set.warn;
                }
                break;
            }
            case VERBOSE:
                logger = ((AppHost) value).zzj().verbose;
                break;
            default:
                logger = ((AppHost) value).zzj().info;
                break;
        }

        // Up to three arguments are passed positionally; with four or more, for example a list of
        // size 4, the message is logged with no arguments at all.
        switch (args.size()) {
            case 0:
                logger.log(message);
                return;
            case 1:
                logger.log(message, args.get(0));
                return;
            case 2:
                logger.log(message, args.get(0), args.get(1));
                return;
            case 3:
                logger.log(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                logger.log(message);
                return;
        }
    }

    public TaggedWrapper(Uri uri, ClipDescription desc, Uri link) {
        this.tag = 9;
        // API 25 and above get ModernContent; older releases use LegacyContent, built with the
        // extra argument 2; the tag is 9 either way.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new ModernContent(uri, desc, link);
        } else {
            this.value = new LegacyContent(uri, desc, link, 2);
        }
    }
}
