/*
 * Integer codes for the add, delete and update registration types, held in static fields.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop;

public class RegistrationType {
    public static int REGISTRATION_TYPE_ADD = 1;
    public static int REGISTRATION_TYPE_DELETE = 3;
    public static int REGISTRATION_TYPE_UPDATE = 5;
}
