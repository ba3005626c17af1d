/*
 * Registration kinds as int codes; AddDropBuissness compares getValue() with an entity's
 * registration type.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop.buissness;

public enum RegistrationTypes {
    REGISTERED_COURSE(1), NOT_REGISTERED_COURSE(2);
    private int type;

    private RegistrationTypes(int type) {
        this.type = type;
    }

    public int getValue() {
        return this.type;
    }

}
