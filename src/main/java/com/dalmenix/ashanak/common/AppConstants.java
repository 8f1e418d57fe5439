/*
 * Groups per-store ids, links and endpoint values into nested interfaces of constants, and
 * resolves the active set in AppType through the private getters at the end of the class. Four of
 * those getters return the ALRAJHI_CUSTOMER entry of their group and two return fixed names, so
 * targeting another store means editing all six getters together.
 */
package com.dalmenix.ashanak.common;

public class AppConstants {
    public static final String API_BASE_URL_PROD = "https://shop.example/api/rest/";

    public static final String API_BASE_URL_DEV = "https://shop.example/api/rest/";
    public static final String IP = "127.0.0.1";

    public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Distinct codes 1 to 3; a new code must not reuse one of these values.
     */
    public interface Intent {
        int REQUEST_ADDRESS_UPDATE = 1;
        int REQUEST_PLACE_ORDER = 2;
        int REQUEST_CHANGE_LANG = 3;

    }

    public interface Lang {
        String EN = "en";
        String AR = "ar";

    }

    public interface CSV {
        String ALRAJHI_CUSTOMER = "alrajhicustomer";
        String ALSULTAN_CUSTOMER = "alsultancustomer";
        String SAF_CUSTOMER = "alrajhicustomer";
    }

    /**
     * These must equal the keys of the stores object in the cart JSON, because
     * GetCartResponse.Stores maps the same strings onto its fields and switches on these
     * constants.
     */
    public interface StoreId {
        String ALRAJHI_CUSTOMER = "10";
        String ALSULTAN_CUSTOMER = "19";
        String SAF_CUSTOMER = "20";
    }

    public interface CompanyProfileUrl {
        String ALRAJHI_CUSTOMER = "http://profiles.example/a/#p=1";
        String SAF_CUSTOMER = "https://docs.example/document/c/pub";
        String SAF_CUSTOMER_AR = "https://docs.example/document/c-ar/pub";
        String ALSULTAN_CUSTOMER = "https://docs.example/file/b/view";
    }

    public interface AlbumId {
        String ALRAJHI_CUSTOMER = "22";
        String SAF_CUSTOMER = "62";
        String ALSULTAN_CUSTOMER = "58";
    }

    /**
     * Interface fields are implicitly static final and are computed once, when AppType is
     * initialized. As method results they are not compile-time constants, so they cannot be switch
     * case labels, while the StoreId literals can.
     */
    public interface AppType {

        String CSV_FOR = getCSV();
        String STORE_ID = getStoreId();
        String ALBUM_ID = getAlbumId();
        String COMPANY_PROFILE_URL = getCompanyProfileUrl();

        String PRIVACY = getPrivacyUrl();
        String TERMS = getTermsUrls();
    }


    private static String getCSV() {
        return CSV.ALRAJHI_CUSTOMER;
    }

    private static String getPrivacyUrl() {
        return "privacy_alrajhi";
    }


    private static String getTermsUrls() {
        return "terms_alrajhi";
    }


    private static String getCompanyProfileUrl() {
        return CompanyProfileUrl.ALRAJHI_CUSTOMER;
    }

    private static String getStoreId() {
        return StoreId.ALRAJHI_CUSTOMER;
    }


    private static String getAlbumId() {
        return AlbumId.ALRAJHI_CUSTOMER;
    }

}
