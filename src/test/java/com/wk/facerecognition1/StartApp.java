package com.wk.facerecognition1;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: launches the app's launcher activity under Robolectric, saves the
 * server URL given as -Dbase as a user would, and prints what both lists show. Its name keeps it
 * out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.wk.facerecognition1");
        BaseActivity activity = (BaseActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        activity.baseurl.setText(System.getProperty("base", "http://127.0.0.1:8080/"));
        activity.save.performClick();
        BaseActivityTest.waitFor(() -> activity.objectlist.getChildCount() > 0 || ShadowToast.getLatestToast() != null);

        System.out.println("Attendance: " + BaseActivityTest.rows(activity.employeelist));
        System.out.println("Objects: " + BaseActivityTest.rows(activity.objectlist));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
