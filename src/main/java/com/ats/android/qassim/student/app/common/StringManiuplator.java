/*
 * Builds an authentication string from a password by appending fixed characters and one character
 * taken from a string resource.
 */
package com.ats.android.qassim.student.app.common;

import android.content.Context;

import com.ats.android.qassim.student.app.R;

public class StringManiuplator {

    /**
     * For "abc" the steps give "abca%99", then the resource's seventh character, then "u". Every
     * '%' then becomes the character with code 64 (2 to the 6th). An empty uPass throws
     * StringIndexOutOfBoundsException.
     */
    public String genAuthPass(Context context, String uPass) {
        String first = new String().concat(uPass.substring(0, 1));
        String second = uPass + first;

        String third = second + "%";
        String forth = third.concat(String.valueOf(99));
        String pass = forth + context.getString(R.string.err_msg_specific).charAt(6);
        // The trimmed result is not used; the full string is kept
        pass.substring(2, pass.length() - 1);
        String finalString = pass.concat("u");
        finalString = finalString.replace("%", Character.toString((char)(int)Math.pow(2.0, 6.0)));

        return finalString;
    }


}
