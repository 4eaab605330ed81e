package com.wk.facerecognition1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        // saveUrl returns after objects appear, a toast shows, or five seconds pass, whichever
        // comes first.
        BaseActivity activity = BaseActivityTest.saveUrl(System.getProperty("base", "http://127.0.0.1:8080/"));

        System.out.println("Attendance: " + BaseActivityTest.rows(activity.employeelist));
        System.out.println("Objects: " + BaseActivityTest.rows(activity.objectlist));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
