/*
 * Holds display state for one service entry: enabled and parent flags, a one-character category
 * type, two description strings, an index and an integer image resource id. Unlike the other
 * entities here it has no JSON parsing, so its fields are filled only through setters. It
 * implements Serializable with a fixed version id, so instances can be passed in serialized form.
 */
package com.ats.android.qassim.student.app.entity.login;

import java.io.Serializable;

public class EnableServiceEntity implements Serializable {

    /**
     * Fixed id for Java serialization. Changing it makes data serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private boolean isEnable;
    private boolean isParent;
    private char categoryType;
    private String serviceDesc;
    private String serviceDescS;
    private int serviceIndex;
    /**
     * An int, zero until set, like serviceIndex.
     */
    private int serviveImageResourceId;

    public char getCategoryType() {
        return categoryType;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceDescS() {
        return serviceDescS;
    }

    public int getServiceIndex() {
        return serviceIndex;
    }

    public int getServiveImageResourceId() {
        return serviveImageResourceId;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setCategoryType(char categoryType) {
        this.categoryType = categoryType;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setServiceDescS(String serviceDescS) {
        this.serviceDescS = serviceDescS;
    }

    public void setServiceIndex(int serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    public void setServiveImageResourceId(int serviveImageResourceId) {
        this.serviveImageResourceId = serviveImageResourceId;
    }
}
