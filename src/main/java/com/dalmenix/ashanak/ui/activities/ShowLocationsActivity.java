/*
 * Shows one branch's name and address; onCreate binds the views with ButterKnife before initData,
 * so the bound fields are filled when it runs.
 */
package com.dalmenix.ashanak.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Location;

/**
 * Shows one branch, passed whole as the "location" extra: its name and address.
 */
public class ShowLocationsActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView title_tv;
    @BindView(R.id.ivBack)
    View back_btn;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        // The activity itself handles the tap in onClick.
        back_btn.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // getSerializableExtra returns null when the extra is missing; then the title and address
        // keep their laid-out text.
        Location location = (Location) getIntent().getSerializableExtra("location");
        if (location != null) {
            title_tv.setText(location.getLocation());
            tvAddress.setText(location.getFormattedAddress());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }
}
