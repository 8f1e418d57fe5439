package com.dalmenix.ashanak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.preference.AppPreferences;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.preference.MainPreferences;
import com.dalmenix.ashanak.preference.UserPreferences;
import com.dalmenix.ashanak.ui.activities.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import shopserver.ShopServer;

/**
 * Runs the app as a user does, from the launcher, against the stub shop server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String EMAIL = "buyer@example.com";
    protected static final String PASSWORD = "secret1";
    protected static ShopServer shop;

    @Before
    public void startShop() throws Exception {
        if (shop == null) shop = ShopServer.start(0);
        shop.reset();
        System.setProperty("api.base.url", shop.baseUrl());
        // The stores are process-wide singletons: each test starts with its own application's.
        for (Class<?> store : new Class<?>[]{AppDataManager.class, MainDataManager.class, UserPreferences.class,
                AppPreferences.class, MainPreferences.class}) {
            for (java.lang.reflect.Field field : store.getDeclaredFields()) {
                if (field.getType() == store) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Lets the replies still on their way reach their screens before the next test starts. */
    @After
    public void drainReplies() throws Exception {
        java.lang.reflect.Field field = RetrofitClient.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the test user in, as a login would leave the stores. */
    protected void signIn() {
        String[] session = shop.signIn(EMAIL);
        AppDataManager.getInstance().setAuthToken(session[0]);
        AppDataManager.getInstance().setAuthSecret(session[1]);
        AppDataManager.getInstance().setIsLogin(true);
        AppDataManager.getInstance().setUserName("Sara Buyer");
    }

    /** Starts the launcher that the manifest names and returns the screen it opens once the labels are loaded. */
    protected Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AshanakApp);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return next(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
    }

    /** Starts the app while the server can't be reached, so that no labels are stored, then lets it reach the server. */
    protected Activity launchWithoutLabels() {
        System.setProperty("api.base.url", "http://127.0.0.1:1/api/rest/");
        Activity first = launch();
        System.setProperty("api.base.url", shop.baseUrl());
        return first;
    }

    /** Lets the main looper run until the condition holds, or fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Draws the screen's frames, as sliding views move only then, until the condition holds. */
    protected static void drawUntil(Activity activity, BooleanSupplier condition) {
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            activity.getWindow().getDecorView().draw(frame);
            return condition.getAsBoolean();
        });
    }

    /** Waits for the screen that the given one starts, and starts it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent.getComponent() == null) throw new AssertionError("not a screen of the app: " + intent);
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a screen's result back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity callee) {
        Intent started = callee.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list once the list shows it. */
    protected static void clickRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every shown view of the screen, windows such as dialogs and snackbars aside. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    protected static String snackbar(Activity activity) {
        // A snackbar waits while another screen's is still leaving.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    protected static void assertScreen(Class<? extends Activity> expected, Activity actual) {
        assertEquals(expected, actual.getClass());
    }
}
