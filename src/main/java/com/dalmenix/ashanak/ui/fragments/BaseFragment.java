/*
 * Base for the app's fragments: it keeps the host context and activity from onAttach, stores
 * AppDataManager.getInstance() in onCreate, and calls the subclass's initVariables from
 * onViewCreated, so subclass setup runs only once the view exists. It also offers a shared wait
 * dialog, a short toast and a Glide image loader that tolerates null input.
 */
package com.dalmenix.ashanak.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.ui.dialog.DialogWait;
import com.dalmenix.ashanak.utils.AppUtils;

/**
 * Implements View.OnClickListener without defining onClick, so every concrete subclass must supply
 * one.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Never cleared here, so a subclass can reuse an already inflated view when its view is
     * created again.
     */
    public View view;
    public Context context;
    public Activity activity;
    private AppDataManager mDataManager;
    private DialogWait dialogueWait;

    protected abstract void initVariables();

    /**
     * Does nothing if the context, view or URL is null; the same placeholder shows while loading
     * and after a failed load.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeHolder) {
        if (context == null || imageView == null || url == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mDataManager = AppDataManager.getInstance();
    }

    public AppDataManager getDataManager() {
        return mDataManager;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        this.context = context;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVariables();
    }

    /**
     * Relies on activity having been set by onAttach. The dialog is created once and reused, and
     * the isShowing checks turn repeated show or hide calls into no-ops.
     */
    public void showProgress(boolean show) {

        AppUtils.hideSoftKeyboard(activity);

        if (dialogueWait == null) {
            dialogueWait = new DialogWait(activity);
        }

        if (show) {
            if (!dialogueWait.isShowing()) {
                dialogueWait.show();
            }
        } else {

            // Hide Progress
            if (dialogueWait.isShowing()) {
                dialogueWait.dismiss();
            }
        }
    }

    public void showToast(String msg) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // failing.
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }


}
