/*
 * Lets the user pick Arabic or English, with taps routed through LanguageViewModel, which calls
 * back into this activity as its LanguageNavigator. Picking a card shows that card's marker,
 * stores the language code in the data manager, and switches the default Locale and this
 * activity's resource configuration to it. Continue finishes with RESULT_OK. The stored language
 * also decides which marker is shown when the screen opens.
 */
package com.dalmenix.ashanak.ui.language;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.ui.activities.BaseActivity;

import java.util.Locale;

public class LanguageActivity extends BaseActivity implements LanguageNavigator {
    @BindView(R.id.ivArabic) View ivArabic;
    @BindView(R.id.ivEnglish) View ivEnglish;
    @BindView(R.id.cvAr) View cvAr;
    @BindView(R.id.cvEn) View cvEn;
    @BindView(R.id.ivBack) View ivBack;
    @BindView(R.id.buttonContinue) View buttonContinue;

    /**
     * Replaced in onCreate by the instance from ViewModelProviders, which is the one the navigator
     * is set on.
     */
    private LanguageViewModel viewModel = new LanguageViewModel();

    public static Intent newIntent(Context context) {
        return new Intent(context, LanguageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider may return an instance that outlived an earlier activity, so the navigator
        // is set to this activity right away.
        viewModel = ViewModelProviders.of(this).get(LanguageViewModel.class);
        viewModel.setNavigator(this);
        setContentView(R.layout.activity_language);
        // Must follow setContentView, since binding looks up each id in the inflated layout and
        // fails on a missing one.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        cvAr.setOnClickListener(this);
        cvEn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        buttonContinue.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Any stored language other than EN, ignoring case, shows the Arabic marker.
        if (getDataManager().getLanguage().equalsIgnoreCase(AppConstants.Lang.EN)) {
            ivArabic.setVisibility(View.GONE);
            ivEnglish.setVisibility(View.VISIBLE);
        } else {
            ivArabic.setVisibility(View.VISIBLE);
            ivEnglish.setVisibility(View.GONE);
        }
    }

    @Override
    public void openMainActivity() {
        // Nothing is started here; a caller that started this screen for a result gets RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onArClick() {
        ivArabic.setVisibility(View.VISIBLE);
        ivEnglish.setVisibility(View.GONE);
        getDataManager().setLanguage(AppConstants.Lang.AR);
        // Reads the code back from the data manager and lowercases it to build the Locale, so the
        // default Locale and resources follow exactly what was stored.
        String languageToLoad = getDataManager().getLanguage().toLowerCase();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void onEnClick() {
        ivArabic.setVisibility(View.GONE);
        ivEnglish.setVisibility(View.VISIBLE);
        getDataManager().setLanguage(AppConstants.Lang.EN);
        String languageToLoad = getDataManager().getLanguage().toLowerCase();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (v.getId() == R.id.cvAr) {
            viewModel.onArabicClick();
        } else if (v.getId() == R.id.cvEn) {
            viewModel.onEnglishClick();
        } else if (v.getId() == R.id.ivBack) {
            viewModel.onBackClick();
        } else if (v.getId() == R.id.buttonContinue) {
            viewModel.continueClick();
        }
    }
}
