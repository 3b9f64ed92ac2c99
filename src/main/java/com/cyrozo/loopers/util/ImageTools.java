package com.cyrozo.loopers.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for the head image: shrinking, rounding, saving and deleting.
 */
public class ImageTools {

    /**
     * A new bitmap (the caller recycles the original) whose pixel memory is at most maxSize
     * megabytes; a bitmap already within the limit is copied at its own size.
     */
    public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
        double sizeMb = (double) bitmap.getRowBytes() * bitmap.getHeight() / (1024 * 1024);
        double scale = sizeMb > maxSize ? Math.sqrt(maxSize / sizeMb) : 1.0;
        int width = Math.max(1, (int) (bitmap.getWidth() * scale));
        int height = Math.max(1, (int) (bitmap.getHeight() * scale));
        Bitmap zoomed = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(zoomed);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, width, height), paint);
        return zoomed;
    }

    /**
     * Writes the bitmap as dirPath/photoName.png (creating the folder) when external storage is
     * mounted.
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String dirPath, String photoName) {
        if (!checkSDCardAvailable() || photoBitmap == null) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, photoName + ".png"));
            photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A copy with corners rounded by the given radius in pixels; null stays null.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Deletes the file dirPath/fileName if it is a file; an empty name deletes nothing.
     */
    public static void deletePhotoAtPathAndName(String dirPath, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return;
        }
        File file = new File(dirPath, fileName);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** True when external storage is mounted and writable. */
    public static boolean checkSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
