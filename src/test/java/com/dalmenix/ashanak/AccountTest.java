/*
 * Drives the account screens end to end under Robolectric. Each test launches the app through
 * AppTest helpers, acts on views by id, and checks both the screens that open and the state held
 * by shop and by AppDataManager. Helpers below reach settings as a signed-in user, open the avatar
 * dialog with the needed permissions granted, and write JPEG pictures where the app or a provider
 * will look for them. Steps that depend on a server reply poll with waitFor instead of asserting
 * at once.
 */
package com.dalmenix.ashanak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.ui.activities.ChangePasswordActivity;
import com.dalmenix.ashanak.ui.activities.ForgotPasswordActivity;
import com.dalmenix.ashanak.ui.activities.LoginActivity;
import com.dalmenix.ashanak.ui.activities.MainActivity;
import com.dalmenix.ashanak.ui.activities.SettingsActivity;
import com.dalmenix.ashanak.ui.activities.SignupActivity;
import com.dalmenix.ashanak.ui.activities.SplashActivity;
import com.dalmenix.ashanak.ui.language.LanguageActivity;
import com.dalmenix.ashanak.utils.FileSelectionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 8: start, sign up, log in, forgot password, change password, log out, avatar, language. */
public class AccountTest extends AppTest {

    /**
     * Signs in before launch so the start goes to home, then opens settings from the bottom bar.
     */
    private Activity settingsOfSignedInUser() {
        signIn();
        Activity main = launch();
        click(main, R.id.nav_setting);
        return next(main);
    }

    @Test
    public void startOpensLoginForGuestWithServerLabels() {
        // Without signIn, the start opens login; the two texts checked are the server's labels.
        Activity login = launch();
        assertScreen(LoginActivity.class, login);
        assertEquals("Sign in", text(login, R.id.tvSignIn));
        assertEquals("Don't have an account?", text(login, R.id.dontHaveaccount));
    }

    @Test
    public void startOpensHomeForSignedInUser() {
        signIn();
        assertScreen(MainActivity.class, launch());
    }

    @Test
    public void signUpChecksTheFormThenCreatesTheAccountAndSignsIn() {
        Activity login = launch();
        click(login, R.id.tvRegister);
        Activity signup = next(login);
        assertScreen(SignupActivity.class, signup);
        type(signup, R.id.etfName, "Omar");
        type(signup, R.id.etlName, "New");
        type(signup, R.id.etEmail, "omar@example.com");
        type(signup, R.id.etPassword, "secret9");
        type(signup, R.id.etConfirmPass, "secret8");
        click(signup, R.id.btnSubmit);
        // The mismatch is caught in the form, so no account exists on the server yet.
        assertEquals("Passwords don't match", snackbar(signup));
        assertNull(shop.user("omar@example.com"));

        // Only the confirm field is retyped; the other fields keep what was typed above.
        type(signup, R.id.etConfirmPass, "secret9");
        click(signup, R.id.btnSubmit);
        assertScreen(MainActivity.class, next(signup));
        // shop keeps the password exactly as typed.
        assertEquals("secret9", shop.user("omar@example.com").get("password").getAsString());
        assertTrue(AppDataManager.getInstance().isLogin());
        // The stored user name is the first and last names joined by one space.
        assertEquals("Omar New", AppDataManager.getInstance().getUserName());
    }

    @Test
    public void logInRefusesEmptyAndWrongPasswordsThenStoresTheSession() {
        Activity login = launch();
        type(login, R.id.etEmail, EMAIL);
        click(login, R.id.btnLogin);
        // With an email but no password, the form stops with a snackbar.
        assertEquals("Please enter password", snackbar(login));

        ((android.widget.CheckBox) login.findViewById(R.id.cbEye)).setChecked(true);
        // Checking the eye box switches the password field to visible text.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) login.findViewById(R.id.etPassword)).getInputType());

        type(login, R.id.etPassword, "wrong");
        click(login, R.id.btnLogin);
        // The server refuses the wrong password and the app shows it as a toast. The reply is
        // asynchronous, so waitFor polls for the toast.
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no next screen has started and no session is stored.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(AppDataManager.getInstance().isLogin());

        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.btnLogin);
        assertScreen(MainActivity.class, next(login));
        assertTrue(AppDataManager.getInstance().isLogin());
        // A successful login stores a non-empty auth token.
        assertNotEquals("", AppDataManager.getInstance().getAuthToken());
        assertEquals("Sara Buyer", AppDataManager.getInstance().getUserName());
    }

    @Test
    public void skipGoesOnAsGuest() {
        Activity login = launch();
        click(login, R.id.tvSkip);
        assertScreen(MainActivity.class, next(login));
        // Skipping reaches home without creating a session.
        assertFalse(AppDataManager.getInstance().isLogin());
    }

    @Test
    public void forgotPasswordNeedsAnEmailThenSendsTheRequest() {
        Activity login = launch();
        click(login, R.id.tvForgotPassword);
        Activity forgot = next(login);
        assertScreen(ForgotPasswordActivity.class, forgot);
        click(forgot, R.id.btnSubmit);
        // An empty email shows the app's enter_email string, and no reset request reaches shop.
        assertEquals(forgot.getString(R.string.enter_email), snackbar(forgot));
        assertTrue(shop.resetRequests().isEmpty());

        // Spaces around the email are trimmed before sending, so the request is recorded under
        // EMAIL itself.
        type(forgot, R.id.etEmail, " " + EMAIL + " ");
        click(forgot, R.id.btnSubmit);
        waitFor(() -> shop.resetRequests().contains(EMAIL));
    }

    @Test
    public void changePasswordChecksInOrderThenTheServerChecksTheCurrentOne() {
        Activity settings = settingsOfSignedInUser();
        click(settings, R.id.tvChangePassword);
        Activity change = next(settings);
        assertScreen(ChangePasswordActivity.class, change);
        click(change, R.id.btnSubmit);
        // Checks run in field order (current, new, confirm, then the match), and each click
        // reports the first check that fails. Here the current password is empty.
        assertEquals("Please enter password", snackbar(change));
        type(change, R.id.etCurrentPass, "wrong1");
        click(change, R.id.btnSubmit);
        // The current password is now filled but the new one is still empty, so the same message
        // appears.
        assertEquals("Please enter password", snackbar(change));
        type(change, R.id.etNewPassword, "newpass1");
        click(change, R.id.btnSubmit);
        assertEquals("Please confirm the password", snackbar(change));
        type(change, R.id.etConfirmPass, "newpass2");
        click(change, R.id.btnSubmit);
        assertEquals("Passwords don't match", snackbar(change));

        type(change, R.id.etConfirmPass, "newpass1");
        click(change, R.id.btnSubmit);
        // With the form valid, the server checks the current password and refuses it, so the
        // stored password stays PASSWORD.
        waitFor(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PASSWORD, shop.user(EMAIL).get("password").getAsString());

        type(change, R.id.etCurrentPass, PASSWORD);
        click(change, R.id.btnSubmit);
        // Polls until the server has stored the new password.
        waitFor(() -> "newpass1".equals(shop.user(EMAIL).get("password").getAsString()));
    }

    @Test
    public void withoutLabelsLoginChangePasswordAndSettingsUseTheAppsOwnTexts() {
        // launchWithoutLabels starts with no server labels, so every message and title checked
        // below is the app's own string resource.
        Activity login = launchWithoutLabels();
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.enter_email), snackbar(login));

        signIn();
        Activity main = launchWithoutLabels();
        click(main, R.id.nav_setting);
        Activity settings = next(main);
        click(settings, R.id.tvPrivacy);
        assertEquals(settings.getString(R.string.privacy), text(next(settings), R.id.tvTitle));
        click(settings, R.id.tvCompanyProfile);
        assertEquals(settings.getString(R.string.company_profile), text(next(settings), R.id.tvTitle));
        click(settings, R.id.ivUserAvatar);
        // The first item of the avatar dialog is the camera choice.
        assertEquals(settings.getString(R.string.camera), ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
        // Closed so that the following clicks reach the settings screen.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(settings, R.id.tvChangePassword);
        Activity change = next(settings);
        click(change, R.id.btnSubmit);
        assertEquals(change.getString(R.string.enter_password), snackbar(change));
    }

    @Test
    public void logOutClearsTheUserAndSettingsShowsGuestOptions() {
        Activity settings = settingsOfSignedInUser();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvLogout).getVisibility());
        click(settings, R.id.tvLogout);
        // Logging out finishes settings, ends the session and empties the token.
        assertTrue(settings.isFinishing());
        assertFalse(AppDataManager.getInstance().isLogin());
        assertEquals("", AppDataManager.getInstance().getAuthToken());

        // A settings screen built after logout shows the guest layout: no logout entry, and the
        // bottom block visible.
        Activity again = org.robolectric.Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.tvLogout).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void capturedAvatarIsPreviewedUploadedAndShownAfterTheNextLogin() throws Exception {
        Activity settings = avatarDialog(0);
        // Picking item 0 starts the camera with an output Uri chosen by the app.
        Intent camera = shadowOf(settings).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The picture is written before the result arrives, as a camera would write it.
        File photo = cameraPicture(camera);
        String name = photo.getName();
        // The camera returns no data, so the app must read the picture from the output Uri it
        // chose.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);

        waitFor(() -> shop.photo(EMAIL) != null);
        // The server receives exactly the bytes of the file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), shop.photo(EMAIL));
        // The stored profile image path ends with the picture's file name.
        assertTrue(shop.user(EMAIL).get("image_profile").getAsString().endsWith(name));
        assertNotNull(((ImageView) settings.findViewById(R.id.ivUserAvatar)).getDrawable());

        // Logged in again, settings draws the avatar from the server's copy of the picture.
        click(settings, R.id.tvLogout);
        Activity login = launch();
        type(login, R.id.etEmail, EMAIL);
        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.btnLogin);
        Activity main = next(login);
        click(main, R.id.nav_setting);
        ImageView avatar = next(main).findViewById(R.id.ivUserAvatar);
        // Waits until the avatar's centre pixel is near the picture's colour 0xFF3366CC (red 0x33,
        // green 0x66, blue 0xCC). The channel gaps must sum to under 24, which allows for JPEG
        // loss.
        waitFor(() -> {
            Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Math.abs(Color.red(pixel) - 0x33) + Math.abs(Color.green(pixel) - 0x66) + Math.abs(Color.blue(pixel) - 0xCC) < 24;
        });
    }

    @Test
    public void capturedAvatarIsUploadedWhenTheAppWasKilledWhileTheCameraWasOpen() throws Exception {
        Activity settings = avatarDialog(0);
        Intent camera = shadowOf(settings).getNextStartedActivity();
        File photo = cameraPicture(camera);
        // A new process starts with the helper's statics unset and a new settings screen.
        for (String field : new String[]{"path", "listener"}) {
            // Reflection sets the static fields path and listener to null, as a fresh process
            // would have them.
            java.lang.reflect.Field state = FileSelectionUtils.class.getDeclaredField(field);
            state.setAccessible(true);
            state.set(null, null);
        }
        // Built with the old screen's intent, as Android recreates a screen.
        Activity restored = Robolectric.buildActivity(SettingsActivity.class, settings.getIntent()).setup().get();
        // The upload must still happen here, so the app has to find the picture without those
        // statics.
        shadowOf(restored).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> shop.photo(EMAIL) != null);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), shop.photo(EMAIL));
    }

    /** A document provider that knows its files' names but not their paths. */
    public static class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the display name column, so a lookup of the DATA column finds
            // nothing.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyPictureOfAGalleryPickIsTakenWhenTheProviderHasNoPathColumn() throws Exception {
        Activity settings = avatarDialog(1);
        Intent gallery = shadowOf(settings).getNextStartedActivity();
        // Registers the provider under the authority docs.test.
        Robolectric.buildContentProvider(Documents.class).create("docs.test");
        File folder = settings.getCacheDir();
        // The provider's first path segment is its root; the rest is the file's own path.
        ClipData picked = ClipData.newRawUri("", Uri.parse("content://docs.test/root" + picture(new File(folder, "red.jpg"), 0xFFCC3333)));
        // Red is picked first and blue second.
        picked.addItem(new ClipData.Item(Uri.parse("content://docs.test/root" + picture(new File(folder, "blue.jpg"), 0xFF3366CC))));
        Intent result = new Intent();
        result.setClipData(picked);
        // Both Uris arrive as ClipData, the way a gallery returns several picks.
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, result);

        Bitmap shown = ((BitmapDrawable) ((ImageView) settings.findViewById(R.id.ivUserAvatar)).getDrawable()).getBitmap();
        // The avatar ends up blue, so the second pick is the one shown; the blue channel may
        // differ by up to 24 because of JPEG loss.
        assertEquals(0xCC, Color.blue(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)), 24);
    }

    /** Opens the signed-in user's avatar dialog, with the rights granted, and picks camera (0) or gallery (1). */
    private Activity avatarDialog(int item) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted beforehand so no permission prompt interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On a phone the public Pictures folder lies under the external storage root, as here.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Activity settings = settingsOfSignedInUser();
        click(settings, R.id.ivUserAvatar);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return settings;
    }

    /** Writes a blue picture where the app asked the camera to put it, as the camera does. */
    private static File cameraPicture(Intent camera) throws Exception {
        // Only the last segment of the app's output Uri is used, and the file goes into
        // Pictures/Ashanak under that name. The folder must already exist, since FileOutputStream
        // does not create folders.
        String name = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        return picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Ashanak/" + name), 0xFF3366CC);
    }

    private static File picture(File file, int color) throws Exception {
        // A 40 by 30 bitmap of one colour, so its centre pixel is that colour up to JPEG loss.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 90; the colour checks above allow for the loss.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void arabicIsSavedAndTheAppRestartsWithArabicLabels() {
        signIn();
        Activity main = launch();
        click(main, R.id.nav_setting);
        Activity settings = next(main);
        click(settings, R.id.tvLanguage);
        Activity language = next(settings);
        assertScreen(LanguageActivity.class, language);
        // Picking Arabic and continuing saves "ar" as the language.
        click(language, R.id.cvAr);
        click(language, R.id.buttonContinue);
        assertEquals("ar", AppDataManager.getInstance().getLanguage());
        // Each screen's result is handed back down, from language to settings and from settings to
        // main, and main then starts the splash again.
        returnResult(settings, language);
        returnResult(main, settings);

        Activity splash = next(main);
        assertScreen(SplashActivity.class, splash);
        // The splash loads labels again and, with the user still signed in, opens home.
        Activity home = next(splash);
        assertScreen(MainActivity.class, home);
        BottomNavigationView bar = home.findViewById(R.id.navigation);
        // The bottom bar titles now come from the Arabic labels.
        assertEquals("الرئيسية", bar.getMenu().findItem(R.id.nav_home).getTitle().toString());
        assertEquals("سلتي", bar.getMenu().findItem(R.id.nav_my_cart).getTitle().toString());
    }
}
