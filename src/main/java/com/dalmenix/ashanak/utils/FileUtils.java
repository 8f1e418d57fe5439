/*
 * Turns a Uri into a file path. A file Uri gives its own path; a content Uri gives the DATA column
 * of the first row its provider returns. Any other scheme, a missing column, an empty result or a
 * failed query gives null.
 */
package com.dalmenix.ashanak.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    /**
     * The file path behind a file Uri or a media-store content Uri, else null.
     */
    public static String getPath(Context context, Uri uri) {
        // Calling equalsIgnoreCase on the constant copes with a Uri that has no scheme, because a
        // null argument simply compares false.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor even on the early return, and skips closing
            // when query returns null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(projection[0]);
                    // getColumnIndex gives -1 when the provider lacks the column, which here
                    // becomes null instead of an exception.
                    return index < 0 ? null : cursor.getString(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
