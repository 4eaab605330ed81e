/*
 * Keeps the login state in the private "Login" SharedPreferences file. createLoginSession writes
 * the logged-in flag, employee code and name in one commit. getUserDetails reads the code and name
 * back, using "" when they are absent, and isLoggedIn is false until a session is created. One
 * editor, made in the constructor, serves every write. Each write method ends with commit, so
 * staged values are saved before it returns.
 */
package com.wk.facerecognition1.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {


    public static final String IS_Lock = "Islocked";
    public static final String KEY_ID="id";
    public static final String CusId="cid";
    public static final  String CusName="cname";
    public static final String KEY_ROLE = "role";
    public static final String KEY_EMPCODE = "empcode";
    public static final String ABC = "Islocked";
    public static final String KEY_EMPNAME = "empname";
    Context _context;
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private static final String Pref_Name = "Login";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public SessionManager(Context contexts){
        context=contexts;
        // MODE_PRIVATE limits the file to this app. Any other class opening "Login" shares the
        // same keys and values.
        pref=context.getSharedPreferences(Pref_Name,Context.MODE_PRIVATE);
        editor=pref.edit();

    }

    public void createLoginSession(String empcode,String empname) {
        editor.putBoolean(IS_LOGIN, true);

        editor.putString(KEY_EMPCODE, empcode);
        editor.putString(KEY_EMPNAME, empname);
        // commit writes to storage synchronously, and all three values go in one batch.
        editor.commit();

    }


    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> profileMap = new HashMap<String, String>();
        profileMap.put(KEY_EMPCODE, pref.getString(KEY_EMPCODE, ""));
        profileMap.put(KEY_EMPNAME, pref.getString(KEY_EMPNAME,""));
        return profileMap;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all user data from Shared Preferences
        editor.clear();

        // clear removes every key in the file, not only the login keys. After logout,
        // isFirstTimeLaunch reports true again.
        editor.commit();


    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // The default of true means a missing key counts as a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


}
