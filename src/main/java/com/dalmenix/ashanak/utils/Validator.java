/*
 * Static checks for null or empty values, e-mail format and image file names, each returning a
 * boolean.
 */
package com.dalmenix.ashanak.utils;

import android.util.Patterns;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public class Validator {
    public static boolean isNull(Object object){
        return object == null;
    }
    public static boolean isNullOrEmpty(Collection object){
        return object == null || object.isEmpty();
    }
    public static boolean isNullOrEmpty(Object[] object){
        return object == null || object.length == 0;
    }
    public static boolean isNullOrEmpty(Map object){
        return object == null || object.isEmpty();
    }
    /**
     * Returns true when the text does not match the platform's e-mail pattern, so callers test for
     * failure.
     */
    public static boolean invalidEmail(String email) {
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    public static boolean isEmptyString(String text) {
        return (text == null || text.trim().length() == 0);
    }
    /**
     * Rejects blank input first; otherwise the name must have no whitespace and end in a listed
     * extension, in any case because of (?i): "photo.PNG" passes, while "my photo.png" and
     * "doc.pdf" fail.
     */
    public static boolean validateImage(String image) {
        if (Validator.isEmptyString(image)) {
            return false;
        }else {
            Pattern imagePattern = Pattern.compile("([^\\s]+(\\.(?i)(jpg|jpeg|Jpg|JPG|PNG|png|gif|bmp))$)");
            return imagePattern.matcher(image).matches();
        }
    }

}
