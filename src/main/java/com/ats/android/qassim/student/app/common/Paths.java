/*
 * Holds the server base URL, that URL's path part alone, and endpoint tails that each begin and
 * end with a slash.
 */
package com.ats.android.qassim.student.app.common;

public interface Paths {

    String URL_BASE = "http://203.0.113.10:9090/jason/webresources";

    String BASE = "/jason/webresources";

    String TAIL_AUTHENTICATE = "/stdInfo/authenticate/";

    String TAIL_SEMESTERS = "/stdInfo/semesters/";
    String TAIL_GET_STUDENTDETAILS = "/stdInfo/studentDetails/";
    String TAIL_GET_GPA = "/stdInfo/gpa/";


    String TAIL_SERVICES = "/stdInfo/services/";
}
