package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.module.netty.NettyConnectionManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.netty.channel.EventLoopGroup;
import io.netty.util.concurrent.EventExecutor;

/**
 * Plays the user and the host under Robolectric: launches the app's launcher activity, starts
 * the activities it asks for, delivers results, and taps, types, goes back and waits as a user
 * would. Screens are printed as text (views with id names and texts) and drawn to PNG files.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final Application app = ApplicationProvider.getApplicationContext();
    private ShadowActivity.IntentForResult outside;
    private ShadowActivity.PermissionsRequest answered;
    private Activity outsideFrom;

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    public AppDriver launch() {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        start(main, -1);
        settle();
        return this;
    }

    /** Launches the app and registers a new account by email (password Secret123) on the form's register tab. */
    public AppDriver register(String email) {
        launch();
        waitFor(2);
        tap("tv_tab_register");
        type("et_email", email);
        type("et_eye_password", "Secret123");
        tap("btn_submit");
        return this;
    }

    /** Closes the card offer page that opens over the main screen for a new account; the main screen must be on top then. */
    public AppDriver toMain() {
        for (int i = 0; i < 60 && !(top() instanceof VipCardActivity); i++) waitFor(0.25);
        tap("iv_vip_card_close");
        waitFor(2);
        if (!(top() instanceof OptionTradeMainAct)) throw new IllegalStateException("not on the main screen:\n" + screen());
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The open screen of this class nearest the top, even if screens it opened cover it; null if none is open. */
    public <T extends Activity> T opened(Class<T> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) if (cls.isInstance(stack.get(i).get())) return cls.cast(stack.get(i).get());
        return null;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (top() != null && top().getClass() == cls && intent.resolveActivityInfo(app.getPackageManager(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                stack.get(stack.size() - 1).newIntent(intent); // the screen on top takes it
                return;
            }
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            requestCodes.add(requestCode);
            intents.add(intent);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** Runs pending main-thread work; starts requested activities and closes finished ones. */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            run(0);
            Activity top = top();
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                // finished screens close before the next one opens, so their windows are gone
                popFinished();
                start(next.intent, next.requestCode);
                continue;
            }
            if (next != null) {
                outside = next;
                outsideFrom = top;
            }
            if (!popFinished()) return;
        }
    }

    private boolean popFinished() {
        boolean popped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing() && !c.get().isDestroyed()) continue;
            boolean wasTop = i == stack.size() - 1;
            int requestCode = requestCodes.remove(i);
            Intent intent = intents.remove(i);
            stack.remove(i);
            ShadowActivity finished = shadowOf(c.get());
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> prev = stack.get(stack.size() - 1);
                if (requestCode >= 0) {
                    shadowOf(prev.get()).receiveResult(intent, finished.getResultCode(), finished.getResultIntent());
                }
                prev.restart().resume();
            }
            popped = true;
        }
        return popped;
    }

    /**
     * Lets the app's clock run this long: each main-thread task runs at its time, one at a time, and before the next one
     * the host's network answers what is due and delivers what the stand-in sent (see {@link #answer}), so a run repeats.
     */
    private void run(long millis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            answer();
            if (!main.isIdle()) {
                main.runOneTask();
                continue;
            }
            long next = main.getNextScheduledTaskTime().toMillis();
            HostApp.Sent request = HostApp.requests().peek();
            if (request != null && (next == 0 || request.at() + LATENCY_MS < next)) next = request.at() + LATENCY_MS;
            if (next == 0 || next > end) break;
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(next - SystemClock.uptimeMillis(), 1)));
        }
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
    }

    /**
     * The network as the host gives it, between two tasks of the app's main thread: the app's HTTP requests (they wait,
     * see {@link HostApp}) are answered {@link #LATENCY_MS} after they were sent, one at a time in the order sent, each
     * with its callback run to its end, and before each of them what the stand-in sent on the quote connection reaches
     * the app (see {@link #deliverQuotes}).
     */
    private static void answer() {
        while (true) {
            deliverQuotes();
            HostApp.Sent request = HostApp.requests().peek();
            if (request == null || request.at() + LATENCY_MS > SystemClock.uptimeMillis()) return;
            HostApp.requests().poll();
            try {
                NETWORK.submit(request.call()).get(30, TimeUnit.SECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                throw new IllegalStateException("a request of the app was not answered", e);
            }
        }
    }

    /**
     * The quote connection as the host gives it: what the stand-in sent since the last time (it holds it, see {@link HostApp})
     * goes out once it has handled what the app sent, and the app's connection reads it before the app goes on.
     */
    private static void deliverQuotes() {
        quoteLoops();
        if (HostApp.server().deliverQuotes()) quoteLoops();
    }

    /** Waits until the app's quote connections (their Netty loops) have written what the app sent and handled what they read. */
    @SuppressWarnings("unchecked")
    private static void quoteLoops() {
        try {
            Field one = NettyConnectionManager.class.getDeclaredField("instance");
            Field more = NettyConnectionManager.class.getDeclaredField("connections");
            Field group = NettyConnectionManager.class.getDeclaredField("group");
            one.setAccessible(true);
            more.setAccessible(true);
            group.setAccessible(true);
            NettyConnectionManager first = (NettyConnectionManager) one.get(null);
            if (first == null) return;
            List<NettyConnectionManager> all = new ArrayList<>(List.of(first));
            synchronized (first) {
                all.addAll(((Map<Integer, NettyConnectionManager>) more.get(first)).values());
            }
            for (NettyConnectionManager c : all) {
                for (EventExecutor loop : (EventLoopGroup) group.get(c)) if (!loop.isShuttingDown()) loop.submit(() -> { }).awaitUninterruptibly(5000);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How long (the app's clock) the network takes to answer a request. */
    private static final long LATENCY_MS = 10;

    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "host-network");
        t.setDaemon(true);
        return t;
    });

    /** Lets the given time pass: the app's clock, its timers and its network replies (each pass sleeps as long as it runs, so the wall time passes too). */
    public void waitFor(double seconds) {
        for (long ran = 0; ran < seconds * 1000; ran += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            run(50);
            for (View w : windows()) animateScrolls(w);
            settle();
        }
    }

    /** What drawing a frame does for the scrolling views (a pager's page turn, a list's smooth scroll): it moves them on. */
    private static void animateScrolls(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) animateScrolls(((ViewGroup) v).getChildAt(i));
    }

    /** The windows on the screen, bottom to top: the top activity's, then the dialogs and popups over it. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top == null) return out;
        View decor = top.getWindow().getDecorView();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) f.get(global));
            int from = views.indexOf(decor);
            for (int i = Math.max(from, 0); i < views.size(); i++) {
                View v = views.get(i);
                // a screen's dialogs and popups stay under the screens opened over it
                Activity owner = owner(v.getContext());
                if (v == decor || (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && v.getWidth() > 0
                        && (owner == null || owner == top))) out.add(v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (!out.contains(decor)) out.add(0, decor);
        return out;
    }

    private static Activity owner(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The visible window on top: the latest dialog or popup, else the top activity. */
    public View window() {
        List<View> all = windows();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The view with this id on the screen, topmost window first; a page or dialog still on its way gets up to 10 seconds
     * to show it; "name#n" is the n-th (from 0) shown one of that id, as in a list's rows: where fewer show and they are
     * rows of a list, the list is swiped to its start and on (a finger's drags) until the n-th row's is laid out. */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(String idName) {
        String[] p = idName.split("#");
        int id = app.getResources().getIdentifier(p[0], "id", app.getPackageName());
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        View v = null;
        for (int i = 0; id != 0 && i < 100; i++) {
            List<View> all = new ArrayList<>();
            List<View> wins = windows();
            for (int w = wins.size() - 1; w >= 0; w--) collect(wins.get(w), id, all);
            if (n < all.size() && all.get(n).isShown()) return (T) all.get(n);
            View row = p.length > 1 ? inList(id, n, all) : null;
            if (row != null) return (T) row;
            if (p.length == 1 && v == null) v = lookup(id);
            if (v != null && v.isShown()) return (T) v;
            waitFor(0.1);
            v = p.length == 1 ? lookup(id) : null;
        }
        if (v == null) throw new IllegalStateException("no view '" + idName + "' on screen:\n" + screen());
        return (T) v;
    }

    /** The n-th view of this id counting a list's rows from its start, the list swiped as a person does to bring it in; null if none. */
    private View inList(int id, int n, List<View> shown) {
        RecyclerView list = null;
        int before = 0;
        for (View v : shown) {
            for (ViewParent p = v.getParent(); list == null && p instanceof View; p = p.getParent()) if (p instanceof RecyclerView) list = (RecyclerView) p;
            if (list != null) break;
            before++;
        }
        if (list == null) return null;
        for (int i = 0; i < 30 && list.canScrollVertically(-1); i++) drag(list, .5f);
        Map<Integer, List<View>> rows = new HashMap<>();
        for (int i = 0; i < 30; i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                int at = list.getChildAdapterPosition(list.getChildAt(c));
                List<View> in = new ArrayList<>();
                collect(list.getChildAt(c), id, in);
                if (at != RecyclerView.NO_POSITION) rows.put(at, in);
            }
            int k = before;
            for (int at = 0; rows.containsKey(at); k += rows.get(at++).size()) {
                if (n - k < rows.get(at).size()) return rows.get(at).get(n - k).isAttachedToWindow() ? rows.get(at).get(n - k) : null;
            }
            if (!list.canScrollVertically(1)) return null;
            drag(list, -.5f);
        }
        return null;
    }

    /** The text the view with this id (see {@link #find}) shows. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** A finger's slow drag over the middle of the list, by that share of its height (-: up, on towards its end). */
    private void drag(View list, float by) {
        dragBy = by;
        try {
            touch(list, describe(list), true);
        } finally {
            dragBy = 0;
        }
    }

    private float dragBy;

    private View lookup(int id) {
        List<View> wins = windows();
        for (int w = wins.size() - 1; w >= 0; w--) {
            View v = wins.get(w).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** Taps the view as a finger would: fails when a person couldn't (not shown, no size, outside the window, covered, disabled). */
    public void tap(String idName) {
        touch(find(idName), "'" + idName + "'", true);
    }

    /** Draws a finger stroke across the middle of the view (a signature, a slider), with the same checks as a tap. */
    public void swipe(String idName) {
        stroke = true;
        try {
            touch(find(idName), "'" + idName + "'", true);
        } finally {
            stroke = false;
        }
    }

    private boolean stroke;

    /** Taps the shown view whose text is the given one (a list row, a tab), topmost window first. */
    public void tapText(String text) {
        List<View> found = new ArrayList<>();
        for (int i = 0; found.isEmpty() && i <= 20; i++) {
            if (i > 0) waitFor(0.1);
            List<View> wins = windows();
            for (int w = wins.size() - 1; w >= 0 && found.isEmpty(); w--) findText(wins.get(w), text, found);
        }
        if (found.isEmpty()) throw new IllegalStateException("no text '" + text + "' on screen:\n" + screen());
        // the one a person sees: a view showing the same words under another is passed over
        for (int i = 0; ; i++) {
            try {
                touch(found.get(i), "text '" + text + "'", true);
                return;
            } catch (IllegalStateException covered) {
                if (i == found.size() - 1) throw covered;
            }
        }
    }

    private static void findText(View v, String text, List<View> found) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findText(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** A finger's touch at the middle of the view's shown part, after the scrolling parents bring it into view
     * (as a person swipes to it). The window stack and the views over it decide who takes it, as on a phone. */
    private void touch(View v, String what, boolean mustTake) {
        String why = null;
        if (!v.isShown()) why = "not shown";
        else if (v.getWidth() == 0 || v.getHeight() == 0) why = "has no size";
        else if (!v.isEnabled()) why = "disabled";
        if (why == null) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            waitFor(0.2);
        }
        Rect shown = new Rect();
        View root = v.getRootView();
        if (why == null && (!v.getGlobalVisibleRect(shown) || shown.width() <= 0 || shown.height() <= 0
                || !shown.intersect(0, 0, root.getWidth(), root.getHeight()))) why = "outside the window";
        List<View> wins = windows();
        int at = wins.indexOf(root);
        if (why == null && at < 0) why = "not on the screen (a window under the top screen)";
        int[] origin = windowOrigin(root);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        for (int w = at + 1; why == null && w < wins.size(); w++) {
            View over = wins.get(w);
            int flags = over.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) over.getLayoutParams()).flags : 0;
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            int[] o = windowOrigin(over);
            boolean inside = x + origin[0] >= o[0] && x + origin[0] < o[0] + over.getWidth() && y + origin[1] >= o[1] && y + origin[1] < o[1] + over.getHeight();
            if (modal || inside) why = "covered by " + describe(over);
        }
        if (why != null) throw new IllegalStateException("can't tap " + what + ": " + why + "\n" + screen());
        long now = SystemClock.uptimeMillis();
        boolean taken = finger(root, now, now, MotionEvent.ACTION_DOWN, x, y);
        View taker = taken ? taker(root) : null;
        if (taker != null && !related(taker, v)) {
            finger(root, now, now + 60, MotionEvent.ACTION_CANCEL, x, y);
            throw new IllegalStateException("can't tap " + what + ": covered by " + describe(taker) + "\n" + screen());
        }
        if (taker == null && mustTake) {
            finger(root, now, now + 60, MotionEvent.ACTION_CANCEL, x, y);
            throw new IllegalStateException("can't tap " + what + ": nothing there takes a tap\n" + screen());
        }
        for (int i = 1; stroke && i <= 10; i++) {
            finger(root, now, now + 5 * i, MotionEvent.ACTION_MOVE, x + shown.width() * i / 40f, y + shown.height() * (i % 3 - 1) / 20f);
        }
        if (stroke) x += shown.width() / 4f;
        for (int i = 1; dragBy != 0 && i <= 10; i++) {
            finger(root, now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y + shown.height() * dragBy * i / 10);
        }
        long lift = now + 60;
        if (dragBy != 0) {
            // the finger rests before it lifts: the list stops where it was dragged to
            y += shown.height() * dragBy;
            lift = now + 400;
            finger(root, now, lift - 10, MotionEvent.ACTION_MOVE, x, y);
        }
        finger(root, now, lift, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    private static boolean finger(View root, long down, long at, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return root.dispatchTouchEvent(e);
    }

    /** Where a window sits on the screen, as the window manager places it: by its gravity and offsets, kept within the screen. */
    private int[] windowOrigin(View win) {
        View screen = top().getWindow().getDecorView();
        if (win == screen || !(win.getLayoutParams() instanceof WindowManager.LayoutParams)) return new int[2];
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) win.getLayoutParams();
        Rect out = new Rect();
        Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.LEFT : lp.gravity, win.getWidth(), win.getHeight(),
                new Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, out);
        if ((lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) {
            // the window manager keeps such a window inside the screen
            out.offsetTo(Math.max(0, Math.min(out.left, screen.getWidth() - win.getWidth())),
                    Math.max(0, Math.min(out.top, screen.getHeight() - win.getHeight())));
        }
        return new int[] {out.left, out.top};
    }

    /** The view that took the last touch down: the end of the chain of touch targets from the window's root. */
    private static View taker(View root) {
        View cur = root;
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (cur instanceof ViewGroup) {
                Object target = first.get(cur);
                if (target == null) break;
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                cur = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return cur;
    }

    private static boolean related(View a, View b) {
        for (View x = a; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) if (x == b) return true;
        for (View x = b; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) if (x == a) return true;
        return false;
    }

    private static String idName(View v) {
        if (v.getId() != View.NO_ID) {
            try {
                return " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id made at run time
            }
        }
        return "";
    }

    private String describe(View v) {
        String id = idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!(v.getParent() instanceof View) && v != top().getWindow().getDecorView()) return "a window (dialog or popup)" + firstText(v);
        return v.getClass().getSimpleName() + id + text;
    }

    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return " \"" + ((TextView) v).getText() + "\"";
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) return t;
            }
        }
        return "";
    }

    /** Taps the field as a finger would, then types the text into it (a row of one-character boxes: one a box). */
    public void type(String idName, String text) {
        View v = find(idName);
        touch(v, "'" + idName + "'", false);
        v.requestFocus();
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        } else {
            for (int i = 0; i < text.length(); i++) ((TextView) ((ViewGroup) v).getChildAt(i)).setText(text.substring(i, i + 1));
        }
        settle();
    }

    /** The phone's back key, to the window on top (a dialog, a popup, else the screen). */
    public void back() {
        View w = window();
        long now = SystemClock.uptimeMillis();
        w.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        w.dispatchKeyEvent(new KeyEvent(now, now + 60, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        settle();
    }

    /** Runs the user steps, separated by ';' or new lines (see {@link #step}). */
    public AppDriver steps(String steps) {
        for (String step : steps.split("[;\n]")) if (!step.trim().isEmpty() && !step.trim().startsWith("#")) step(step);
        return this;
    }

    /**
     * One user step: tap ID (ID#n: the n-th shown one; of a list's rows, the list swiped to it), press TEXT, type ID TEXT, back, wait SECONDS,
     * code ACCOUNT ID (types the last code the stand-in sent to ACCOUNT), push JSON, notification (taps the newest),
     * allow (grants what the app just asked for), pick FILE (answers the picture picker or camera with FILE),
     * rotate (turns the phone), screenshot (the system saves a screenshot of the screen), manager ACCOUNT JSON (the
     * account's personal manager sends it that chat message, see StubServer.managerSends).
     */
    public AppDriver step(String step) {
        step = step.trim();
        String[] w = step.split("\\s+", 3);
        switch (w[0]) {
            case "tap": tap(w[1]); break;
            case "swipe": if (w.length > 2) drag(find(w[1]), w[2].equals("up") ? -.25f : .25f); else swipe(w[1]); break;
            case "press": tapText(step.substring(6).trim()); break;
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "code": type(w[2], HostApp.server().lastCode(w[1])); break;
            case "manager": HostApp.server().managerSends(w[1], w[2]); break;
            case "back": back(); break;
            case "push": push(step.substring(5).trim()); break;
            case "notification": tapNotification(); break;
            case "allow": allow(); break;
            case "pick": pick(new File(step.substring(5).trim())); break;
            case "rotate": rotate(); break;
            case "screenshot": systemScreenshot(); break;
            case "wait": waitFor(Double.parseDouble(w[1])); break;
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
        waitFor(0.5);
        return this;
    }

    /** The user allows the permission the app asked for last (the system's permission prompt). */
    public void allow() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            if (asked == null || asked == answered) continue;
            answered = asked;
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] grants = new int[asked.requestedPermissions.length];
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);
            settle();
            return;
        }
        throw new IllegalStateException("the app asks for no permission\n" + screen());
    }

    /** The user picks this picture in the system's picker, or the camera takes it: the app gets it back. */
    public void pick(File picture) {
        if (outside == null) throw new IllegalStateException("no picture picker or camera is open\n" + screen());
        Intent asked = outside.intent;
        if (Intent.ACTION_CHOOSER.equals(asked.getAction()) && asked.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            asked = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                out.write(Files.readAllBytes(picture.toPath()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // the picker hands back the picture's Uri; the camera screen the app's image picker opens hands back its path
        shadowOf(outsideFrom).receiveResult(outside.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)).putExtra("file_path", picture.getPath()));
        outside = null;
        settle();
    }

    /** The user turns the phone (portrait and landscape in turn); the screen on top follows at once (made anew and shown,
     * unless it takes the change itself), the others when they come back. */
    public void rotate() {
        boolean land = app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            Activity before = top.get();
            top.configurationChange();
            if (top.get() != before) top.visible();
        }
        settle();
    }

    /** The system saves a screenshot of the screen (its PNG, as {@link #screenshot} draws it) as a new picture in the media store, which tells its observers. */
    public void systemScreenshot() {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "Pictures/Screenshots/");
        image.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "Screenshot_" + System.currentTimeMillis() + ".png");
        image.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        image.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        Uri shot = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (OutputStream out = app.getContentResolver().openOutputStream(shot)) {
            draw(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        settle();
    }

    /** Delivers a push as the messaging service would, to a user who allowed notifications. */
    public void push(String json) {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, AppFirebaseMessagingService.class).putExtra("data", json);
        Robolectric.buildService(AppFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        settle();
    }

    /** Taps the newest notification the app posted (the shade lists it first: latest post time). */
    public void tapNotification() {
        StatusBarNotification newest = null;
        for (StatusBarNotification n : ((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getActiveNotifications()) {
            if (newest == null || n.getPostTime() > newest.getPostTime()
                    || n.getPostTime() == newest.getPostTime() && n.getNotification().when > newest.getNotification().when) newest = n;
        }
        if (newest == null) throw new IllegalStateException("no notification is showing");
        try {
            newest.getNotification().contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** The screen as text: one line a visible view, with its id name and its text; each window over the screen, and the latest toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
        List<View> wins = windows();
        for (int i = 0; i < wins.size(); i++) {
            if (i > 0) {
                int[] at = windowOrigin(wins.get(i));
                sb.append("== dialog at ").append(at[0]).append(',').append(at[1]).append(", ")
                        .append(wins.get(i).getWidth()).append('x').append(wins.get(i).getHeight()).append('\n');
            }
            dump(wins.get(i), 0, sb);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast == null && ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
            StringBuilder words = new StringBuilder(); // a toast shown as its own view: the words it shows
            texts(ShadowToast.getLatestToast().getView(), words);
            toast = words.toString().trim();
        }
        if (toast != null) sb.append("== latest toast \"").append(toast).append("\"\n");
        return sb.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = "";
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) text = " \"" + t.toString().replace('\n', ' ') + "\"";
            else if (v instanceof EditText && ((EditText) v).getHint() != null) text = " hint=\"" + ((EditText) v).getHint() + "\"";
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            sb.append("  ".repeat(Math.min(depth, 30))).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth, sb);
        }
    }

    /** Draws the screen as a person sees it, every window in its place over the top activity (dimmed under a dialog), to a PNG file. */
    public File screenshot(File file) throws IOException {
        if (windows().isEmpty()) return null;
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            draw(out);
        }
        return file;
    }

    private void draw(OutputStream out) {
        List<View> wins = windows();
        if (wins.isEmpty()) return;
        View root = wins.get(0);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View win : wins) {
            if (win.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) win.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(0x99000000);
            }
            int[] at = windowOrigin(win);
            canvas.save();
            canvas.translate(at[0], at[1]);
            win.draw(canvas);
            canvas.restore();
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
}
