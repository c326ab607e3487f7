/*
 * Builds full paths for recording files inside the app's files directory, taken from
 * MyApplication.instance. It creates that directory if it is absent. Both builders throw unless
 * the external storage state matches an expected value. They then add a suffix to names that lack
 * it and join the directory, a separator and the name. buildFilePath rejects null or empty names,
 * while buildFilePathStrict rejects only null.
 */
package audio;

import android.os.Environment;
import android.text.TextUtils;

import com.lantelor.lovespouse.base.MyApplication;

import java.io.File;
import java.util.Base64;

public final class StorageUtils {

    static {
        decode(decode(decode("")));
        decode(decode(decode("")));
        decode(decode(decode("")));
        decode(decode(decode("")));
        decode(decode(decode("")));
    }

    public StorageUtils(){}

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    public static String buildFilePath(String filePath) {
        // TextUtils.isEmpty is true for both null and "", so an empty name also ends here.
        if (TextUtils.isEmpty(filePath)) throw new NullPointerException(decode(decode(decode(""))));
        if (!isExternalStorageMounted()) throw  new IllegalStateException(decode(decode(decode(""))));
        // This default is returned only if the mount state changes between the two checks.
        String result = decode(decode(decode("")));
        if(isExternalStorageMounted()) {
            if (!filePath.endsWith(decode(decode(decode(""))))) {
                filePath += decode(decode(decode("")));
            }
            String directory = MyApplication.instance.getFilesDir().getPath();
            File file = new File(directory);
            // The mkdirs result is not checked, so path building goes on either way.
            if (!file.exists()) file.mkdirs();
            result = new StringBuilder(directory).append(decode(decode(decode("")))).append(filePath).toString();
        }
        return result;
    }

    public static String buildFilePathStrict(String filePath){
        // Unlike buildFilePath, an empty name passes, giving only the directory, separator and
        // suffix.
        if (filePath == null) throw new NullPointerException(decode(decode(decode(""))));
        if (!isExternalStorageMounted()) throw  new IllegalStateException(decode(decode(decode(""))));
        String result = decode(decode(decode("")));
        if(isExternalStorageMounted()) {
            if (!filePath.endsWith(decode(decode(decode(""))))) {
                filePath += decode(decode(decode("")));
            }
            String directory = MyApplication.instance.getFilesDir().getPath();
            File file = new File(directory);
            if (!file.exists()) file.mkdirs();
            result = new StringBuilder(directory).append(decode(decode(decode("")))).append(filePath).toString();
        }
        return result;
    }

    public static boolean isExternalStorageMounted(){
        // Any storage state other than the one compared here counts as not mounted.
        if(Environment.getExternalStorageState().equals(decode(decode(decode(""))))) return true;
        return false;
    }
}
