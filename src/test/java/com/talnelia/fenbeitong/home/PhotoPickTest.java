/*
 * Tests the photo picker's multi-select limit against a fake media store. Gallery is registered as
 * the provider for the MediaStore authority, so the picker's queries return three fixed photos.
 * The test taps grid cells, confirms, and reads the chosen paths from the picker's result intent.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.photo.PhotoPickerActivity;
import com.talnelia.fenbeitong.ui.photo.entity.SelectModel;
import com.talnelia.fenbeitong.ui.photo.util.PhotoPickerIntent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    /** The phone's pictures: three photos in the camera folder. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // Thumbnail queries get an empty cursor, so only the main image query yields photos.
            if (uri.toString().contains("thumbnails")) return c;
            // Counting down lists p3 first, so grid positions 0, 1 and 2 hold p3, p2 and p1.
            for (int i = 3; i >= 1; i--) {
                // Each row has four values in a fixed order, so the picker's projection must name
                // exactly four columns in that order, or MatrixCursor rejects the row.
                c.addRow(new Object[]{"/sdcard/DCIM/Camera/p" + i + ".jpg", "p" + i + ".jpg", 1700000000L + i, i});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Several pictures, at most two: a third tap is refused, a second tap on one unpicks it. */
    @Test
    public void picksUpToTheLimit() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        PhotoPickerIntent intent = new PhotoPickerIntent(RuntimeEnvironment.getApplication());
        intent.setSelectCountMode(SelectModel.MULTI);
        intent.setMaxSelectCount(2);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        AppTestSupport.settle();
        GridView grid = (GridView) picker.findViewById(R.id.activity_photo_picker_grid);
        assertEquals(3, grid.getAdapter().getCount());
        // Trace with a limit of two: taps 0 and 1 pick p3 and p2, tap 2 is refused, tapping 0
        // again unpicks p3, and tapping 2 now picks p1, leaving p2 then p1.
        for (int i : new int[]{0, 1, 2, 0, 2}) {
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the grid lays out again after each pick
            AppTestSupport.touch(grid.getChildAt(i));
        }
        AppTestSupport.click(picker, R.id.view_titlebar_photo_picker_ok);

        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result keeps the order of picking, which is why p2 comes before p1.
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/p2.jpg", "/sdcard/DCIM/Camera/p1.jpg"),
                shadow.getResultIntent().getStringArrayListExtra("select_result"));
    }
}
