package com.ats.android.qassim.student.app.util;

import java.util.regex.Pattern;

/**
 * Checks that a text is an e-mail address: a local part, "@" and a domain ending in a dot and
 * two or more letters.
 */
public class EmailValidator {

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public boolean validate(String email) {
        return EMAIL_PATTERN.matcher(email).matches();
    }
}
