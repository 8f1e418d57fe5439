/*
 * Runs the settings screen: it shows either a signed-in or a signed-out set of options, routes
 * each tap to another screen or action, and lets the user replace the profile photo. onCreate sets
 * the layout, binds views with ButterKnife and then calls initData. A photo chosen through
 * FileSelectionUtils comes back through onActivityResult and sendFileURI. previewImage then
 * decodes it, turns it upright from its EXIF orientation and shows it, and only after that does
 * callChangePhotoAPI upload it, using the path kept in the uri field. Login, signup and language
 * screens report back through a shared request code, and a RESULT_OK from them closes this screen
 * with RESULT_OK.
 */
package com.dalmenix.ashanak.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.address.AddressBookActivity;
import com.dalmenix.ashanak.ui.cart.CartActivity;
import com.dalmenix.ashanak.ui.language.LanguageActivity;
import com.dalmenix.ashanak.utils.FileSelectionUtils;
import com.dalmenix.ashanak.utils.Validator;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SettingsActivity extends BaseActivity implements FileSelectionUtils.FileNameListener {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvSettings)
    TextView tvSettings;
    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvSignup)
    TextView tvSignup;
    @BindView(R.id.tvMyAddressBook)
    TextView tvMyAddressBook;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.ivCart)
    View ivCart;
    @BindView(R.id.ivBack)
    View ivBack;

    @BindView(R.id.tvGeneral)
    TextView tvGeneral;
    @BindView(R.id.tvChangePassword)
    TextView tvChangePassword;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvContactus)
    TextView tvContactus;
    @BindView(R.id.tvLocations)
    TextView tvLocations;
    @BindView(R.id.tvCompanyProfile)
    TextView tvCompanyProfile;
    /**
     * Path of the last image that decoded and rotated successfully; callChangePhotoAPI uploads
     * whatever is stored here and does nothing while it is null or empty.
     */
    private String uri;
    /**
     * Reset for each preview and set to 0, 90, 180 or 270 from the image's EXIF orientation; any
     * other orientation value, such as a mirrored one, leaves it at 0.
     */
    private int rotationAngle = 0;
    /**
     * Localized labels for the current language; may be null, so each use below falls back to a
     * string resource when it is.
     */
    private Labels labels;


    /**
     * Plain launch intent with no extras; a caller may start it for a result to learn of a
     * language or login change.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        // The activity itself is the listener for all these views, so every tap lands in onClick
        // and is told apart by view id.
        tvLogout.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvSignup.setOnClickListener(this);
        tvMyAddressBook.setOnClickListener(this);
        ivCart.setOnClickListener(this);
        tvGeneral.setOnClickListener(this);
        tvChangePassword.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvTerms.setOnClickListener(this);
        tvLanguage.setOnClickListener(this);
        tvContactus.setOnClickListener(this);
        ivUserAvatar.setOnClickListener(this);
        tvLocations.setOnClickListener(this);
        tvCompanyProfile.setOnClickListener(this);

        // Labels are looked up for the stored language; when none exist the layout's own texts
        // stay in place.
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)) {
            tvSettings.setText(labels.settingStr);
            tvCompanyProfile.setText(labels.companyProfileStr);
            tvLocations.setText(labels.branchLocationStr);
            tvContactus.setText(labels.contactUsStr);
            tvLogout.setText(labels.logoutStr);
            tvLogin.setText(labels.signInStr);
            tvSignup.setText(labels.signUpStr);
        }
    }

    @Override
    protected void initVariables() {
        // The login flag decides which options show: signed-in users see logout, change password
        // and address book with the bottom sign-in area hidden, and signed-out users see the
        // reverse.
        if (getDataManager().isLogin()) {
            llBottom.setVisibility(View.GONE);
            tvLogout.setVisibility(View.VISIBLE);
            tvUserName.setText(getDataManager().getUserName());
            // The avatar is loaded only when a stored image path is non-empty; otherwise the
            // layout's default image stays.
            if (!Validator.isEmptyString(getDataManager().getUserImage()))
                loadImage(getApplicationContext(), ivUserAvatar, getDataManager().getUserImage(), R.drawable.icon_user);
            tvChangePassword.setVisibility(View.VISIBLE);
            tvMyAddressBook.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
            tvChangePassword.setVisibility(View.GONE);
            tvMyAddressBook.setVisibility(View.GONE);

            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied permission does nothing. GALLERY_PERMISSION resumes the gallery pick and
        // CAMERA_PERMISSION the camera capture, the same two actions the avatar dialog offers.
        if (FileSelectionUtils.checkPermissionResponse(grantResults)) {
            switch (requestCode) {
                case FileSelectionUtils.GALLERY_PERMISSION:
                    FileSelectionUtils.launchImageIntent(SettingsActivity.this, this);
                    break;
                case FileSelectionUtils.CAMERA_PERMISSION:
                    FileSelectionUtils.captureImage(SettingsActivity.this, this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogout:
                // Logout wipes all stored data and closes the screen without setting a result, so
                // a caller that started it for a result gets RESULT_CANCELED.
                getDataManager().clearAllData();
                finish();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvLogin:
                // Login, signup and language all use REQUEST_CHANGE_LANG. A RESULT_OK from any of
                // them closes this screen in onActivityResult.
                startActivityForResult(LoginActivity.newIntent(this, true), AppConstants.Intent.REQUEST_CHANGE_LANG);
                break;
            case R.id.tvSignup:
                startActivityForResult(SignupActivity.newIntent(this, true), AppConstants.Intent.REQUEST_CHANGE_LANG);
                break;
            case R.id.tvMyAddressBook:
                startActivity(AddressBookActivity.newIntent(this));
                break;
            case R.id.ivCart:
                startActivity(CartActivity.newIntent(this));
                break;
            case R.id.tvGeneral:
                showToast("under dev");
                break;
            case R.id.tvChangePassword:
                startActivity(ChangePasswordActivity.newIntent(this));
                break;
            case R.id.tvPrivacy:
                // The title passed on is the label text when labels exist and the bundled string
                // resource otherwise; the terms and company profile entries follow the same rule.
                startActivity(HtmlViewActivity.newIntent(this, AppConstants.AppType.PRIVACY, Validator.isNull(labels) ? getResources().getString(R.string.privacy) : labels.privacyStr));
                break;
            case R.id.tvTerms:
                startActivity(HtmlViewActivity.newIntent(this, AppConstants.AppType.TERMS, Validator.isNull(labels) ? getResources().getString(R.string.terms) : labels.termsAndConditionStr));
                break;
            case R.id.tvLanguage:
                startActivityForResult(LanguageActivity.newIntent(this), AppConstants.Intent.REQUEST_CHANGE_LANG);
                break;
            // Contact us falls through to the locations case, so both taps open the branch
            // locations screen.
            case R.id.tvContactus:
            case R.id.tvLocations:
                startActivity(BranchLocationsActivity.newIntent(this));
                break;
            case R.id.ivUserAvatar:
                // Item order matters: index 0 is the camera entry and index 1 the gallery entry,
                // matching the switch in the dialog handler below; reordering the array without
                // the switch would swap the two actions.
                final CharSequence[] items = {Validator.isNull(labels) ? getResources().getString(R.string.camera) : labels.cameraStr, Validator.isNull(labels) ? getResources().getString(R.string.gallery) : labels.galleryStr};
                new AlertDialog.Builder(this)
                        .setItems(items, (dialog, item) -> {
                            switch (item) {
                                case 0:
                                    FileSelectionUtils.captureImage(SettingsActivity.this, this);
                                    break;
                                case 1:
                                    FileSelectionUtils.launchImageIntent(SettingsActivity.this, this);
                                    break;
                            }
                        }).show();
                break;
            case R.id.tvCompanyProfile:
                startActivity(WebViewActivity.newIntent(this, AppConstants.AppType.COMPANY_PROFILE_URL, Validator.isNull(labels) ? getResources().getString(R.string.company_profile) : labels.companyProfileStr));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FileSelectionUtils sees every result first, so picked images reach sendFileURI. A
        // successful REQUEST_CHANGE_LANG is then passed up to the caller as RESULT_OK.
        FileSelectionUtils.onActivityResult(requestCode, resultCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == AppConstants.Intent.REQUEST_CHANGE_LANG) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Decodes the file at the given path at reduced size, turns it upright and shows it, then
     * stores the path and starts the upload. Any exception, such as a decode that yields no
     * bitmap, is printed and leaves the preview, the stored path and the server untouched.
     */
    private void previewImage(final String uri) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uri, opt);
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The decoder rounds a sample size down to a power of two, so 5 acts as 4: a 4000x3000
            // photo decodes to about 1000x750, which keeps memory low for a small avatar.
            o.inSampleSize = 5;
            Bitmap bitmap = BitmapFactory.decodeFile(uri, o);
            try {
                ExifInterface exif = new ExifInterface(uri);
                String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                // A missing orientation tag is treated as normal, giving a rotation of 0.
                int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;
                rotationAngle = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationAngle = 90;
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationAngle = 180;
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationAngle = 270;
                }
                Matrix matrix = new Matrix();
                // Rotating about the bitmap's centre and then building a new filtered bitmap gives
                // the upright image; for 90 or 270 degrees the width and height swap, so 1000x750
                // becomes 750x1000.
                matrix.setRotate(rotationAngle,
                        (float) bitmap.getWidth() / 2,
                        (float) bitmap.getHeight() / 2);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, o.outWidth,
                        o.outHeight, matrix, true);
                ivUserAvatar.setImageBitmap(bitmap);
                // The path is saved only after the preview succeeds, so callChangePhotoAPI never
                // uploads an image that could not be shown.
                this.uri = uri;
                callChangePhotoAPI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callChangePhotoAPI() {
        // Guards against a path that was never set: no request is sent and no progress is shown.
        if (Validator.isEmptyString(uri)) {
            return;
        }
        showProgress(true);
        File file = new File(uri);
        // The whole file is sent as a multipart part named photo under the file's own name,
        // alongside an ip form field taken from AppConstants.IP.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        RequestBody ip = RequestBody.create(MultipartBody.FORM, AppConstants.IP);
        RetrofitClient.createService()
                .changePhoto(body, ip)
                .enqueue(new CallBack<BaseResponse>(this) {
                    @Override
                    public void response(BaseResponse response) {
                        SettingsActivity.this.showProgress(false);
                    }

                    @Override
                    public void failure(Call<BaseResponse<BaseResponse>> call, String exceptionHandlerMessage) {
                        SettingsActivity.this.showProgress(false);
                    }
                });
    }

    @Override
    public void sendFileURI(String uri, Boolean isPicked, String tag) {
        // Only a picked file is previewed; when isPicked is false nothing happens, and the tag is
        // not used here.
        if (isPicked) {
            previewImage(uri);
        }
    }
}
