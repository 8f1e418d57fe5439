/*
 * Gson reads label sets from the keys "ar_SA" and "en" into ar and en; a missing key leaves its
 * field null.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LangData {

    @SerializedName("ar_SA")
    @Expose
    public Labels ar;
    @SerializedName("en")
    @Expose
    public Labels en;

}
