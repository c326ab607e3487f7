package com.lantelor.lovespouse.common.utils;

import com.lantelor.lovespouse.base.MyApplication;

import util.Logger2;

import com.lantelor.lovespouse.http.model.PassThroughCallback;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BytesResultCallback extends ByteBodyConverter {
    public final RequestHelper.ResultCallback callback;
    public final String tag;

    public BytesResultCallback(String str, PassThroughCallback passThroughCallback) {
        super(0);
        this.tag = str;
        this.callback = passThroughCallback;
    }

    @Override
    public final void a(Exception exc) {
        Logger2.logError(exc.toString());
        Logger2.logWarn(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + this.tag + xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + exc.getMessage());
        if (exc.getMessage() != null) {
            new Exception();
            this.callback.onFailure(exc.getMessage());
        } else {
            new Exception();
            this.callback.onFailure(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))));
        }
    }

    public static String xorBase64Decode(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        return new String(decode);
    }

    @Override
    public final void b(Object obj) {
        byte[] bArr = (byte[]) obj;
        String decrypt = AesCipher.decrypt(new String(bArr));
        Logger2.logData(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))), xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + this.tag + xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + decrypt);
        boolean z = false;
        if (decrypt != null) {
            try {
                new JSONObject(decrypt);
                z = true;
            } catch (JSONException unused) {
                try {
                    new JSONArray(decrypt);
                    z = true;
                } catch (JSONException unused2) {
                    // neither a JSON object nor a JSON array
                }
            }
        }
        if (!z) {
            if (bArr != null && bArr.length > 0) {
                InputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
                try {
                    String str = System.currentTimeMillis() + xorBase64Decode(xorBase64Decode(xorBase64Decode("")));
                    String str2 = MyApplication.instance.getFilesDir().getPath() + xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + str;
                    FileOutputStream fileOutputStream = new FileOutputStream(str2);
                    byte[] bArr2 = new byte[10240];
                    while (true) {
                        int read = byteArrayInputStream.read(bArr2);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr2, 0, read);
                    }
                    Logger2.logWarn(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + this.tag + xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + str2);
                    this.callback.onSuccess(str2);
                    byteArrayInputStream.close();
                    fileOutputStream.close();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                decrypt = xorBase64Decode(xorBase64Decode(xorBase64Decode("")));
            }
        }
        this.callback.onSuccess(decrypt);
    }

}
