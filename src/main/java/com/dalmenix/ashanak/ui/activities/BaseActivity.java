/*
 * Common base for the app's screens. onCreate fetches the shared AppDataManager and switches the
 * process locale and the activity's resource configuration to the stored language, so subclasses
 * that call super.onCreate before setContentView inflate layouts in that language. Subclasses then
 * call initData, which runs initViews and then initVariables. The remaining helpers show
 * snackbars, toasts and a reusable wait dialog, save a login response into the data manager, and
 * load images through Glide.
 */
package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.dalmenix.ashanak.model.LoginResponse;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.dialog.DialogWait;
import com.dalmenix.ashanak.utils.AppUtils;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate, so getDataManager() returns null if it is called before
     * super.onCreate.
     */
    private AppDataManager mDataManager;
    /**
     * Created by the first showProgress call and reused for every later show or dismiss on this
     * activity.
     */
    private DialogWait dialogueWait;
    public AppDataManager getDataManager() {
        return mDataManager;
    }

    /**
     * Abstract Method
     * initialize views
     */
    abstract protected void initViews();
    /**
     * Abstract Method
     * initialize Variables
     */
    abstract protected void initVariables();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataManager = AppDataManager.getInstance();
        // The returned instance is not kept here; subclasses fetch it again through
        // MainDataManager.getInstance().
        MainDataManager.getInstance();
        // The stored language must be non-null, and it is lower-cased, so for example "EN" becomes
        // "en".
        String language = getDataManager().getLanguage().toLowerCase();
        Locale     myLocale        = new Locale(language);
        // Also changes the JVM default locale, which affects locale-dependent formatting for the
        // whole process, not just this screen.
        Locale.setDefault(myLocale);
        Resources res       = getResources();
        DisplayMetrics dm        = res.getDisplayMetrics();
        Configuration conf      = res.getConfiguration();
        conf.locale = myLocale;
        // Pushes the new locale into this activity's resources before a subclass inflates its
        // layout, so string resources resolve in the chosen language.
        res.updateConfiguration(conf, dm);
    }

    /**
     * initViews runs before initVariables; subclasses call this after ButterKnife.bind so the
     * bound view fields are already set.
     */
    protected void initData(){
        initViews();
        initVariables();
    }

    /**
     * Stores the session of a signed-in user, as login and sign-up receive it.
     */
    protected void storeSession(LoginResponse loginResponse) {
        getDataManager().setAuthToken(loginResponse.getAuthToken());
        getDataManager().setAuthSecret(loginResponse.getOauthSecret());
        // Sets the logged-in flag after the token and secret, and before the profile fields;
        // loginResponse.getUser() must be non-null for the next three lines.
        getDataManager().setIsLogin(true);
        getDataManager().setUserName(loginResponse.getUser().getDisplayName());
        getDataManager().setUserId(loginResponse.getUser().getUserId());
        getDataManager().setUserImage(loginResponse.getUser().getImageProfile());
    }

    /**
     * To display message
     *
     * @param msg message to display
     */
    public void showSnackBar(String msg) {
        // Hides the keyboard first, then shows the message on the activity's root content view for
        // the long duration.
        AppUtils.hideSoftKeyboard(this);
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * To show toast message
     * @param msg -String msg to be shown
     */
    public void showToast(String msg) {
        // Uses the application context, so the toast is not tied to this activity's window.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * To show loader
     *
     * @param showLoader: boolean to show and hide
     */
    public void showProgress(boolean showLoader) {
        AppUtils.hideSoftKeyboard(this);
        // Calling this with false before any dialog exists still creates the dialog and then
        // dismisses it.
        if (dialogueWait == null) {
            dialogueWait = new DialogWait(this);
        }
        if (showLoader) {
            dialogueWait.show();
        } else {
            dialogueWait.dismiss();
        }
    }

    public static void loadImage(final Context context, ImageView imageView, String url, int placeHolder) {
        // If the context, view or url is null, nothing is loaded; the placeholder is shown both
        // while loading and when loading fails.
        if (context != null && imageView != null && url != null) {
            Glide
                    .with(context)
                    .load(url)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .dontAnimate()
                    .into(imageView);
        }
    }
}
