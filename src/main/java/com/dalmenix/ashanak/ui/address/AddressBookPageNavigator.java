/*
 * Callback the address-book model uses to hand a fetched address back to the screen.
 */
package com.dalmenix.ashanak.ui.address;

import com.dalmenix.ashanak.model.ShippingAddress;

public interface AddressBookPageNavigator {
    void setAddress(ShippingAddress address);
}
