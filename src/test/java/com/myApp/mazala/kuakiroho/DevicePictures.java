package com.myApp.mazala.kuakiroho;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the device's media store ("media" authority) as the host holds it, with pictures that the test
 * makes. It answers the image table of each volume (optionally one bucket, newest first when asked) and opens
 * each picture's file; any other table is empty.
 */
public class DevicePictures extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED};
    /** Each picture: its columns' values, then its volume and its file. */
    private final List<Object[]> rows = new ArrayList<>();

    /** Registers an empty media store for the app to read. */
    static DevicePictures install() {
        return Robolectric.setupContentProvider(DevicePictures.class, "media");
    }

    /** Adds a picture of two colours (top and bottom halves) to an album of a volume ("external" or "internal"). */
    DevicePictures add(String volume, String album, long dateModified, int top, int bottom) throws IOException {
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(top);
        Canvas canvas = new Canvas(picture);
        canvas.clipRect(0, 200, 300, 400);
        canvas.drawColor(bottom);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        rows.add(new Object[]{(long) rows.size() + 1, album, dateModified, volume, file});
        return this;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<Object[]> found = new ArrayList<>();
        for (Object[] row : rows) {
            boolean inBucket = selection == null || row[1].equals(selectionArgs[0]);
            if (uri.equals(MediaStore.Images.Media.getContentUri((String) row[3])) && inBucket) {
                found.add(row);
            }
        }
        if (sortOrder != null && sortOrder.endsWith("DESC")) {
            found.sort((first, second) -> Long.compare((long) second[2], (long) first[2]));
        }
        int[] positions = new int[columns.length];
        for (int c = 0; c < columns.length; c++) {
            positions[c] = List.of(COLUMNS).indexOf(columns[c]);
        }
        for (Object[] row : found) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                values[c] = row[positions[c]];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int index = (int) Long.parseLong(uri.getLastPathSegment()) - 1;
        if (index < 0 || index >= rows.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open((File) rows.get(index)[4], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
