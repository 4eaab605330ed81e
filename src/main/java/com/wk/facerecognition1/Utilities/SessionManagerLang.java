/*
 * Reads and writes the same private "Login" SharedPreferences file and keys as SessionManager, so
 * a session written through either class is seen by the other. On top of the login fields, it
 * keeps a time string with a user type and a chosen language. Each setter stages values on the one
 * shared editor and then commits them. Each getter returns a fresh HashMap keyed by the class's
 * own constants.
 */
package com.wk.facerecognition1.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManagerLang {


    public static final String IS_Lock = "Islocked";
    public static final String KEY_ID="id";
    public static final String CusId="cid";

    public static final String KEYTIME="time";
    public static final  String CusName="cname";
    public static final String KEY_ROLE = "role";
    public static final String KEY_EMPCODE = "empcode";
    public static final String KEY_LANG = "lang";

    public static final String ABC = "Islocked";
    public static final String KEY_EMPNAME = "empname";
    Context _context;
    public static final String KEYUSER_TYPE= "usertype";
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private static final String Pref_Name = "Login";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public SessionManagerLang(Context contexts){
        context=contexts;
        // The file name matches SessionManager's, so both classes hold the same stored data, not
        // separate copies.
        pref=context.getSharedPreferences(Pref_Name,Context.MODE_PRIVATE);
        editor=pref.edit();

    }

    public void createLoginSession(String empcode,String empname) {
        editor.putBoolean(IS_LOGIN, true);

        editor.putString(KEY_EMPCODE, empcode);
        editor.putString(KEY_EMPNAME, empname);
        editor.commit();

    }


    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> profileMap = new HashMap<String, String>();
        profileMap.put(KEY_EMPCODE, pref.getString(KEY_EMPCODE, ""));
        profileMap.put(KEY_EMPNAME, pref.getString(KEY_EMPNAME,""));
        return profileMap;
    }


    /**
     * Store session time
     * */
    public void setdetails(String time,String usertype) {
        // Time and user type are committed together, so a reader sees both new values or both old
        // ones.
        editor.putString(KEYTIME, time);
        editor.putString(KEYUSER_TYPE, usertype);
        editor.commit();
    }

    /**
     * Get stored session data
     * */
    public HashMap<String, String> getdetails() {
        HashMap<String, String> profileMap = new HashMap<String, String>();
        // Unlike the login fields, missing time and user type come back as "0" rather than "".
        profileMap.put(KEYTIME, pref.getString(KEYTIME, "0"));
        profileMap.put(KEYUSER_TYPE, pref.getString(KEYUSER_TYPE,"0"));
        return profileMap;
    }

    /**
     * The language is stored as a plain string with no checking. getlang returns "" until this has
     * been called.
     */
    public void setlang(String lang) {
        editor.putString(KEY_LANG, lang);

        editor.commit();

    }


    public HashMap<String, String> getlang() {
        HashMap<String, String> profileMap = new HashMap<String, String>();
        profileMap.put(KEY_LANG, pref.getString(KEY_LANG, ""));

        return profileMap;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all user data from Shared Preferences
        editor.clear();

        // clear wipes the whole shared file. That removes the language and time settings and the
        // first-launch flag as well as the login, for this class and SessionManager alike.
        editor.commit();


    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // An absent flag counts as a first launch, so it reads true until
        // setFirstTimeLaunch(false) is committed.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


}
