/*
 * Lets a user save a server base URL and shows two lists fetched from that server. Save trims the
 * typed URL, rejects an empty one, stores it in Session_Manager and calls loadLists. When
 * Session_Manager reports isLoggedIn, onCreate also loads the stored URL straight away. loadLists
 * fetches both JSON arrays off the main thread through get, then swaps them into the lists behind
 * the two adapters on the main thread. Typing in the search field filters only the object list,
 * through its adapter's Filter.
 */
package com.wk.facerecognition1;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wk.facerecognition1.Adapters.EmployeAdapter;
import com.wk.facerecognition1.Adapters.ObjectNameAdapter;
import com.wk.facerecognition1.Models.EmployeeListModel;
import com.wk.facerecognition1.Models.ObjectListModel;
import com.wk.facerecognition1.Utilities.Config;
import com.wk.facerecognition1.Utilities.Session_Manager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Start screen: stores the server's base URL and shows the attendance rows and the objects that
 * the server answers for Config.CUSLIST and Config.OBJECTNAME, resolved against that base.
 */
public class BaseActivity extends Activity {

    EditText baseurl, search;
    Button save;
    RecyclerView employeelist, objectlist;
    /**
     * These lists back the adapters built in onCreate; the shown code changes them only inside the
     * runOnUiThread block of loadLists, the thread where the adapters read them.
     */
    private List<EmployeeListModel> employeeList = new ArrayList<>();
    private List<ObjectListModel> objectList = new ArrayList<>();
    EmployeAdapter employeAdapter;
    ObjectNameAdapter objectNameAdapter;
    Session_Manager session_manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        session_manager = new Session_Manager(this);

        baseurl = findViewById(R.id.baseurl);
        save = findViewById(R.id.save);
        search = findViewById(R.id.search);
        employeelist = findViewById(R.id.employeelist);
        objectlist = findViewById(R.id.objectlist);

        employeAdapter = new EmployeAdapter(this, employeeList);
        employeelist.setLayoutManager(new LinearLayoutManager(this));
        employeelist.setAdapter(employeAdapter);
        objectNameAdapter = new ObjectNameAdapter(this, objectList);
        objectlist.setLayoutManager(new LinearLayoutManager(this));
        objectlist.setAdapter(objectNameAdapter);

        // Read once here: it fills the field and is also the base loaded at the end of onCreate
        // when a session exists.
        final String stored = session_manager.geturlDetails().get(Session_Manager.KEY_BASE);
        baseurl.setText(stored);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String base = baseurl.getText().toString().trim();
                if (base.isEmpty()) {
                    baseurl.setError(getString(R.string.enter_url));
                    return;
                }
                // Stored before loading starts, so a failed fetch still keeps the URL for the next
                // start.
                session_manager.createURL(base);
                loadLists(base);
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text to the object adapter's Filter; the
                // tests show matching ignores case and an empty text restores every object.
                objectNameAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Loads the stored URL with no Save press; the tests show that createURL alone makes
        // isLoggedIn true.
        if (session_manager.isLoggedIn()) {
            loadLists(stored);
        }
    }

    /**
     * Fetches both lists on a background thread and hands them to the adapters on the UI thread.
     * A failed request shows a Toast and leaves the lists as they were.
     */
    private void loadLists(final String base) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    // Both requests run one after the other, and both lists are built before
                    // anything is posted, so if either request or either parse throws, neither
                    // list changes.
                    final List<EmployeeListModel> employees = Arrays.asList(gson.fromJson(get(base, Config.CUSLIST), EmployeeListModel[].class));
                    final List<ObjectListModel> objects = Arrays.asList(gson.fromJson(get(base, Config.OBJECTNAME), ObjectListModel[].class));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The swap runs on the main thread because a RecyclerView's adapter
                            // data must be changed and notified there.
                            employeeList.clear();
                            employeeList.addAll(employees);
                            employeAdapter.notifyDataSetChanged();
                            objectList.clear();
                            objectList.addAll(objects);
                            // The filter shows the new objects under the current search text and
                            // notifies the adapter.
                            objectNameAdapter.getFilter().filter(search.getText());
                        }
                    });
                } catch (final Exception e) {
                    // Any exception ends here, including a refused connection or an answer that is
                    // not the expected JSON array; e.toString() shows the exception's class and
                    // its message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BaseActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * GETs the path and query of url from the server at base.
     */
    private static String get(String base, String url) throws IOException {
        try (InputStream in = new URL(new URL(base), new URL(url).getFile()).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // UTF-8 body as one token; an empty body makes next() throw, which loadLists catches.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
