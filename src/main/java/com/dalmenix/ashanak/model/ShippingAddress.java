/*
 * Gson fills a shipping address from JSON, and Parcelable lets Android rebuild it on the far side
 * of an intent. writeToParcel writes the ten string fields and the Parcel constructor reads them
 * back in the very same order. A Parcel stores no field names, so adding, removing or moving a
 * field in one of the two methods without the other shifts each later value into the wrong field.
 */
package com.dalmenix.ashanak.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable, since AddAddressActivity receives it as the "address" extra.
 */
public class ShippingAddress implements Parcelable {

    @SerializedName("f_name")
    @Expose
    private String fName;
    @SerializedName("l_name")
    @Expose
    private String lName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address_shipping_id")
    @Expose
    private String addressShippingId;

    /**
     * readString gives back null where null was written, so missing fields survive the round trip.
     */
    protected ShippingAddress(Parcel in) {
        fName = in.readString();
        lName = in.readString();
        phone = in.readString();
        country = in.readString();
        state = in.readString();
        city = in.readString();
        locality = in.readString();
        zip = in.readString();
        address = in.readString();
        addressShippingId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the object; newArray
     * sizes arrays for typed array reads.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel in) {
            return new ShippingAddress(in);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fName);
        dest.writeString(lName);
        dest.writeString(phone);
        dest.writeString(country);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(locality);
        dest.writeString(zip);
        dest.writeString(address);
        dest.writeString(addressShippingId);
    }

    /**
     * The getter names keep the field casing, getfName and getlName, so callers must use these
     * exact spellings.
     */
    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getLocality() {
        return locality;
    }

    public String getZip() {
        return zip;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressShippingId() {
        return addressShippingId;
    }
}
