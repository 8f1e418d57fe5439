/*
 * Lets an activity take a photo with the camera app or pick one or more images or documents, and
 * hands each result to a FileNameListener as a file path, an image flag and a file name. The
 * launch methods save the listener in a static field, check runtime permissions, and either start
 * a camera or picker intent or only request the missing permissions. The camera route creates an
 * empty JPEG in the public Pictures folder, keeps it in the static path, and saves it in the
 * activity's preferences. The host activity must pass its result to onActivityResult, which sorts
 * by request code, works out the path and extension of each file, and calls the listener.
 */
package com.dalmenix.ashanak.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.app.Activity.RESULT_OK;

/**
 * All state is static, so only one selection can be in progress at a time: each launch call
 * replaces the listener of the one before.
 */
public class FileSelectionUtils {
    /**
     * Permission request codes passed to ActivityCompat.requestPermissions, so the host can tell
     * which request a result belongs to.
     */
    public static final int GALLERY_PERMISSION = 111;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int MEDIA_TYPE_IMAGE = 1;
    public static final int CAMERA_PERMISSION = 112;
    /**
     * Set by every launch method and read when results arrive; sendSelectedFileURI calls it with
     * no null check.
     */
    private static FileNameListener listener;
    /**
     * Compared with the lowercased last dot-separated piece of a picked file's name.
     */
    private static String validFormats[] = {"jpg", "jpeg", "pdf", "xls", "xlsx", "odt", "png", "gif", "doc", "docx"};
    private static String imgFormats[] = {"jpg", "jpeg", "png", "gif"};
    /**
     * Used for both picker intents, so onActivityResult cannot tell an image-only pick from a file
     * pick.
     */
    private static int PICK_IMAGE_MULTIPLE = 1;
    /**
     * The camera target file, assigned as a side effect of getMediaCamFile and read by
     * previewCapturedImage.
     */
    private static File path;
    private static final String CAMERA_PATH = "camera_path";

    /**
     * When permissions are missing this only asks for them; nothing here opens the camera after a
     * grant, so the caller has to call this again.
     */
    public static void captureImage(Activity context, FileNameListener fileNameListener) {
        listener = fileNameListener;
        if (checkCameraPermission(context)) {
            openCameraToCapture(context);
        } else {
            requestPermission(CAMERA_PERMISSION, context);
        }
    }

    /**
     * getOutputMediaFileUri sets path while building the URI, so path is non-null whenever
     * imageFileUri is non-null.
     */
    private static void openCameraToCapture(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageFileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE, activity);
        if (imageFileUri != null) {
            // Kept for onActivityResult, as the process may be killed while the camera is open.
            activity.getPreferences(Activity.MODE_PRIVATE).edit().putString(CAMERA_PATH, path.getPath()).apply();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            // The FileProvider content URI is what the camera app writes into, so it is given
            // permission on that URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // start the image capture Intent
            activity.startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Not able to open the directory to save image file.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as launchFileIntent except the picker offers images only.
     */
    public static void launchImageIntent(Activity context, FileNameListener fileNameListener) {
        listener = fileNameListener;
        if (checkGalleryPermission(context)) {
            getImageMedia(context);
        } else {
            requestPermission(GALLERY_PERMISSION, context);
        }
    }

    public static void launchFileIntent(Activity context, FileNameListener fileNameListener) {
        listener = fileNameListener;
        if (checkGalleryPermission(context)) {
            getFileFromMedia(context);
        } else {
            requestPermission(GALLERY_PERMISSION, context);
        }
    }

    private static void getImageMedia(Activity context) {
        Intent intent = new Intent();
        // The type is left wide and EXTRA_MIME_TYPES narrows it, since setType accepts only one
        // MIME type.
        intent.setType("*/*");
        String[] mimetypes = {"image/*"};
        // With multiple selection the picker may return its items in ClipData instead of getData,
        // and onActivityResult handles both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        context.startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);
    }

    private static void getFileFromMedia(Activity context) {
        Intent intent = new Intent();
        intent.setType("*/*");
        String[] mimetypes = {"image/*", "application/pdf"};
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        context.startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);
    }

    /**
     * The camera route also needs write storage access, because the photo file is created on
     * public external storage.
     */
    public static boolean checkCameraPermission(Activity context) {
        int cameraResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int externalStorageResult = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraResult == PackageManager.PERMISSION_GRANTED &&
                externalStorageResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any code other than GALLERY_PERMISSION asks for the camera set, which adds CAMERA to the two
     * storage permissions.
     */
    private static void requestPermission(int code, Activity context) {
        if (code == GALLERY_PERMISSION) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
        } else {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
        }
    }

    /**
     * An empty grantResults array, as delivered when the request is interrupted, returns false.
     */
    public static boolean checkPermissionResponse(int[] grantResults) {
        boolean result = grantResults.length > 0;
        /**
         * Check if every requested permission has been granted.
         */
        if (grantResults.length > 0) {
            // The loop does not stop early; a single denied entry is enough to make the result
            // false.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }
        }
        return result;
    }

    public static boolean checkGalleryPermission(Activity context) {
        int readResult = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeResult = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readResult == PackageManager.PERMISSION_GRANTED &&
                writeResult == PackageManager.PERMISSION_GRANTED;
    }

    private static Uri getOutputMediaFileUri(int type, Activity activity) {
        File file = getOutputMediaFile(type);
        if (file != null) {
            // The authority is the package name plus ".provider", so a FileProvider with that
            // authority must be declared for this call to succeed.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } else {
            return null;
        }

    }

    private static File getOutputMediaFile(int type) {

        return getMediaCamFile(type);

    }


    /**
     * Returns null when the Ashanak folder cannot be created or the type is not MEDIA_TYPE_IMAGE;
     * an exception is only printed, and mediaFile is returned as it stands then.
     */
    private static File getMediaCamFile(int type) {

        File mediaFile = null;
        try {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath(), "Ashanak");
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }
            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault()).format(new Date());
            // MEDIA_TYPE_IMAGE is the only type handled; the name is "IMG_" plus a timestamp
            // accurate to the second plus ".jpg".
            if (type == MEDIA_TYPE_IMAGE) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator
                        + "IMG_" + timeStamp + ".jpg");
                path = mediaFile;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mediaFile;
    }

    /**
     * Every step runs inside one try block, so a failure on any item is only printed and the items
     * after it are not processed.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data,
                                        Activity activity) {
        try {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                // A cancelled capture does nothing, so the listener receives no callback.
                if (resultCode == RESULT_OK) {
                    // A new process has lost the statics: take them back from the launching
                    // activity.
                    if (path == null) {
                        path = new File(activity.getPreferences(Activity.MODE_PRIVATE).getString(CAMERA_PATH, ""));
                    }
                    // The listener can be restored only if the activity itself implements
                    // FileNameListener; otherwise previewCapturedImage skips the callback.
                    if (listener == null && activity instanceof FileNameListener) {
                        listener = (FileNameListener) activity;
                    }
                    previewCapturedImage();
                }
            } else if (requestCode == PICK_IMAGE_MULTIPLE) {
                // A cancelled pick or a result without data is ignored without any message.
                if (resultCode == RESULT_OK && null != data) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    List<String> imagesEncodedList = new ArrayList<>();
                    String imageEncoded;

                    // Multi-select results come as ClipData; a single pick may come only through
                    // getData, handled in the branch below.
                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        List<Uri> mArrayUri = new ArrayList<>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {
                            Uri uri = mClipData.getItemAt(i).getUri();
                            mArrayUri.add(uri);
                            // The raw URI path is the fallback for when FileUtils.getPath cannot
                            // resolve a file path.
                            File file = new File(uri.getPath());
                            String path = FileUtils.getPath(activity, uri);
                            if (path == null) {
                                path = file.getAbsolutePath();
                            }
                            boolean isFileValid = false;
                            boolean isImgFile = false;
                            // Doubling each separator and then splitting on the double one splits
                            // the path on single separators: "/storage/emulated/0/Docs/a.pdf"
                            // gives "", "storage", "emulated", "0", "Docs", "a.pdf", and the last
                            // piece is the file name.
                            String newPath = path.replaceAll(File.separator, File.separator + File.separator);
                            String parts[] = newPath.split(File.separator + File.separator);
                            String fileName = parts[parts.length - 1];
                            // A name with no dot is one piece and is judged as a whole, so "scan"
                            // is rejected.
                            String splitName[] = fileName.split("\\.");
                            // Each dot-separated piece overwrites the flags, so only the last one,
                            // the real extension, decides: "a.jpg.txt" is rejected.
                            for (String fileFormat : splitName) {
                                fileFormat = fileFormat.toLowerCase();
                                isFileValid = Arrays.asList(validFormats).contains(fileFormat);
                                isImgFile = Arrays.asList(imgFormats).contains(fileFormat);
                            }
                            if (isFileValid) {
                                // parts[0] is empty for an absolute path, so parts[1] is the first
                                // folder; any other first folder is dropped:
                                // "/external_files/Download/a.pdf" is sent as "/Download/a.pdf".
                                if (!parts[1].equalsIgnoreCase("storage")) {
                                    String myPath = File.separator;
                                    for (int pathIndex = 2; pathIndex < parts.length; pathIndex++) {
                                        if (pathIndex < parts.length - 1) {
                                            myPath += (parts[pathIndex] + File.separator);
                                        } else {
                                            myPath += (parts[pathIndex]);
                                        }
                                    }
                                    sendSelectedFileURI(myPath, isImgFile, fileName);
                                } else {
                                    sendSelectedFileURI(path, isImgFile, fileName);
                                }
                            } else {
                                Toast.makeText(activity.getApplicationContext(), "Sorry, You've selected invalid file.", Toast.LENGTH_LONG).show();
                            }
                            // This runs after the listener has already been called, so a null
                            // cursor here throws only after that item has been delivered. A
                            // provider without the path column is skipped here.
                            Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex != -1) {
                                imageEncoded = cursor.getString(columnIndex);
                                imagesEncodedList.add(imageEncoded);
                            }
                            cursor.close();
                        }

                    } else if (data.getData() != null) {

                        Uri mImageUri = data.getData();
                        File file = new File(mImageUri.getPath());
                        // Same resolution, extension check and path rewrite as each ClipData item
                        // above, for a single picked file.
                        String path = FileUtils.getPath(activity, mImageUri);
                        if (path == null) {
                            path = file.getAbsolutePath();
                        }
                        boolean isFileValid = false;
                        boolean isImgFile = false;
                        String newPath = path.replaceAll(File.separator, File.separator + File.separator);
                        String parts[] = newPath.split(File.separator + File.separator);
                        String fileName = parts[parts.length - 1];
                        String splitName[] = fileName.split("\\.");
                        for (String fileFormat : splitName) {
                            fileFormat = fileFormat.toLowerCase();
                            isFileValid = Arrays.asList(validFormats).contains(fileFormat);
                            isImgFile = Arrays.asList(imgFormats).contains(fileFormat);
                        }
                        if (isFileValid) {
                            if (!parts[1].equalsIgnoreCase("storage")) {
                                String myPath = File.separator;
                                for (int pathIndex = 2; pathIndex < parts.length; pathIndex++) {
                                    if (pathIndex < parts.length - 1) {
                                        myPath += (parts[pathIndex] + File.separator);
                                    } else {
                                        myPath += (parts[pathIndex]);
                                    }
                                }
                                sendSelectedFileURI(myPath, isImgFile, fileName);
                            } else {
                                sendSelectedFileURI(path, isImgFile, fileName);
                            }
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "Sorry, You've selected invalid file.", Toast.LENGTH_LONG).show();
                        }
                        // The query result is not read in this branch; the cursor is only moved
                        // and closed.
                        Cursor cursor = activity.getContentResolver().query(mImageUri,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        cursor.close();

                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * This depends on path and on a prior launch call, which onActivityResult restores after the
     * process was killed.
     */
    private static void previewCapturedImage() {
        // The file name is the part after the last separator, found the same way as for picked
        // files; a captured photo is always reported as an image.
        String newPath = path.getPath().replaceAll(File.separator, File.separator + File.separator);
        String parts[] = newPath.split(File.separator + File.separator);
        String fileName = parts[parts.length - 1];
        if (listener != null) {
            listener.sendFileURI(path.getPath(), true, fileName);
        }
    }

    /**
     * If no launch method set the listener, the call throws, and onActivityResult's catch only
     * prints it.
     */
    private static void sendSelectedFileURI(String myPath, boolean imgFile, String fileName) {
        listener.sendFileURI(myPath, imgFile, fileName);
    }


    /**
     * Receives a file-system path string rather than a URI, whether the file is an image, and its
     * last path segment.
     */
    public interface FileNameListener {
        void sendFileURI(String fileUri, Boolean isImgFile, String fileName);
    }
}
