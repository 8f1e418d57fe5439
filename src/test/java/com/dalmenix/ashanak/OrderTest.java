/*
 * Drives the cart, checkout, order list, order details and address book against the stub shop
 * server. Each test seeds the server through the shop's cart helpers or through the app's own
 * Retrofit service. UI actions are checked both on screen and in the server's cart, orders and
 * stored address. Tests sign in by writing a session into the stores before launching, so the
 * launch lands on the main screen. Screens started for a result receive it through returnResult,
 * which is how the address form and payment report back to the screens behind them.
 */
package com.dalmenix.ashanak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.ui.activities.MyOrderActivity;
import com.dalmenix.ashanak.ui.activities.OrderDetailsActivity;
import com.dalmenix.ashanak.ui.address.AddressBookActivity;
import com.dalmenix.ashanak.ui.cart.CartActivity;
import com.dalmenix.ashanak.ui.order.AddAddressActivity;
import com.dalmenix.ashanak.ui.order.OrderSummaryActivity;
import com.dalmenix.ashanak.ui.payment.PaymentActivity;

import java.util.Map;

import org.junit.Test;

/** Jobs 13 to 17: cart, checkout, my orders, order details, address book. */
public class OrderTest extends AppTest {

    /**
     * signIn() must run before launch(), so that the splash finds a stored login and opens the
     * main screen rather than the login screen.
     */
    private Activity fromHome(int item) {
        signIn();
        Activity main = launch();
        click(main, item);
        return next(main);
    }

    /**
     * Callers wait for the holder first, because it is null until the row is laid out.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Saves an address and places an order of the cart through the app's own client. */
    private static void orderThroughApi() throws Exception {
        // The address is saved first, because the order needs the shipping id the server then
        // reports.
        saveAddressThroughApi();
        int shipping = shop.shippingAddress(EMAIL).get("address_shipping_id").getAsInt();
        // The billing id is taken as one below the reported shipping id. For example, shipping 8
        // gives billing 7.
        int billing = shipping - 1;
        String store = AppConstants.AppType.STORE_ID;
        // The arguments are one set sent twice: the store id, four fixed values, then the billing
        // and shipping ids twice. execute() runs on the test thread, so the order exists when this
        // returns.
        RetrofitClient.createService().placeOrder(store, 3, 3, 3, 4, billing, shipping, billing, shipping, store, 3, 3, 3, 4, billing, shipping, billing, shipping).execute();
    }

    private static void saveAddressThroughApi() throws Exception {
        // The same address fields are sent as two identical sets. execute() blocks until the
        // server has answered.
        RetrofitClient.createService().checkoutAddress("Sara", "Buyer", "0500000009", "Saudi Arabia", "Riyadh Province", "Riyadh", "Olaya", "12211",
                "King Fahd Road", "Sara", "Buyer", "0500000009", "Saudi Arabia", "Riyadh Province", "Riyadh", "Olaya", "12211",
                "King Fahd Road").execute();
    }

    /**
     * The seeded prices follow from the checks. Row 1 is 450 each, so quantity 2 gives 900. The
     * subtotal of 1900 then puts product 101 at 1000. Setting it to quantity 3 gives 3000 + 900 =
     * 3900, and removing row 1 leaves 3000.
     */
    @Test
    public void cartShowsRowsAndTotalsAndChangesTheServerCart() {
        shop.addToCart(EMAIL, 101, 1);
        shop.addToCart(EMAIL, 301, 2);
        Activity cart = fromHome(R.id.nav_my_cart);
        assertScreen(CartActivity.class, cart);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        // The adapter is attached only after the server replies, so the count and the second
        // holder are awaited together.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Steel front door", rowText(rows, 0, R.id.tvTitle));
        assertEquals("Store: Alrajhi store", rowText(rows, 0, R.id.tvStoreName));
        assertEquals("Qty: 2", rowText(rows, 1, R.id.tvQty));
        assertEquals("SAR 450.0", rowText(rows, 1, R.id.tvPrice));
        assertEquals("SAR 1900.0", text(cart, R.id.tvSubTotal));
        assertEquals("SAR 1900.0", text(cart, R.id.tvPrice1));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_bottom).getVisibility());

        ((Spinner) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spnQty)).setSelection(2);
        waitFor(() -> "SAR 3900.0".equals(text(cart, R.id.tvSubTotal)));
        assertEquals(Map.of(101, 3, 301, 2), shop.cart(EMAIL));

        // Each change reloads and rebinds the list, so the holder is awaited again before every
        // tap.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivRemove).performClick();
        waitFor(() -> "SAR 3000.0".equals(text(cart, R.id.tvSubTotal)));
        assertEquals(Map.of(101, 3), shop.cart(EMAIL));

        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRemove).performClick();
        // Removing the last row swaps the list for the empty view and leaves the server cart
        // empty.
        waitFor(() -> cart.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("Your cart is empty", text(cart, R.id.tvCartEmpty));
        assertTrue(shop.cart(EMAIL).isEmpty());
    }

    @Test
    public void checkoutAsksForTheAddressThenPlacesACashOnDeliveryOrder() {
        // Two of product 101 at 1000 each give the 2000 checked on the cart, summary and payment.
        shop.addToCart(EMAIL, 101, 2);
        Activity cart = fromHome(R.id.nav_my_cart);
        waitFor(() -> "SAR 2000.0".equals(text(cart, R.id.tvPrice1)));
        click(cart, R.id.btnPlaceOrder1);
        Activity summary = next(cart);
        assertScreen(OrderSummaryActivity.class, summary);
        LinearLayout items = summary.findViewById(R.id.addItemsLayout);
        waitFor(() -> items.getChildCount() == 1);
        assertEquals("Qty: 2", ((TextView) items.getChildAt(0).findViewById(R.id.tvQty)).getText().toString());
        assertEquals("SAR 2000.0", text(summary, R.id.tvPrice1));

        // There is no tap before this: the summary starts the address form on its own when the
        // user has no saved address.
        Activity form = next(summary);
        assertScreen(AddAddressActivity.class, form);
        // The form checks the first name before everything else. Once name, phone and street are
        // filled, the first gap it reports is the locality.
        click(form, R.id.btnEditAddress);
        assertEquals("Enter first name", snackbar(form));
        type(form, R.id.etfName, "Sara");
        type(form, R.id.etlName, "Buyer");
        type(form, R.id.etPhone, "0500000009");
        type(form, R.id.etAddress, "King Fahd Road");
        click(form, R.id.btnEditAddress);
        assertEquals("Please enter locality", snackbar(form));
        type(form, R.id.etLocality, "Olaya");
        type(form, R.id.etCity, "Riyadh");
        type(form, R.id.etState, "Riyadh Province");
        type(form, R.id.etZip, "12211");
        type(form, R.id.etCountry, "Saudi Arabia");
        click(form, R.id.btnEditAddress);
        // The form finishes only after the server has stored the address, so the server check can
        // follow at once.
        waitFor(form::isFinishing);
        assertEquals("Olaya", shop.shippingAddress(EMAIL).get("locality").getAsString());
        // Handing the form's result back makes the summary reload and show the saved name and
        // phone.
        returnResult(summary, form);
        waitFor(() -> summary.findViewById(R.id.tvName).getVisibility() == View.VISIBLE);
        assertEquals("Sara Buyer\n0500000009", text(summary, R.id.tvName));

        click(summary, R.id.btnPlaceOrder1);
        Activity payment = next(summary);
        assertScreen(PaymentActivity.class, payment);
        assertEquals("SAR 2000.0", text(payment, R.id.tvTotalPrice));
        // Continuing with the default payment places a cash-on-delivery order and clears the
        // server cart.
        click(payment, R.id.btnContinue);
        waitFor(() -> payment.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
        assertEquals(1, shop.orders(EMAIL).size());
        assertEquals("Cash on delivery", shop.orders(EMAIL).get(0).get("payment_method").getAsString());
        assertTrue(shop.cart(EMAIL).isEmpty());

        // Shop-now closes the whole chain. The payment's result finishes the summary, and the
        // summary's result finishes the cart.
        click(payment, R.id.btnShopNow);
        returnResult(summary, payment);
        assertTrue(summary.isFinishing());
        returnResult(cart, summary);
        assertTrue(cart.isFinishing());
    }

    /**
     * Without stored labels the screens fall back to the app's string resources, so texts are
     * compared with getString rather than literals. Twelve doors at 1000 each give 12000.
     */
    @Test
    public void withoutLabelsCheckoutOfTwelveDoorsShowsTheAppsOwnTexts() throws Exception {
        shop.addToCart(EMAIL, 101, 12);
        signIn();
        Activity main = launchWithoutLabels();
        // Saving the address before the cart opens lets the summary show the name directly,
        // without starting the form.
        saveAddressThroughApi();
        click(main, R.id.nav_my_cart);
        Activity cart = next(main);
        waitFor(() -> "SAR 12000.0".equals(text(cart, R.id.tvPrice1)));
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Qty: 12", rowText(rows, 0, R.id.tvQty));
        assertEquals("12", ((Spinner) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spnQty)).getSelectedItem());
        click(cart, R.id.view_price1);
        // The price panel slides only while frames are drawn, so drawUntil draws until the label
        // shows the total text.
        drawUntil(cart, () -> cart.getString(R.string.total).equals(text(cart, R.id.tvViewPrice)));

        click(cart, R.id.btnPlaceOrder1);
        Activity summary = next(cart);
        waitFor(() -> "SAR 12000.0".equals(text(summary, R.id.tvPrice1))
                && summary.findViewById(R.id.tvName).getVisibility() == View.VISIBLE);
        click(summary, R.id.view_price1);
        drawUntil(summary, () -> summary.getString(R.string.total).equals(text(summary, R.id.tvViewPrice)));
        click(summary, R.id.btnEditAddress);
        Activity form = next(summary);
        // Clearing the prefilled first name makes the save fail on that field first.
        type(form, R.id.etfName, "");
        click(form, R.id.btnEditAddress);
        assertEquals(form.getString(R.string.enter_first_name), snackbar(form));

        // The summary still takes taps while the form stays open behind it.
        click(summary, R.id.btnPlaceOrder1);
        Activity payment = next(summary);
        assertEquals("SAR 12000.0", text(payment, R.id.tvTotalPrice));
        click(payment, R.id.btnContinue);
        // No success view is awaited here, so the order is awaited on the server before it is
        // read.
        waitFor(() -> shop.orders(EMAIL).size() == 1);
        assertEquals(12, shop.orders(EMAIL).get(0).getAsJsonArray("products").get(0).getAsJsonObject().get("quantity").getAsInt());
        // Order details are built straight from the server's order id to check that the total
        // survives the round trip.
        Activity details = org.robolectric.Robolectric.buildActivity(OrderDetailsActivity.class,
                OrderDetailsActivity.newIntent(cart, shop.orders(EMAIL).get(0).get("order_id").getAsString())).setup().get();
        waitFor(() -> "SAR 12000.0".equals(text(details, R.id.tvTotalPrice)));
    }

    @Test
    public void paymentWithoutABillingAddressIdComesBackToTheForm() {
        // The payment screen is built directly, with a null among its arguments. Continuing leaves
        // it open with its bottom bar shown, and back then finishes it.
        Activity payment = org.robolectric.Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.newIntent(launch(), "8", null, 100, 100, "SAR")).setup().get();
        click(payment, R.id.btnContinue);
        assertEquals(View.VISIBLE, payment.findViewById(R.id.ll_bottom).getVisibility());
        payment.onBackPressed();
        assertTrue(payment.isFinishing());
    }

    @Test
    public void myOrdersListsTheOrdersOrTheNoDataView() throws Exception {
        Activity none = fromHome(R.id.nav_my_order);
        assertScreen(MyOrderActivity.class, none);
        // With no orders yet, the screen shows its empty view.
        waitFor(() -> none.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        shop.addToCart(EMAIL, 201, 1);
        orderThroughApi();
        String orderId = shop.orders(EMAIL).get(0).get("order_id").getAsString();
        // A new order screen is built because the first one has already loaded its empty list. One
        // of product 201 comes to 850.
        Activity orders = org.robolectric.Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, orders.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("Order #" + orderId, rowText(rows, 0, R.id.tvOrderId));
        assertEquals("Pending", rowText(rows, 0, R.id.tvStatus));
        assertEquals("SAR 850.0", rowText(rows, 0, R.id.tvTotalPrice));
        clickRow(rows, 0);
        // Tapping a row starts details carrying the order id as the "order_id" extra.
        assertEquals(orderId, shadowOf(orders).getNextStartedActivity().getStringExtra("order_id"));
    }

    @Test
    public void orderDetailsShowTheServersOrder() throws Exception {
        shop.addToCart(EMAIL, 101, 2);
        // The orders screen only serves as the context for the details intent.
        Activity orders = fromHome(R.id.nav_my_order);
        orderThroughApi();
        String orderId = shop.orders(EMAIL).get(0).get("order_id").getAsString();
        Activity details = org.robolectric.Robolectric.buildActivity(OrderDetailsActivity.class,
                OrderDetailsActivity.newIntent(orders, orderId)).setup().get();
        waitFor(() -> "Pending".equals(text(details, R.id.tvStatus)));
        assertEquals("Order #" + orderId, text(details, R.id.tvOrderId));
        assertEquals(shop.orders(EMAIL).get(0).get("order_date").getAsString(), text(details, R.id.tvOrderDate));
        assertEquals("3 to 5 days", text(details, R.id.tvDeliveryTime));
        assertEquals("Cash on delivery", text(details, R.id.tvPaymentMethod));
        assertEquals("Home delivery", text(details, R.id.tvShippingMethod));
        LinearLayout items = details.findViewById(R.id.addItemsLayout);
        assertEquals(1, items.getChildCount());
        assertEquals("Product code: SKU-101", ((TextView) items.getChildAt(0).findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals("Qty: 2", ((TextView) items.getChildAt(0).findViewById(R.id.tvQty)).getText().toString());
        // The tax and shipping are zero, so the subtotal equals the 2000 total of two at 1000.
        assertEquals("0.0", text(details, R.id.tvTax));
        assertEquals("0.0", text(details, R.id.tvShipping));
        assertEquals("2000.0", text(details, R.id.tvSubTotal));
        assertEquals("SAR 2000.0", text(details, R.id.tvTotalPrice));
        // Both addresses show the saved fields joined by commas, from name through phone.
        String address = "Sara Buyer,King Fahd Road,Olaya,Riyadh,Riyadh Province,12211,Saudi Arabia,0500000009";
        assertEquals(address, text(details, R.id.tvBillingAddress));
        assertEquals(address, text(details, R.id.tvShippingAddress));
    }

    @Test
    public void addressBookShowsTheAddressAndReloadsAfterAnEdit() throws Exception {
        Activity settings = fromHome(R.id.nav_setting);
        // The order placed through the service also stores the address that the book then loads.
        orderThroughApi();
        click(settings, R.id.tvMyAddressBook);
        Activity book = next(settings);
        assertScreen(AddressBookActivity.class, book);
        waitFor(() -> book.findViewById(R.id.tvAddress).getVisibility() == View.VISIBLE);
        assertEquals("Sara Buyer\n0500000009", text(book, R.id.tvName));
        assertEquals("King Fahd Road, Olaya, Riyadh, Riyadh Province - 12211\nSaudi Arabia", text(book, R.id.tvAddress));

        click(book, R.id.btnEditAddress);
        Activity form = next(book);
        // The edit form opens prefilled with the stored address.
        assertEquals("Sara", text(form, R.id.etfName));
        assertEquals("12211", text(form, R.id.etZip));
        type(form, R.id.etCity, "Jeddah");
        click(form, R.id.btnEditAddress);
        waitFor(form::isFinishing);
        // Returning the form's result makes the book reload, and the new city must reach both the
        // screen and the server.
        returnResult(book, form);
        waitFor(() -> text(book, R.id.tvAddress).contains("Jeddah"));
        assertEquals("Jeddah", shop.shippingAddress(EMAIL).get("city").getAsString());
    }
}
