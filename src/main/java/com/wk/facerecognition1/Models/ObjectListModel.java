/*
 * Holds one object's name, set by Gson from the JSON key name.
 */
package com.wk.facerecognition1.Models;

/**
 * One object of the get_object answer, filled by Gson from the server's JSON.
 */
public class ObjectListModel {

    private String name;

    public String getName() {
        return name;
    }
}
