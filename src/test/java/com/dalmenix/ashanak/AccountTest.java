package com.dalmenix.ashanak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalmenix.ashanak.ui.activities.LoginActivity;
import com.dalmenix.ashanak.ui.activities.MainActivity;

import org.junit.Test;

/** Jobs 1 to 8: start, sign up, log in, forgot password, change password, log out, avatar, language. */
public class AccountTest extends AppTest {

    @Test
    public void startOpensLoginForGuestWithServerLabels() {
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
}
