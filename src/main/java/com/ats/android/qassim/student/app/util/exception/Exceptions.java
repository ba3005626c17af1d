/*
 * Holds shared integer exception codes, with ABSENCES_EXCEPTION set to 1; interface fields are
 * implicitly public static final.
 */
package com.ats.android.qassim.student.app.util.exception;

public interface Exceptions {

    int ABSENCES_EXCEPTION = 1;
}
