/*
 * Callback the address view model uses when an address is saved.
 */
package com.dalmenix.ashanak.ui.order;

public interface AddressBookPageNavigator {
	void addressUpdated();
}
