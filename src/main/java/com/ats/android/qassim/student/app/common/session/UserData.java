/*
 * Holds one user's session fields (language, username, password, remember-me flag, selected
 * college and actor type) and flattens them into and out of an Android Parcel. writeToParcel and
 * readFromParcel must handle the same fields in the same order and with the same types. CREATOR
 * rebuilds instances through the Parcel constructor. The KEY_ constants are the preference keys
 * that UserSession uses to store these values and several other session entries.
 */
package com.ats.android.qassim.student.app.common.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @see UserSession
 * Parcelable holder of the user session data.
 */
public final class UserData implements Parcelable {

    // region Inner Attributes
    private int language; // app localization language
    private String username;
    private String password;
    private String rememberMe;
    private int selectedCollege;
    private int actorType;
    // endregion

    // region Configurations
    public UserData() {
        // empty constructor
    }

    /**
     * Delegates to readFromParcel, so the parcel must be positioned at the start of data written
     * by writeToParcel.
     */
    public UserData(Parcel source) {
        readFromParcel(source);
    }
    // endregion

    //region Constants
    // User Preferences Keys Constants
    public static final String KEY_USER_ID = "UserId";
    /**
     * These names are keys in the shared preferences file that UserSession writes. The details,
     * UriMap, ServiceList and SemesterEntity keys hold Base64 text of serialized objects rather
     * than plain values.
     */
    public static final String KEY_PERSONAL_PHOTO = "PersonalPhoto";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_REMEMBER_ME = "rememberMe";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_SELECTED_COLLEGE = "selectedCollege";
    public static final String KEY_ACTOR_TYPE = "actorType";
    public static final String KEY_STUDENT_DETAILS = "StudentDetails";
    public static final String KEY_INSTRUCTOR_DETAILS = "InstructorDetails";
    public static final String KEY_URI_MAP = "UriMap";
    public static final String KEY_SERVICE_LIST = "ServiceList";
    public static final String KEY_SEMESTER_ENTITY = "SemesterEntity";
    // endregion

    // region Getters & Setters
    public int getLanguage() {
        return language;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getRememberMe() {
        return rememberMe;
    }

    public int getSelectedCollege() {
        return selectedCollege;
    }

    public int getActorType() {
        return actorType;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRememberMe(String rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setSelectedCollege(int selectedCollege) {
        this.selectedCollege = selectedCollege;
    }

    public void setActorType(int actorType) {
        this.actorType = actorType;
    }
    // endregion

    // region Parcelable Methods
    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: one int, three strings, then two ints. readFromParcel
        // reads in the same sequence, so a new field must be added at the same position in both
        // methods.
        dest.writeInt(getLanguage());
        dest.writeString(getUsername());
        dest.writeString(getPassword());
        dest.writeString(getRememberMe());
        dest.writeInt(getSelectedCollege());
        dest.writeInt(getActorType());
    }

    public void readFromParcel(Parcel source) {
        // Mirrors writeToParcel. A mismatch in order or type would shift every later read onto the
        // wrong field.
        language = source.readInt();
        username = source.readString();
        password = source.readString();
        rememberMe = source.readString();
        selectedCollege = source.readInt();
        actorType = source.readInt();
    }

    /**
     * Raw Creator type. createFromParcel goes through the Parcel constructor, and newArray returns
     * an array of the given size with every slot null.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
    // endregion
}
