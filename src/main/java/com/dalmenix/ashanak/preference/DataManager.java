/*
 * Joins the user and app preference operations into one interface.
 */
package com.dalmenix.ashanak.preference;

public interface DataManager extends UserPrefHelper, AppPrefHelper {
}
