/*
 * String result codes paired with names; compare a response with getValue() using equals, not with
 * the enum name.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop.buissness;

public enum RegistrationErrors {
    ERR_SUCCESS("10"), ERR_SCTN_NOT_OPEN("-1003"), ERR_INSERT("-1000"), ERR_UPDATE("-1250"), ERR_DELETE_CRS("-1005");
    private String type;

    private RegistrationErrors(String type) {
        this.type = type;
    }

    public String getValue() {
        return this.type;
    }

}
