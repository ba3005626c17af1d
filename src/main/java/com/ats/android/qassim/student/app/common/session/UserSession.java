/*
 * Keeps the logged-in user's session in one private shared preferences file through
 * UserPreferences, using the key constants from UserData. Simple values are saved one key at a
 * time. Entities, the calendar map and the services list are Java-serialized, Base64-encoded
 * without padding or line breaks, and stored as text. Each retrieve method reverses this and
 * returns null on any failure, including when nothing was stored. clearUserData removes only the
 * login fields.
 */
package com.ats.android.qassim.student.app.common.session;

import android.content.Context;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import com.ats.android.qassim.instructor.app.entity.login.InstructorEntity;
import com.ats.android.qassim.student.app.entity.login.SemesterEntity;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;
import com.ats.android.qassim.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.qassim.student.app.util.time.CalendarReminderInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

public final class UserSession {
    // region Inner Attributes
    private UserPreferences userPref;

    /**
     * Every UserSession opens this same file name. Separate instances therefore read and write the
     * same data, and MODE_PRIVATE limits the file to this app.
     */
    public static final String PREF_NAME = "PrefUserSession";
    public static final int PREF_MODE = Context.MODE_PRIVATE;
    // endregion

    //region Configurations
    public UserSession(Context context) {
        userPref = new UserPreferences(context, PREF_NAME, PREF_MODE);
    }
    //endregion

    //region User Preferences Helper Methods
    //xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx Alive User Data xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
    public void storeAliveUserDataLanguage(int storedPreference){
        userPref.save(UserData.KEY_LANGUAGE,storedPreference);
    }

    public int retrieveAppLang() {
        // Defaults to 1 when no language was stored, which matches the fallback in
        // retrieveAliveUserData.
        return userPref.getSave(UserData.KEY_LANGUAGE, 1);
    }

    public void storeAliveUserDataUsername(String storedPreference){
        userPref.save(UserData.KEY_USERNAME,storedPreference);
    }

    public void removeUserDataUsername(){
        userPref.remove(UserData.KEY_USERNAME);
    }

    public void storeAliveUserDataPassword(String storedPreference){
        userPref.save(UserData.KEY_PASSWORD,storedPreference);
    }

    public void removeUserDataPassword(){
        userPref.remove(UserData.KEY_PASSWORD);
    }

    public String retrievePassword() {
        // Returns an empty string when no password has been stored.
        return userPref.getSave(UserData.KEY_PASSWORD, "");
    }

    public void storeAliveUserDataRememberMe(String storedPreference){
        userPref.save(UserData.KEY_REMEMBER_ME,storedPreference);
    }

    public void storeAliveUserDataSelectedCollege(int storedPreference){
        userPref.save(UserData.KEY_SELECTED_COLLEGE,storedPreference);
    }

    public void removeUserDataSelectedCollege(){
        userPref.remove(UserData.KEY_SELECTED_COLLEGE);
    }

    public void storeAliveUserDataActorType(int storedPreference){
        userPref.save(UserData.KEY_ACTOR_TYPE,storedPreference);
    }

    public void removeUserDataActorType(){
        userPref.remove(UserData.KEY_ACTOR_TYPE);
    }


    public int retrieveAliveUserDataActorType(){
        // Falls back to 1 when unset, while retrieveAliveUserData falls back to 0 for the same
        // key. Before anything is stored, the two methods therefore report different actor types.
        return userPref.getSave(UserData.KEY_ACTOR_TYPE,1);
    }
    //xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx User Data xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
    public void clearUserData() {
        // remove user session data
        removeUserDataUsername();
        // Removes username, password, remember-me, college and actor type. Language, user id,
        // photo and every serialized entry stay in the file.
        removeUserDataPassword();
        userPref.remove(UserData.KEY_REMEMBER_ME);
        removeUserDataSelectedCollege();
        removeUserDataActorType();
    }

    public UserData retrieveAliveUserData(){
        // Each missing key falls back to "" for the strings, 1 for language, and 0 for college and
        // actor type.
        UserData userData = new UserData();
        userData.setUsername(userPref.getSave(UserData.KEY_USERNAME, ""));
        userData.setPassword(userPref.getSave(UserData.KEY_PASSWORD, ""));
        userData.setRememberMe(userPref.getSave(UserData.KEY_REMEMBER_ME, ""));
        userData.setLanguage(userPref.getSave(UserData.KEY_LANGUAGE, 1));
        userData.setSelectedCollege(userPref.getSave(UserData.KEY_SELECTED_COLLEGE,0));
        userData.setActorType(userPref.getSave(UserData.KEY_ACTOR_TYPE,0));
        return userData;
    }

    public void storeAliveUserDataUserId(String userId) {
        userPref.save(UserData.KEY_USER_ID, userId);
    }

    public String retrieveUserId() {
        return userPref.getSave(UserData.KEY_USER_ID, "");
    }

    public void storePersonalPhotoName() {
        // This no-argument overload removes the key instead of storing anything, so
        // retrievePersonalPhotoName then returns "".
        userPref.remove(UserData.KEY_PERSONAL_PHOTO);
    }

    public void storePersonalPhotoName(String userPhoto) {
        userPref.save(UserData.KEY_PERSONAL_PHOTO, userPhoto);
    }

    public String retrievePersonalPhotoName() {
        return userPref.getSave(UserData.KEY_PERSONAL_PHOTO, "");
    }

    public void storeStudentDetails() {
        userPref.remove(UserData.KEY_STUDENT_DETAILS);
    }

    public void storeStudentDetails(StudentDetailsEntity studentDetails) {
        try {
            // serialize object to Base64 text
            String sImage;
            ByteArrayOutputStream stream = null;
            ObjectOutputStream os;
            stream = new ByteArrayOutputStream();
            // Base64OutputStream encodes bytes as they are written. NO_PADDING with NO_WRAP yields
            // a single line without trailing '=' characters, and the retrieve method must decode
            // with the same flags.
            os = new ObjectOutputStream(new Base64OutputStream(stream,
                    Base64.NO_PADDING | Base64.NO_WRAP));
            os.writeObject(studentDetails);
            // Closing flushes the object stream and makes the Base64 stream emit its final partial
            // group. Reading the buffer before this would lose the tail of the encoding.
            os.close();
            studentDetails.toString();
            // Base64 output is plain ASCII, so converting it to text as UTF-8 loses nothing.
            sImage = stream.toString("UTF-8");
            userPref.save(UserData.KEY_STUDENT_DETAILS, sImage);
        } catch (IOException e) {
            // On IOException nothing is saved, and any previously stored value under the key is
            // left as it was.
            e.printStackTrace();
        }
    }

    public StudentDetailsEntity retrieveStudentDetails() {
        try {
            // deserialize object from Base64 text
            ObjectInputStream is;
            String savedImage;
            // With nothing stored this is "", which gives an empty stream. ObjectInputStream then
            // throws EOFException, and the catch below turns that into a null result.
            savedImage = userPref.getSave(UserData.KEY_STUDENT_DETAILS, "");
            is = new ObjectInputStream(
                    new Base64InputStream(
                            new ByteArrayInputStream(savedImage.getBytes()),
                            Base64.NO_PADDING | Base64.NO_WRAP)
            );
            StudentDetailsEntity loadedObj;
            // If the key holds a different type, or the stored class no longer deserializes, the
            // exception is caught and the method returns null.
            loadedObj = (StudentDetailsEntity) is.readObject();
            return loadedObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same serialize and Base64 steps as storeStudentDetails, under the instructor
     * details key.
     */
    public void storeInstructorDetails(InstructorEntity instructorDetails) {
        try {
            // serialize object to Base64 text
            String sImage;
            ByteArrayOutputStream stream = null;
            ObjectOutputStream os;
            stream = new ByteArrayOutputStream();
            os = new ObjectOutputStream(new Base64OutputStream(stream,
                    Base64.NO_PADDING | Base64.NO_WRAP));
            os.writeObject(instructorDetails);
            os.close();
            sImage = stream.toString("UTF-8");
            userPref.save(UserData.KEY_INSTRUCTOR_DETAILS, sImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void removeInstructorDetails() {
        // After removal, retrieveInstructorDetails returns null because it reads an empty string.
        userPref.remove(UserData.KEY_INSTRUCTOR_DETAILS);
    }

    public InstructorEntity retrieveInstructorDetails() {
        try {
            // deserialize object from Base64 text
            ObjectInputStream is;
            String savedImage;
            // An empty or undecodable value makes the stream constructor or readObject throw,
            // which ends in the null return below.
            savedImage = userPref.getSave(UserData.KEY_INSTRUCTOR_DETAILS, "");
            is = new ObjectInputStream(
                    new Base64InputStream(
                            new ByteArrayInputStream(savedImage.getBytes()),
                            Base64.NO_PADDING | Base64.NO_WRAP)
            );
            InstructorEntity loadedObj;
            loadedObj = (InstructorEntity) is.readObject();
            return loadedObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The whole map is serialized in one piece, so the keys and every CalendarReminderInfo value
     * must be Serializable or writeObject fails with an IOException that is caught.
     */
    public void storeCalendarUriMap(Map<String, CalendarReminderInfo> calendarInfoMap) {
        try {
            // serialize object to Base64 text
            String sImage;
            ByteArrayOutputStream stream = null;
            ObjectOutputStream os;
            stream = new ByteArrayOutputStream();
            os = new ObjectOutputStream(new Base64OutputStream(stream,
                    Base64.NO_PADDING | Base64.NO_WRAP));
            os.writeObject(calendarInfoMap);
            os.close();
            sImage = stream.toString("UTF-8");
            userPref.save(UserData.KEY_URI_MAP, sImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public Map<String, CalendarReminderInfo> retrieveCalendarUriMap() {
        try {
            // deserialize object from Base64 text
            ObjectInputStream is;
            String savedImage;
            savedImage = userPref.getSave(UserData.KEY_URI_MAP, "");
            is = new ObjectInputStream(
                    new Base64InputStream(
                            new ByteArrayInputStream(savedImage.getBytes()),
                            Base64.NO_PADDING | Base64.NO_WRAP)
            );
            Map<String, CalendarReminderInfo> loadedObj;
            // The cast is unchecked: generic types are erased, so a map holding other key or value
            // types would only fail later, where its entries are used.
            loadedObj = (Map<String, CalendarReminderInfo>) is.readObject();
            return loadedObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This no-argument overload clears the stored list, and retrieveServicesList then returns null
     * rather than an empty list.
     */
    public void storeServicesList() {
        userPref.remove(UserData.KEY_SERVICE_LIST);
    }

    public void storeServicesList(List<ServicesEntity> servicesEntityList) {
        try {
            // serialize object to Base64 text
            String sImage;
            ByteArrayOutputStream stream = null;
            ObjectOutputStream os;
            stream = new ByteArrayOutputStream();
            os = new ObjectOutputStream(new Base64OutputStream(stream,
                    Base64.NO_PADDING | Base64.NO_WRAP));
            // The list is written as a whole, so the list implementation and each ServicesEntity
            // must be Serializable.
            os.writeObject(servicesEntityList);
            os.close();
            sImage = stream.toString("UTF-8");
            userPref.save(UserData.KEY_SERVICE_LIST, sImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public List<ServicesEntity> retrieveServicesList() {
        try {
            // deserialize object from Base64 text
            ObjectInputStream is;
            String savedImage;
            // Reads the text written by storeServicesList and decodes it with the same Base64
            // flags.
            savedImage = userPref.getSave(UserData.KEY_SERVICE_LIST, "");
            is = new ObjectInputStream(
                    new Base64InputStream(
                            new ByteArrayInputStream(savedImage.getBytes()),
                            Base64.NO_PADDING | Base64.NO_WRAP)
            );
            List<ServicesEntity> loadedObj;
            loadedObj = (List<ServicesEntity>) is.readObject();
            return loadedObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void storeSemesterEntity() {
        // Removes the stored semester, so retrieveSemesterEntity returns null until it is stored
        // again.
        userPref.remove(UserData.KEY_SEMESTER_ENTITY);
    }

    public void storeSemesterEntity(SemesterEntity semesterEntity) {
        try {
            // serialize object to Base64 text
            String sImage;
            ByteArrayOutputStream stream = null;
            ObjectOutputStream os;
            stream = new ByteArrayOutputStream();
            os = new ObjectOutputStream(new Base64OutputStream(stream,
                    Base64.NO_PADDING | Base64.NO_WRAP));
            // Serialized and encoded in the same way as the other entities, under the semester
            // key.
            os.writeObject(semesterEntity);
            os.close();
            sImage = stream.toString("UTF-8");
            userPref.save(UserData.KEY_SEMESTER_ENTITY, sImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SemesterEntity retrieveSemesterEntity() {
        try {
            // deserialize object from Base64 text
            ObjectInputStream is;
            String savedImage;
            savedImage = userPref.getSave(UserData.KEY_SEMESTER_ENTITY, "");
            is = new ObjectInputStream(
                    new Base64InputStream(
                            new ByteArrayInputStream(savedImage.getBytes()),
                            Base64.NO_PADDING | Base64.NO_WRAP)
            );
            SemesterEntity loadedObj;
            // A cast failure or a deserialization error is caught below and turned into null.
            loadedObj = (SemesterEntity) is.readObject();
            return loadedObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion
}
