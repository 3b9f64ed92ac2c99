/*
 * String checks: isEmpty is true for null or zero length, and the email pattern needs a local
 * part, an @ and a domain with at least one dot.
 */
package com.example.library.utils.mgr;

import java.util.regex.Pattern;

public class MgrString {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
