/*
 * Operation codes set on courses via getValue; the codes differ from the ordinals, so ordinal()
 * cannot stand in for them.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop.buissness;

public enum OperationTypes {
    ADD(1), DELETE(3), UPDATE(5), NOACTION(4);
    private int type;

    private OperationTypes(int type) {
        this.type = type;
    }

    public int getValue() {
        return this.type;
    }

}
