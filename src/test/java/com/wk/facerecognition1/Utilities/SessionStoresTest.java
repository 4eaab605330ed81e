/*
 * Checks the three preference stores on Robolectric's application: SessionManager's login and
 * logout, SessionManagerLang's defaults and stored values, and Session_Manager's URL, counter and
 * user fields. It also shows how the stores interact: SessionManagerLang's logout ends a
 * SessionManager login, and Session_Manager.eraseurl clears the URL and restarts BaseActivity as a
 * new task.
 */
package com.wk.facerecognition1.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.wk.facerecognition1.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionStoresTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionManagerLogsInAndOut() {
        SessionManager session = new SessionManager(app);
        session.createLoginSession("64", "Asha Rao");
        session.setFirstTimeLaunch(false);

        assertTrue(session.isLoggedIn());
        assertEquals("64", session.getUserDetails().get(SessionManager.KEY_EMPCODE));
        assertEquals("Asha Rao", session.getUserDetails().get(SessionManager.KEY_EMPNAME));

        // logoutUser resets the stored code and name to empty strings and marks the next launch as
        // a first launch again, although setFirstTimeLaunch(false) was called before.
        session.logoutUser();
        assertFalse(session.isLoggedIn());
        assertEquals("", session.getUserDetails().get(SessionManager.KEY_EMPCODE));
        assertEquals("", session.getUserDetails().get(SessionManager.KEY_EMPNAME));
        assertTrue(session.isFirstTimeLaunch());
    }

    @Test
    public void sessionManagerLangKeepsDetailsAndLanguageInTheLoginFile() {
        SessionManagerLang lang = new SessionManagerLang(app);
        // Before anything is set, both details read as "0".
        assertEquals("0", lang.getdetails().get(SessionManagerLang.KEYTIME));
        assertEquals("0", lang.getdetails().get(SessionManagerLang.KEYUSER_TYPE));

        lang.setdetails("09:05", "admin");
        lang.setlang("hi");
        assertEquals("09:05", lang.getdetails().get(SessionManagerLang.KEYTIME));
        assertEquals("admin", lang.getdetails().get(SessionManagerLang.KEYUSER_TYPE));
        assertEquals("hi", lang.getlang().get(SessionManagerLang.KEY_LANG));

        SessionManager session = new SessionManager(app);
        session.createLoginSession("64", "Asha Rao");
        // Logging out through SessionManagerLang ends the SessionManager login, so both classes
        // act on the same stored login state.
        lang.logoutUser();
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void session_ManagerStoresUrlLoginAndErasesToBaseActivity() {
        Session_Manager session = new Session_Manager(app);
        session.createURL("http://127.0.0.1:8080/");
        // createURL alone makes isLoggedIn true; no user login is needed.
        assertTrue(session.isLoggedIn());
        session.setc("3");
        session.createLoginSession("7", "ravi");

        assertEquals("http://127.0.0.1:8080/", session.geturlDetails().get(Session_Manager.KEY_BASE));
        assertEquals("3", session.getc().get(Session_Manager.KEY_NOTI));
        assertEquals("7", session.getUserDetails().get(Session_Manager.KEY_UID));
        assertEquals("ravi", session.getUserDetails().get(Session_Manager.KEY_UNAME));

        // eraseurl empties the base, ends the session and starts BaseActivity with CLEAR_TASK and
        // NEW_TASK, so the old task is replaced by a fresh start screen.
        session.eraseurl();
        assertFalse(session.isLoggedIn());
        assertEquals("", session.geturlDetails().get(Session_Manager.KEY_BASE));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }
}
