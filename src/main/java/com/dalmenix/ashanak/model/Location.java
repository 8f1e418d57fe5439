/*
 * Gson fills one store branch from JSON: its name, address, contacts and opening hours. The hours
 * arrive as separate text pieces: workday start and end, then a morning and an evening span, each
 * time with its own AM/PM marker field, plus a holiday value. Nothing here joins or parses these
 * pieces, so any screen that shows hours must combine them itself. Every field is a String, so a
 * missing key reads null.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A branch of the store. Serializable, since the whole branch travels as an intent extra.
 */
public class Location implements Serializable {
    /**
     * The branch name; ShowLocationsActivity sets it as the screen title and formattedAddress as
     * the address line below it.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("workdaysstart")
    @Expose
    private String workdaysstart;
    @SerializedName("workdaysend")
    @Expose
    private String workdaysend;
    /**
     * Morning opening time, with its AM/PM marker kept apart in ampmstartmorning; the morning end
     * and both evening times follow the same split.
     */
    @SerializedName("morningstarttime")
    @Expose
    private String morningstarttime;
    @SerializedName("ampmstartmorning")
    @Expose
    private String ampmstartmorning;
    @SerializedName("morningendtime")
    @Expose
    private String morningendtime;
    @SerializedName("ampmendmorning")
    @Expose
    private String ampmendmorning;
    @SerializedName("eveningstarttime")
    @Expose
    private String eveningstarttime;
    @SerializedName("ampmstartevening")
    @Expose
    private String ampmstartevening;
    @SerializedName("eveningendtime")
    @Expose
    private String eveningendtime;
    @SerializedName("ampmendevening")
    @Expose
    private String ampmendevening;
    /**
     * Kept as raw text; nothing here interprets it.
     */
    @SerializedName("holiday")
    @Expose
    private String holiday;

    public String getLocation() {
        return location;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getWorkdaysstart() {
        return workdaysstart;
    }

    public String getWorkdaysend() {
        return workdaysend;
    }

    public String getMorningstarttime() {
        return morningstarttime;
    }

    public String getAmpmstartmorning() {
        return ampmstartmorning;
    }

    public String getMorningendtime() {
        return morningendtime;
    }

    public String getAmpmendmorning() {
        return ampmendmorning;
    }

    public String getEveningstarttime() {
        return eveningstarttime;
    }

    public String getAmpmstartevening() {
        return ampmstartevening;
    }

    public String getEveningendtime() {
        return eveningendtime;
    }

    public String getAmpmendevening() {
        return ampmendevening;
    }

    public String getHoliday() {
        return holiday;
    }
}
