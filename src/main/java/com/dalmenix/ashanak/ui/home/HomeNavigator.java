/*
 * Empty type for the object that HomeViewModel receives through setNavigator.
 */
package com.dalmenix.ashanak.ui.home;

public interface HomeNavigator {
}
