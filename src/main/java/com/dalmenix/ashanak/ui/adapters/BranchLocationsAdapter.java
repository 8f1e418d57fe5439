/*
 * Shows branch locations in a RecyclerView, one expandable card per Location. The adapter fetches
 * the localized Labels once, in its constructor, for the app's current language, and every holder
 * shares them. Each bind fills the contact fields, the caption texts and the working-hours lines,
 * resets the card to collapsed, and wires two click handlers. One handler toggles the
 * working-hours panel; the other opens ShowLocationsActivity for that location, falling back to
 * AppUtils.openLocation if starting it throws.
 */
package com.dalmenix.ashanak.ui.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.Location;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.activities.ShowLocationsActivity;
import com.dalmenix.ashanak.utils.AppUtils;
import com.dalmenix.ashanak.utils.Validator;

import java.util.ArrayList;

public class BranchLocationsAdapter extends RecyclerView.Adapter<BranchLocationsAdapter.ViewHolder> {

    private BaseActivity activity;
    private final ArrayList<Location> locations;
    /**
     * Read once at construction and never refreshed, so a language change only shows up in a newly
     * created adapter. It may be null, in which case string resources and the layout's own texts
     * are used.
     */
    private final Labels labels;

    public BranchLocationsAdapter(BaseActivity activity, ArrayList<Location> locations) {
        this.activity = activity;
        this.locations = locations;
        labels = MainDataManager.getInstance().getLabels(AppDataManager.getInstance().getLanguage());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_branch_locations, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null entries are tolerated: setData returns early and leaves the recycled row's previous
        // content in place.
        holder.setData(locations.get(position));
    }

    @Override
    public int getItemCount() {
        return locations == null ? 0 : locations.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLocation)
        TextView tvTitle;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvEmail)
        TextView tvEmail;
        @BindView(R.id.tvMobile)
        TextView tvMobile;
        @BindView(R.id.tvShowLocation)
        TextView tvShowLocation;
        @BindView(R.id.tvWorkdays)
        TextView tvWorkdays;
        @BindView(R.id.tvMorning)
        TextView tvMorning;
        @BindView(R.id.tvEvening)
        TextView tvEvening;
        @BindView(R.id.tvHolidays)
        TextView tvHolidays;
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.llWorkingHours)
        View llWorkingHours;
        @BindView(R.id.tvBranchManagerStr)
        TextView tvBranchManagerStr;
        @BindView(R.id.tvAddressStr)
        TextView tvAddressStr;
        @BindView(R.id.tvEmailStr)
        TextView tvEmailStr;
        @BindView(R.id.tvMobileStr)
        TextView tvMobileStr;
        @BindView(R.id.tvWorkingHoursStr)
        TextView tvWorkingHoursStr;
        @BindView(R.id.tvWorkdaysStr)
        TextView tvWorkdaysStr;
        @BindView(R.id.tvMorningStr)
        TextView tvMorningStr;
        @BindView(R.id.tvEveningStr)
        TextView tvEveningStr;
        @BindView(R.id.tvHolidayStr)
        TextView tvHolidayStr;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Rebinds every view on each call, since RecyclerView reuses holders; any field left unset
         * here would keep showing the previous location's text in this row.
         */
        void setData(final Location location) {
            if(location==null) return;
            tvTitle.setText(location.getLocation());
            tvAddress.setText(location.getFormattedAddress());
            tvEmail.setText(location.getEmail());
            tvMobile.setText(location.getMobileNo());

            tvShowLocation.setText(activity.getResources().getString(R.string.show_location));
            // Null labels keep the layout's own texts.
            if (!Validator.isNull(labels)) {
                tvBranchManagerStr.setText(labels.branchManagerStr);
                tvAddressStr.setText(labels.branchLocationStr);
                tvEmailStr.setText(labels.emailStr);
                tvMobileStr.setText(labels.mobileNumberStr);
                tvWorkingHoursStr.setText(labels.workingHoursStr);
                tvWorkdaysStr.setText(labels.workdaysStr);
                tvMorningStr.setText(labels.morningStr);
                tvEveningStr.setText(labels.eveningStr);
                tvHolidayStr.setText(labels.holidaysStr);
            }
            // Both connector words come from labels when present, otherwise from string resources,
            // and are joined with single spaces. For example, from "From", workdays "Sunday" to
            // "Thursday" and till "To" give "From Sunday To Thursday".
            String from = Validator.isNull(labels) ? activity.getString(R.string.from) : labels.fromStr;
            String till = Validator.isNull(labels) ? activity.getString(R.string.till) : labels.tillStr;

            tvWorkdays.setText(from + " " + location.getWorkdaysstart() + " " + till + " " + location.getWorkdaysend());
            // Each time and its AM/PM part are concatenated with no space between them, so a start
            // time "8" with "AM" renders as "8AM".
            tvMorning.setText(from + " " + location.getMorningstarttime() + location.getAmpmstartmorning() + " " + till + " " + location.getMorningendtime() + location.getAmpmendmorning());
            tvEvening.setText(from + " " + location.getEveningstarttime() + location.getAmpmstartevening() + " " + till + " " + location.getEveningendtime() + location.getAmpmendevening());
            tvHolidays.setText(location.getHoliday());

            // Every bind starts collapsed, because a recycled holder may have been left expanded
            // by the previous row.
            llWorkingHours.setVisibility(View.GONE);
            // The tag string is the only expand/collapse state; the click handler reads it, so
            // both values must stay in step with the checks below.
            ivExpand.setTag("collapse");
            ivExpand.setRotation(0f);

            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tag "collapse" means the panel is hidden, so open it and turn the arrow to
                    // 180 degrees. Any other tag closes the panel and turns the arrow back to 0.
                    if (ivExpand.getTag().toString().equalsIgnoreCase("collapse")) {
                        llWorkingHours.setVisibility(View.VISIBLE);
                        ivExpand.setTag("expand");
                        ivExpand.setRotation(180f);
                    } else {
                        llWorkingHours.setVisibility(View.GONE);
                        ivExpand.setTag("collapse");
                        ivExpand.setRotation(0f);
                    }
                }
            });

            tvShowLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If starting the activity throws, the fallback hands the location name to
                    // AppUtils.openLocation. A failure there is only printed, so the tap then does
                    // nothing visible.
                    try {
                        Intent intent = new Intent(activity, ShowLocationsActivity.class);
                        intent.putExtra("location", location);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        try {
                            AppUtils.openLocation(activity, location.getLocation());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
