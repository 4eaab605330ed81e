/*
 * Holds one attendance row as six strings, set only by Gson and read through plain getters.
 */
package com.wk.facerecognition1.Models;

/**
 * One attendance row of the get_attendance answer, filled by Gson from the server's JSON.
 */
public class EmployeeListModel {

    /**
     * Gson matches these fields to JSON keys by name, so renaming a field stops it being filled.
     */
    private String emp_name, duration, object_id, date, checkin_time, checkout_time;

    public String getEmp_name() {
        return emp_name;
    }

    public String getDuration() {
        return duration;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getDate() {
        return date;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    public String getCheckout_time() {
        return checkout_time;
    }
}
