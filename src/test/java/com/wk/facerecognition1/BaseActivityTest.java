/*
 * Drives BaseActivity under Robolectric against a stub HTTP server. The server is started once per
 * class from a Python script and a JSON file, and the first line it prints is taken as the base
 * URL. Helpers launch the app's launcher activity, type a URL and press Save, wait for the
 * background fetch by idling the main looper, and read the shown rows back as text. The tests
 * cover a successful load, search filtering, loading a stored URL at start, rejecting an empty URL
 * and an unreachable server.
 */
package com.wk.facerecognition1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wk.facerecognition1.Utilities.Session_Manager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static Process server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/attendance_server.py", "0", "stubs/attendance.json").start();
        // readLine blocks until the stub prints its first line, so a stub that prints nothing
        // stalls the whole class here.
        base = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /** Idles the main looper until condition holds, for at most five seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms give the five seconds; a timeout returns without failing,
        // leaving the assertions that follow to fail.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling runs the runnables that loadLists posts with runOnUiThread; without it the
            // shown lists never change in a test.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts that a list shows, row by row, a row's cells joined by "|". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // getChildCount counts only the row views the RecyclerView has laid out, not the adapter's
        // items.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row that is a single TextView gives its own text; any other row is read as a
            // ViewGroup made only of TextViews, so six cells give "a|b||d|e|", with empty cells
            // kept.
            if (row instanceof TextView) {
                rows.add(((TextView) row).getText().toString());
                continue;
            }
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
                cells.add(((TextView) ((ViewGroup) row).getChildAt(j)).getText().toString());
            }
            rows.add(String.join("|", cells));
        }
        return rows;
    }

    /** Starts the activity that the manifest names as the app's launcher. */
    static BaseActivity launch() throws ClassNotFoundException {
        // Going through the manifest's launcher intent also checks that BaseActivity is the
        // launcher, because the cast below fails otherwise.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.wk.facerecognition1");
        // setup() runs the lifecycle through to a resumed, visible activity, so any stored-URL
        // load in onCreate has already started.
        return (BaseActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** Launches the app, types url into the server field and presses Save, as a user would. */
    static BaseActivity saveUrl(String url) throws Exception {
        BaseActivity activity = launch();
        activity.baseurl.setText(url);
        activity.save.performClick();
        // Either shown objects or any toast ends the wait, covering success and failure; both
        // lists are filled in the same main-thread runnable.
        waitFor(() -> activity.objectlist.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void saveShowsTheServersRowsAndObjects() throws Exception {
        // The spaces around the URL check that Save trims before it stores.
        BaseActivity activity = saveUrl(" " + base + " ");

        assertEquals(base, new Session_Manager(activity).geturlDetails().get(Session_Manager.KEY_BASE));
        assertEquals(Arrays.asList(
                "Asha Rao|8:30|30|2026-12-14|09:05:00|17:35:00",
                "Asha Rao|3:20|31|2026-12-15|08:50:00|12:10:00",
                "Asha Rao||30|2026-12-16|09:00:00|"), rows(activity.employeelist));
        assertEquals(Arrays.asList("Main Lab", "Store Room", "Reception"), rows(activity.objectlist));
    }

    @Test
    public void searchFiltersObjectsAndClearingRestoresThem() throws Exception {
        BaseActivity activity = saveUrl(base);

        // On a device performFiltering runs on the filter's worker thread: the shown list must
        // stay as it is until publishResults runs on the main thread.
        ReflectionHelpers.callInstanceMethod(activity.objectNameAdapter.getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "rOOm"));
        // Still three items: performFiltering on its own leaves the shown list unchanged.
        assertEquals(3, activity.objectNameAdapter.getItemCount());

        activity.search.setText("rOOm");
        // Idling delivers the filter's results to the main thread, where the shown rows are
        // updated.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Store Room"), rows(activity.objectlist));

        activity.search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Main Lab", "Store Room", "Reception"), rows(activity.objectlist));
    }

    @Test
    public void storedUrlIsShownAndLoadedOnStart() throws Exception {
        // Storing the URL before launch makes onCreate find a session and load it with no Save
        // press.
        new Session_Manager(RuntimeEnvironment.getApplication()).createURL(base);

        BaseActivity activity = launch();
        waitFor(() -> activity.objectlist.getChildCount() > 0);

        assertEquals(base, activity.baseurl.getText().toString());
        assertEquals(3, rows(activity.employeelist).size());
    }

    @Test
    public void emptyUrlShowsAnErrorAndStoresNothing() throws Exception {
        BaseActivity activity = launch();
        // Only spaces, which trim to empty.
        activity.baseurl.setText("  ");
        activity.save.performClick();

        assertNotNull(activity.baseurl.getError());
        // isLoggedIn stays false, showing that createURL was never called.
        assertFalse(new Session_Manager(activity).isLoggedIn());
    }

    @Test
    public void unreachableServerShowsAToastAndLeavesTheListsEmpty() throws Exception {
        int port;
        // Binding port 0 takes a free port that is released when the socket closes, so nothing
        // listens there and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        BaseActivity activity = saveUrl("http://127.0.0.1:" + port + "/");

        // The toast text is e.toString(), which begins with the exception's class name.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(0, activity.employeelist.getChildCount() + activity.objectlist.getChildCount());
        assertFalse(activity.isFinishing());
    }
}
