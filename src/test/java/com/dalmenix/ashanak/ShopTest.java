/*
 * Drives the shop screens end to end under Robolectric. Each test launches the app and reaches
 * home, skipping login when that is the first screen. It then clicks through to lists, product
 * details and cart, reading each started activity with next and the server's state through shop.
 * The helpers home and steelDoor build on each other, so a test can start at any step of that
 * path. waitFor polls because sections, adapters, titles and dialogs fill in only after network
 * replies arrive.
 */
package com.dalmenix.ashanak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.ui.activities.ItemListActivity;
import com.dalmenix.ashanak.ui.activities.LoginActivity;
import com.dalmenix.ashanak.ui.activities.MainActivity;
import com.dalmenix.ashanak.ui.activities.MyOrderActivity;
import com.dalmenix.ashanak.ui.activities.SettingsActivity;
import com.dalmenix.ashanak.ui.cart.CartActivity;
import com.dalmenix.ashanak.ui.dialog.AddContactDialog;
import com.dalmenix.ashanak.ui.product.ProductDetailActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 to 12: home, product lists, product details, add to cart and buy now. */
public class ShopTest extends AppTest {

    /** The home screen with its sections loaded. */
    private Activity home() {
        return home(launch());
    }

    /** The home screen that the app's first screen leads to, with its sections loaded. */
    private Activity home(Activity main) {
        // The first screen may be the login screen; Skip leaves it without signing in, which is
        // why tests needing an account call signIn before launching.
        if (main instanceof LoginActivity) {
            click(main, R.id.tvSkip);
            main = next(main);
        }
        LinearLayout sections = main.findViewById(R.id.ll_home_layout);
        // Three rows is the section count of the shop data, so reaching it means the home request
        // has finished. A test that adds a section waits for four instead.
        waitFor(() -> sections.getChildCount() == 3);
        return main;
    }

    private static String rowTitle(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Opens a product from home: the first product of the Doors section. */
    private Activity steelDoor() {
        return steelDoor(launch());
    }

    /**
     * The path runs from the first home section (Doors) to its product list and then its first
     * row, waiting at each step because each screen loads over the network.
     */
    private Activity steelDoor(Activity first) {
        Activity main = home(first);
        ((LinearLayout) main.findViewById(R.id.ll_home_layout)).getChildAt(0).performClick();
        Activity list = next(main);
        RecyclerView products = list.findViewById(R.id.recyclerView);
        waitFor(() -> products.getAdapter() != null);
        clickRow(products, 0);
        Activity product = next(list);
        // The title shows that the product details have arrived, so callers can read price and
        // stock right after.
        waitFor(() -> "Steel front door".equals(text(product, R.id.tvTitle)));
        return product;
    }

    @Test
    public void homeShowsBannersSectionsRowsDrawerAndBottomBar() {
        signIn();
        Activity main = home();
        ViewPager banners = main.findViewById(R.id.pager);
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(2, banners.getAdapter().getCount());
        LinearLayout sections = main.findViewById(R.id.ll_home_layout);
        assertEquals("Doors", rowTitle(sections, 0));
        assertEquals("Railings", rowTitle(sections, 2));
        LinearLayout fixed = main.findViewById(R.id.ll_home_layout1);
        assertEquals("Special offers", rowTitle(fixed, 0));
        assertEquals("Featured products", rowTitle(fixed, 1));

        click(main, R.id.ivMenu);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawUntil(main, () -> drawer.isDrawerOpen(GravityCompat.START));
        // The drawer lists three categories.
        assertEquals(3, ((ListView) main.findViewById(R.id.lvMenus)).getAdapter().getCount());

        // Each shortcut is clicked on the same main activity, and next reads the activity that
        // click started.
        click(main, R.id.nav_my_cart);
        assertScreen(CartActivity.class, next(main));
        click(main, R.id.nav_my_order);
        assertScreen(MyOrderActivity.class, next(main));
        click(main, R.id.nav_setting);
        assertScreen(SettingsActivity.class, next(main));

        // Started again with no server, the drawer keeps the stored categories.
        System.setProperty("api.base.url", "http://127.0.0.1:1/api/rest/");
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menus = again.findViewById(R.id.lvMenus);
        assertEquals(3, menus.getAdapter().getCount());
        // getView builds the second row and clicks it; the started intent must carry that
        // category's id as the string 2.
        menus.getAdapter().getView(1, null, menus).performClick();
        Intent gates = shadowOf(again).getNextStartedActivity();
        assertEquals("2", gates.getStringExtra("category_id"));
    }

    @Test
    public void homeShowsASectionWithoutPhotoOrIdThatCannotBeOpened() {
        // A section with only a name, no photo and no id, is appended to the store's sections
        // before launch. Home then shows four rows, and the fourth must have no click listener.
        JsonObject section = new JsonObject();
        section.addProperty("section_name", "Other");
        shop.addSection(AppConstants.AppType.STORE_ID, section);
        signIn();
        LinearLayout sections = launch().findViewById(R.id.ll_home_layout);
        waitFor(() -> sections.getChildCount() == 4);
        assertEquals("Other", rowTitle(sections, 3));
        assertFalse(sections.getChildAt(3).hasOnClickListeners());
    }

    @Test
    public void withoutLabelsListsAndDetailsShowPricesInSar() {
        // With no labels loaded the currency text still reads SAR, the same text the labelled test
        // expects.
        Activity product = steelDoor(launchWithoutLabels());
        assertEquals("SAR 1000.0", text(product, R.id.tvPrice));
    }

    @Test
    public void productListsShowCountsToggleLayoutsAndShare() {
        Activity main = home();
        ((LinearLayout) main.findViewById(R.id.ll_home_layout)).getChildAt(0).performClick();
        Activity doors = next(main);
        assertScreen(ItemListActivity.class, doors);
        RecyclerView products = doors.findViewById(R.id.recyclerView);
        waitFor(() -> products.getAdapter() != null);
        assertEquals("Doors", text(doors, R.id.tvTitle));
        // The count text gives the Doors section's three products; the list starts as a grid.
        assertEquals("3 items found", text(doors, R.id.tvCounts));
        assertTrue(products.getLayoutManager() instanceof GridLayoutManager);

        click(doors, R.id.tvListGrid);
        // GridLayoutManager is a subclass of LinearLayoutManager, so this first check is what
        // proves the switch to a plain list. The instanceof LinearLayoutManager check alone would
        // pass for a grid too.
        assertFalse(products.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(products.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals("Grid", text(doors, R.id.tvListGrid));
        click(doors, R.id.tvListGrid);
        assertTrue(products.getLayoutManager() instanceof GridLayoutManager);

        click(doors, R.id.ivShare);
        // Share starts a chooser intent, read from the activity without opening it.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(doors).getNextStartedActivity().getAction());
        click(doors, R.id.ivCart);
        assertScreen(CartActivity.class, next(doors));

        ((LinearLayout) main.findViewById(R.id.ll_home_layout1)).getChildAt(0).performClick();
        Activity offers = next(main);
        waitFor(() -> "2 items found".equals(text(offers, R.id.tvCounts)));
        ((LinearLayout) main.findViewById(R.id.ll_home_layout1)).getChildAt(1).performClick();
        Activity featured = next(main);
        waitFor(() -> "3 items found".equals(text(featured, R.id.tvCounts)));
    }

    @Test
    public void productDetailsShowPriceStockAndRelatedProductsOfTheStore() {
        Activity product = steelDoor();
        assertScreen(ProductDetailActivity.class, product);
        // Price shows the discounted 1000.0, while the struck-through total shows the full 1200.00
        // with two decimals. 17% off matches 200 off 1200, which is 16.7%.
        assertEquals("4.0", text(product, R.id.tvRating));
        assertEquals("SAR 1000.0", text(product, R.id.tvPrice));
        TextView full = product.findViewById(R.id.tvTotalPrice);
        assertEquals("SAR 1200.00", full.getText().toString());
        // The flag is tested by bitmask because other paint flags can be set at the same time.
        assertTrue((full.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("17% off", text(product, R.id.tvDiscount));
        assertEquals("In stock", text(product, R.id.tvStock));
        // The pager holds the product's two images, and the description is loaded as HTML data
        // into the WebView.
        assertEquals(2, ((ViewPager) product.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(shadowOf((android.webkit.WebView) product.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("made to measure"));

        // The search is scoped to ll_related_items so that it finds the recyclerView inside that
        // block and no other view with the same id.
        RecyclerView related = ((View) product.findViewById(R.id.ll_related_items)).findViewById(R.id.recyclerView);
        assertEquals(2, related.getAdapter().getItemCount());
        // Clicking the second related row starts a product screen with product_id 201 as an int
        // extra.
        clickRow(related, 1);
        assertEquals(201, shadowOf(product).getNextStartedActivity().getIntExtra("product_id", 0));
    }

    @Test
    public void addToCartSendsGuestsToLoginAndFillsTheServerCart() {
        // As a guest, add to cart opens login instead of adding.
        Activity guestProduct = steelDoor();
        click(guestProduct, R.id.tvAddToCart);
        assertScreen(LoginActivity.class, next(guestProduct));

        signIn();
        Activity product = steelDoor();
        // Signed in, the first add puts one of product 101 in the server cart and confirms with a
        // snackbar.
        click(product, R.id.tvAddToCart);
        assertEquals("Item added to cart successfully", snackbar(product));
        assertEquals(Map.of(101, 1), shop.cart(EMAIL));

        // Buy now adds the product again before opening the cart. The same product's quantity
        // rises to 2 rather than a second row being made.
        click(product, R.id.tvBuyNow);
        assertScreen(CartActivity.class, next(product));
        assertEquals(Map.of(101, 2), shop.cart(EMAIL));
    }

    @Test
    public void contactForPriceAsksNameAndMobileAndSendsThem() {
        signIn();
        shop.addToCart(EMAIL, 101, 1);
        // The product screen is built straight from newIntent with id 202. The activity from
        // launch() serves as the Context for that intent.
        Activity product = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newIntent(launch(), 202)).setup().get();
        waitFor(() -> "Garage gate".equals(text(product, R.id.tvTitle)));

        // For this product, add to cart opens an AddContactDialog instead of adding.
        click(product, R.id.tvAddToCart);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddContactDialog);
        Dialog empty = ShadowDialog.getLatestDialog();
        ((TextView) empty.findViewById(R.id.etName)).setText("Sara");
        empty.findViewById(R.id.btnAdd).performClick();
        waitFor(() -> !empty.isShowing());
        assertTrue(shop.contactRequests().isEmpty());

        click(product, R.id.tvAddToCart);
        // The first, closed dialog stays the latest until a new one is shown, so the wait must
        // skip it.
        waitFor(() -> ShadowDialog.getLatestDialog() != empty && ShadowDialog.getLatestDialog() instanceof AddContactDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Contact for price", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        ((TextView) dialog.findViewById(R.id.etName)).setText("Sara");
        ((TextView) dialog.findViewById(R.id.etMobile)).setText("0501234567");
        dialog.findViewById(R.id.btnAdd).performClick();
        waitFor(() -> shop.contactRequests().size() == 1);
        // The fields arrive under the names mobileno and name.
        assertEquals("0501234567", shop.contactRequests().get(0).get("mobileno").getAsString());
        assertEquals("Sara", shop.contactRequests().get(0).get("name").getAsString());
        waitFor(() -> "Thank you, the seller will call you soon".equals(ShadowToast.getTextOfLatestToast()));
        // After the contact request the server cart must hold product 202 at quantity 2, besides
        // the unit of 101 added at the start.
        assertEquals(Integer.valueOf(2), shop.cart(EMAIL).get(202));
    }
}
