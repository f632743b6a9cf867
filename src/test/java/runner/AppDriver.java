package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
    private Activity outsideFrom;

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    public AppDriver launch() {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        start(main, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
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
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Lets the given time pass: the app's clock, its timers and its network replies. */
    public void waitFor(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
    }

    /** The visible window on top: the latest showing dialog, else the top activity. */
    public View window() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) return d.getWindow().getDecorView();
        Activity top = top();
        return top == null ? null : top.getWindow().getDecorView();
    }

    /** The view with this id on the screen; a page or dialog still on its way gets up to 10 seconds to show it;
     * "name#n" is the n-th (from 0) visible one of that id, as in a list's rows. */
    public View find(String idName) {
        if (idName.contains("#")) {
            String[] p = idName.split("#");
            int id = app.getResources().getIdentifier(p[0], "id", app.getPackageName());
            List<View> all = new ArrayList<>();
            collect(window(), id, all);
            int n = Integer.parseInt(p[1]);
            if (n >= all.size()) throw new IllegalStateException("no view '" + idName + "' on screen:\n" + screen());
            return all.get(n);
        }
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = lookup(id);
        for (int i = 0; v == null && id != 0 && i < 100; i++) {
            waitFor(0.1);
            v = lookup(id);
        }
        if (v == null) throw new IllegalStateException("no view '" + idName + "' on screen:\n" + screen());
        return v;
    }

    private View lookup(int id) {
        View w = window();
        View v = id == 0 || w == null ? null : w.findViewById(id);
        if (v == null && top() != null && id != 0) v = top().getWindow().getDecorView().findViewById(id);
        return v;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    public void tap(String idName) {
        View v = find(idName);
        if (!v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
        settle();
    }

    /** Taps the shown view whose text is the given one (a list row, a tab): the nearest clickable ancestor takes it. */
    public void tapText(String text) {
        View v = findText(window(), text);
        if (v == null && top() != null) v = findText(top().getWindow().getDecorView(), text);
        if (v == null) throw new IllegalStateException("no text '" + text + "' on screen:\n" + screen());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else v.performClick();
        settle();
    }

    private static View findText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        View v = find(idName);
        v.requestFocus();
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        } else {
            // a row of one-character boxes (a code view): one character a box, as typed
            for (int i = 0; i < text.length(); i++) ((TextView) ((ViewGroup) v).getChildAt(i)).setText(text.substring(i, i + 1));
        }
        settle();
    }

    /** Answers the last request that left the app (a device's camera or picker) as that screen would: done, with the data. */
    public void answer(Intent data) {
        shadowOf(outsideFrom).receiveResult(outside.intent, Activity.RESULT_OK, data);
        settle();
    }

    public void back() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.onBackPressed();
        else if (top() != null) top().onBackPressed();
        settle();
    }

    /** Delivers a push as the messaging service would, to a user who allowed notifications. */
    public void push(Class<? extends android.app.Service> service, String key, String value) {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, service).putExtra(key, value);
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        settle();
    }

    /** Taps the latest notification the app posted; false if none is showing. */
    public boolean tapNotification() throws android.app.PendingIntent.CanceledException {
        List<android.app.Notification> shown = shadowOf((android.app.NotificationManager)
                app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
        if (shown.isEmpty()) return false;
        shown.get(shown.size() - 1).contentIntent.send();
        settle();
        return true;
    }

    /** The screen as text: one line a visible view, with its id name and its text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
        if (top != null) dump(top.getWindow().getDecorView(), 0, sb);
        View w = window();
        if (top != null && w != top.getWindow().getDecorView()) {
            sb.append("== dialog\n");
            dump(w, 0, sb);
        }
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id made at run time
            }
        }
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

    /** Draws the top activity, and a showing dialog over it, to a PNG file. */
    public File screenshot(File file) throws IOException {
        Activity top = top();
        if (top == null) return null;
        View root = top.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        View dialog = window();
        if (dialog != root && dialog.getWidth() > 0) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dialog.getWidth()) / 2f, (h - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
