package com.dalmenix.ashanak.ui.cart;

/**
 * Callbacks from CartViewModel to the cart screen.
 */
public interface CartPageNavigator {
    void onItemDeleted(int id);

    void updateQty(int qty);
}
