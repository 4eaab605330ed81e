package com.wk.facerecognition1.Utilities;

/**
 * Endpoint URLs kept as static strings. The list and object URLs carry their query parameters
 * inline, so callers use them as they are; check-in and check-out take the employee code and the
 * object id through String.format.
 */
public class Config {

    public static String DEMO="http://192.168.31.120/timepass.php";
    public static String REGISTER = "https://attendance.example/api/employee_register";
    public static String LOGIN_URL = "https://rewards.example/loyalty/api/login";
    public static String CHECKIN = "https://attendance.example/api/checkin?api_key=YOUR_API_KEY&employee_code=%s&object_id=%s";
    public static String CHECKOUT = "https://attendance.example/api/checkout?api_key=YOUR_API_KEY&employee_code=%s&object_id=%s";
    public static String CUSLIST="https://attendance.example/api/get_attendance?api_key=YOUR_API_KEY&employee_code=64";
    public static String OBJECTNAME="https://attendance.example/api/get_object?api_key=YOUR_API_KEY&employee_code=10";

}
