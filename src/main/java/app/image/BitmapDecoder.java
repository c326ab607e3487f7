/*
 * Turns an image Uri into a bitmap that fits within 720 by 960 pixels, with the EXIF rotation
 * applied. The file path comes from the content resolver's _data column, or from the Uri path when
 * the query returns no cursor. The original size is read from the bounds first, then from EXIF
 * tags, and last from a full decode. That size gives the target size and a power-free sample size.
 * The sampled bitmap is then drawn onto a new bitmap of exactly the target size and rotated.
 */
package app.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BitmapDecoder {
    public static Bitmap decodeScaledBitmap(Context context, Uri uri, Bitmap.Config config) {
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        String imagePath;
        if (query == null) {
            imagePath = uri.getPath();
        } else {
            // Only the first row is read, and its _data column is taken as the file path before
            // the cursor is closed.
            query.moveToFirst();
            imagePath = query.getString(query.getColumnIndex("_data"));
            query.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels and returns
        // null, so the stream decode below also runs and reads the bounds again.
        options.inJustDecodeBounds = true;
        Bitmap bitmap;
        Bitmap boundsBitmap = BitmapFactory.decodeFile(imagePath, options);
        if (boundsBitmap == null) {
            try {
                FileInputStream inputStream = new FileInputStream(imagePath);
                BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int targetHeight = options.outHeight;
        int targetWidth = options.outWidth;
        // Both fields stay -1 when neither decode recognised the file, so the EXIF length and
        // width tags are tried, each defaulting to 1.
        if (targetHeight == -1 || targetWidth == -1) {
            try {
                ExifInterface exifInterface = new ExifInterface(imagePath);
                targetHeight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                targetWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If no positive size is known yet, the image is decoded in full only to measure it, and
        // an undecodable file makes the method return null.
        if (targetWidth <= 0 || targetHeight <= 0) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                return null;
            }
            targetWidth = bitmap.getWidth();
            targetHeight = bitmap.getHeight();
        }
        float width = (float) targetWidth;
        float height = (float) targetHeight;
        float ratio = width / height;
        // Fits the image inside 720x960. For 1080x2400 the ratio is 0.45, giving 432x960. For
        // 4000x3000 the ratio is 1.33, giving 720x540. For 3000x4000 the ratio is exactly 0.75,
        // giving 720x960. Images already inside the box keep their size.
        if (height > 960.0f || width > 720.0f) {
            if (ratio < 0.75f) {
                targetWidth = (int) (960.0f / height * width);
                targetHeight = (int) 960.0f;
            } else if (ratio > 0.75f) {
                targetWidth = (int) 720.0f;
                targetHeight = (int) (720.0f / width * height);
            } else {
                targetHeight = (int) 960.0f;
                targetWidth = (int) 720.0f;
            }
        }
        int srcHeight = options.outHeight;
        int srcWidth = options.outWidth;
        int roundingInfo;
        if (srcHeight <= targetHeight && srcWidth <= targetWidth) {
            roundingInfo = 1;
        } else {
            // The sample size is the smaller of the rounded per-axis ratios. For 4000x3000 to
            // 720x540 both round from 5.56 to 6.
            int heightRatio = Math.round(((float) srcHeight) / ((float) targetHeight));
            int widthRatio = Math.round(((float) srcWidth) / ((float) targetWidth));
            if (heightRatio < widthRatio) {
                roundingInfo = heightRatio;
            } else {
                roundingInfo = widthRatio;
            }
        }
        // Raises the sample size until the sampled pixel count is at most twice the target's. With
        // 12,000,000 / 36 = 333,333 against 2 * 388,800, the value stays at 6.
        while ((((float) (srcWidth * srcHeight)) / ((float) (roundingInfo * roundingInfo))) > ((float) ((targetWidth * targetHeight) * 2))) {
            roundingInfo++;
        }
        options.inSampleSize = roundingInfo;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        try {
            bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null) {
                try {
                    FileInputStream inputStream = new FileInputStream(imagePath);
                    BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError ef) {
            ef.printStackTrace();
            // When memory runs out, the bounds-decode result is used as the source.
            bitmap = boundsBitmap;
        }

        Bitmap bitmapRst = null;
        if (!(targetHeight <= 0 || targetWidth <= 0)) {
            try {
                bitmapRst = Bitmap.createBitmap(targetWidth, targetHeight, config);
            } catch (OutOfMemoryError ef) {
                ef.printStackTrace();
            }
            // After the full decode, outWidth and outHeight hold the sampled size, so these
            // factors stretch the sampled bitmap to exactly the target size. For example, 720 /
            // 666 is about 1.08.
            float scaleWidth = ((float) targetWidth) / ((float) options.outWidth);
            float scaleHeight = ((float) targetHeight) / ((float) options.outHeight);
            Matrix matrix1 = new Matrix();
            matrix1.setScale(scaleWidth, scaleHeight, 0.0f, 0.0f);
            Canvas canvas = new Canvas(bitmapRst);
            canvas.setMatrix(matrix1);
            // FILTER_BITMAP_FLAG smooths the image while it is scaled.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
            try {
                // 通过 ExifInterface 获得图片角度
                ExifInterface exifInterface = new ExifInterface(imagePath);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                // 通过角度设置Matrix旋转角度，保证图片预览正确
                Matrix matrix = new Matrix();
                // Only the three pure rotations change the matrix. Any other orientation,
                // including the mirrored ones, leaves the matrix as identity, so the copy below
                // keeps the drawn orientation.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90.0f);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180.0f);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270.0f);
                }
                // For 90 and 270 degrees the result swaps width and height, for example 720x540
                // becomes 540x720.
                bitmapRst = Bitmap.createBitmap(bitmapRst, 0, 0, bitmapRst.getWidth(),
                        bitmapRst.getHeight(), matrix, true);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmapRst;
    }
}
