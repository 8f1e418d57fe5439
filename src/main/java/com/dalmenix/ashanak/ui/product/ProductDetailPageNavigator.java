package com.dalmenix.ashanak.ui.product;

/**
 * Callbacks from ProductViewModel to the product screen.
 */
public interface ProductDetailPageNavigator {
    void addedToCart(boolean checkShippingAddresses);

    void hideProgress();

    void contactAdded(String message);
}
