/*
 * Keeps a second, separate session in the private "Loginpref1" file, with its own login flag key.
 * It stores a user id and name, a notification string and a base URL. createLoginSession and
 * createURL both set the login flag. eraseimg and eraseurl both clear the whole file. eraseurl
 * also restarts the app at BaseActivity in a fresh task. All writes go through editor1, the editor
 * created in the constructor, and each method commits before returning.
 */
package com.wk.facerecognition1.Utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.wk.facerecognition1.BaseActivity;

import java.util.HashMap;

public class Session_Manager {

    public static final String IS_Lock = "Islocked1";
    public static final String KEY_UID = "uid";

    public static final  String KEY_UNAME="uname";


    public static final String KEY_EMAIL = "email";

    public static final String KEY_HASH = "hash";

    public static final String KEY_IMG = "img";
    public static final String KEY_CITYID = "cityid";
    public static final String KEY_BASE = "base";
    public static final String KEY_NOTI = "noti";
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor1,editor2;

    private static final String Pref_Name = "Loginpref1";
    private static final String IS_LOGIN = "IsLoggedIn1";

    public Session_Manager(Context contexts){
        this.context=contexts;
        // The distinct file name keeps these keys apart from the "Login" file used by the other
        // session classes.
        pref=this.context.getSharedPreferences(Pref_Name,Context.MODE_PRIVATE);
        editor1=pref.edit();

    }


    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> profileMap = new HashMap<String, String>();
        profileMap.put(KEY_UID, pref.getString(KEY_UID, ""));
        profileMap.put(KEY_UNAME, pref.getString(KEY_UNAME,""));

        // The lock value is read as a string and comes back as "" when absent.
        profileMap.put(IS_Lock, pref.getString(IS_Lock, ""));


        return profileMap;
    }

    public void setc(String noti) {


        editor1.putString(KEY_NOTI, noti);

        editor1.commit();

    }
    public HashMap<String, String> getc() {
        HashMap<String, String> profileMap = new HashMap<String, String>();
        profileMap.put(KEY_NOTI, pref.getString(KEY_NOTI, ""));

        return profileMap;
    }
    public void eraseimg() {
        // clear removes every key in the file, including the user, base URL and login flag, not
        // just one entry.
        editor1.clear();
        editor1.commit();


    }


        public void createURL(String base) {
            // Saving a base URL also marks the session logged in, so isLoggedIn returns true after
            // createURL alone.
            editor1.putBoolean(IS_LOGIN, true);

            editor1.putString(KEY_BASE, base);
            editor1.commit();

        }

        public HashMap<String, String> geturlDetails() {
            HashMap<String, String> profileMap = new HashMap<String, String>();
            profileMap.put(KEY_BASE, pref.getString(KEY_BASE, ""));

            return profileMap;
        }
        public void eraseurl() {
            editor1.clear();
            editor1.commit();



            // The stored data is wiped before the activity starts, so BaseActivity finds an empty
            // session. FLAG_ACTIVITY_NEW_TASK also allows starting from a context that is not an
            // Activity.
            Intent i = new Intent(context, BaseActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);



        }


    public void createLoginSession(String uid,String uname) {
        // The flag, id and name go in one commit, so isLoggedIn never turns true without the id
        // and name also stored.
        editor1.putBoolean(IS_LOGIN, true);

        editor1.putString(KEY_UID, uid);
        editor1.putString(KEY_UNAME, uname);
        editor1.commit();

    }


    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


}
