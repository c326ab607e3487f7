/*
 * Image helpers for chat messages: they find a message's image file on disk, measure an image's
 * displayed size, rotate bitmaps and write them as JPEG. getImagePath prefers the sender's own
 * original file and otherwise looks for a downloaded copy at the path buildImagePath produces.
 * getImageDimensions calls rotateBitmap only when EXIF reports a right-angle rotation.
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;

public final class ImageUtils {

    public static String decode(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte)(b[i] ^ 0x6f);
        }
        return new String(b);
    }

    /**
     * Joins thumbDir, the image uuid, a fixed separator and the index; getImagePath uses index 0
     * for the original image. A null uuid is appended as the text "null".
     */
    public static String buildImagePath(int index, String uuid) {
        return PathConstants.thumbDir + uuid + decode(decode(decode(""))) + index;
    }

    /**
     * Returns {width, height}; both stay 0 if any exception escapes. An unrotated image is
     * measured from its header alone, without decoding pixels.
     */
    public static int[] getImageDimensions(String filePath) {
        int[] dimensions = new int[2];
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            int rotationDegrees = 0;
            try {
                ExifInterface exif = new ExifInterface(filePath);
                // Only the three right-angle rotations are recognised. Mirrored or other
                // orientation values, and an unreadable EXIF block, leave rotationDegrees at 0, so
                // the image is measured unrotated.
                int orientation = exif.getAttributeInt(decode(decode(decode(""))), ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationDegrees = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationDegrees = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationDegrees = 270;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            int inSampleSize;
            if (rotationDegrees == 0) {
                dimensions[0] = width;
                dimensions[1] = height;
            } else {
                // Rotated images are decoded and rotated to measure their displayed size
                float targetWidth = 480.0f;
                float targetHeight = 800.0f;
                // Quarter turns swap the 480x800 target to 800x480, so the limits apply to the
                // stored image before it is rotated.
                if (rotationDegrees == 90 || rotationDegrees == 270) {
                    targetWidth = 800.0f;
                    targetHeight = 480.0f;
                }
                inSampleSize = 1;
                // The sample size is the integer ratio of the longer side to its target. A
                // 4000x3000 photo rotated 90 degrees gives 4000 / 800 = 5, which BitmapFactory
                // rounds down to the power of two 4, so the decode is 1000x750. Square images keep
                // 1.
                if (width > height && width > targetWidth) {
                    inSampleSize = (int) (width / targetWidth);
                } else if (width < height && height > targetHeight) {
                    inSampleSize = (int) (height / targetHeight);
                }

                if (inSampleSize <= 0) {
                    inSampleSize = 1;
                }

                BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                sampleOptions.inSampleSize = inSampleSize;
                sampleOptions.inDither = true;
                sampleOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(filePath, sampleOptions);
                bitmap = rotateBitmap(bitmap, rotationDegrees);

                // Measured after rotation, so a quarter-turned photo reports its sides swapped and
                // reduced by the sample size, not at full resolution. If decoding fails, the null
                // bitmap throws inside rotateBitmap and the outer catch leaves both values 0.
                dimensions[0] = bitmap.getWidth();
                dimensions[1] = bitmap.getHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dimensions;
    }

    /**
     * Returns null when the message, its SDK message or its image element is missing, or when
     * neither candidate file exists.
     */
    public static String getImagePath(ChatMessageInfo messageInfo) {
        if (messageInfo == null) {
            return null;
        }
        V2TIMMessage message = messageInfo.message;
        if (message == null) {
            return null;
        }
        V2TIMImageElem imageElem = message.getImageElem();
        if (imageElem == null) {
            return null;
        }
        int maxSize = ImageSizes.maxSize;
        String imagePath = null;
        // For messages the user sent, the local path held by an image element (elem type 3) is
        // used, but only while that file still exists.
        if (messageInfo.isSelfSent) {
            V2TIMMessage v2Message = messageInfo.message;
            if (v2Message != null && v2Message.getElemType() == 3) {
                V2TIMImageElem selfImageElem = v2Message.getImageElem();
                if (selfImageElem != null) {
                    imagePath = selfImageElem.getPath();
                    File file = new File(imagePath);
                    if (!file.exists()) {
                        imagePath = null;
                    }
                }
            }
        }

        if (imagePath == null) {
            // Otherwise the uuid of the list entry whose type is 0 names the downloaded copy. If
            // there is no such entry, uuid stays null and the path is still built from it.
            List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
            String uuid = null;
            for (V2TIMImageElem.V2TIMImage imageItem : imageList) {
                if (imageItem.getType() == 0) {
                    uuid = imageItem.getUUID();
                    break;
                }
            }

            String localPath = buildImagePath(0, uuid);
            File file = new File(localPath);
            if (file.exists()) {
                imagePath = localPath;
            }
        }

        return imagePath;
    }

    /**
     * Returns the bitmap rotated by degrees; if allocation runs out of memory, the original is
     * returned. When a new bitmap is made, the input is recycled, so callers must use only the
     * returned object.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = null;
        try {
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }

        if (rotated == null) {
            rotated = bitmap;
        }

        if (bitmap != rotated) {
            bitmap.recycle();
        }

        return rotated;
    }

    /**
     * Writes the bitmap as JPEG at quality 100, creating parent directories when the file is
     * missing or is a directory. Write errors are swallowed, and a failed close prints only a
     * stack trace.
     */
    public static void saveBitmap(File file, Bitmap bitmap) {
        FileOutputStream out = null;
        if (!file.exists() || file.isDirectory()) {
            file.getParentFile().mkdirs();
        }

        try {
            file.deleteOnExit();
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            file.deleteOnExit();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    file.deleteOnExit();
                }
            }
        }
    }
}
