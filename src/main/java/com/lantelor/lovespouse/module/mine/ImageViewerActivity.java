/*
 * Shows one image full screen with a close button, in the language stored in preferences.
 * attachBaseContext applies that language before resources load. onCreate reads the image URL from
 * the intent and closes at once when it is empty; otherwise it loads the image and works out half
 * the screen width and half the usable height. A configuration change reapplies the stored
 * language and restarts MainActivity.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.LocaleHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ScaleImageView;
import com.lantelor.lovespouse.module.home.MainActivity;

import app.ui.ClickHandler;
import app.ui.ClickHandler2;

import java.util.Base64;
import java.util.Locale;

public class ImageViewerActivity extends AppCompatActivity {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public ScaleImageView scaleImageView;
    public ImageView closeButton;
    public View rootLayout;
    /**
     * Half the screen width in pixels, set in onCreate from an integer division, so an odd width
     * such as 1081 gives 540.0.
     */
    public double halfWidth;

    @Override
    public final void attachBaseContext(Context base) {
        String lang = PrefsHelper.getString(decodeString(decodeString(decodeString("IwcHDSM8GBsuLC4cIwgtPA=="))), decodeString(decodeString(decodeString(""))));
        if (TextUtils.isEmpty(lang)) {
            lang = decodeString(decodeString(decodeString("Iy4IHjoIUlI="))); // fallback when no value is stored
        }
        super.attachBaseContext(LocaleHelper.withLocale(base, lang));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        String language = PrefsHelper.getString(decodeString(decodeString(decodeString("IwcHDSM8GBsuLC4cIwgtPA=="))), decodeString(decodeString(decodeString(""))));
        if (TextUtils.isEmpty(language)) {
            language = decodeString(decodeString(decodeString("Iy4IHjoIUlI="))); // fallback when no value is stored
        }
        Locale myLocale = LocaleHelper.localeFor(language);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // The locale is written into the current configuration and pushed to the resources twice,
        // first without and then with display metrics, with the layout cache flushed in between,
        // so later inflation uses the new language.
        conf.locale = myLocale;
        getResources().updateConfiguration(conf, null);
        getResources().flushLayoutCache();
        res.updateConfiguration(conf, dm);
        // Every configuration change that reaches this method starts MainActivity with CLEAR_TOP
        // and NEW_TASK before the superclass handles the change.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onConfigurationChanged(newConfig);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492940);

        scaleImageView = findViewById(2131296798);
        rootLayout = findViewById(R.id.layout);
        closeButton = findViewById(2131296838);

        // 255 is the top of the alpha range, so the background is fully opaque.
        rootLayout.getBackground().setAlpha(255); // 背景透明度 (0-255)
        closeButton.setOnClickListener(new ClickHandler(this , 28));

        String imageUrl = getIntent().getStringExtra(decodeString(decodeString(decodeString("IyteCSQsGCYkBiIDLC0IGiMFHC4sFls2OgMmUg=="))));
        // With no URL there is nothing to show, so the viewer closes and skips the rest of setup,
        // including the click handler on the image.
        if (TextUtils.isEmpty(imageUrl)) {
            onBackPressed();
            return;
        }

        // The image is loaded only when the URL contains one fixed substring. Any other URL leaves
        // the view empty while the activity stays open.
        if (imageUrl.contains(decodeString(decodeString(decodeString("Iz0MDCs8DDY6AyZS"))))) {
            ImageLoader.getInstance().load(this, scaleImageView , imageUrl);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();

        halfWidth = dm.widthPixels / 2;
        int heightPixels = dm.heightPixels;

        int resourceId = getResources().getIdentifier(decodeString(decodeString(decodeString("JRZfDCYsCDcuLhgGIwNXCCUVHBolFhgmIQY2GykXFzw="))), decodeString(decodeString(decodeString("Iy0IXSMsGCYkAyZS"))), decodeString(decodeString(decodeString("JBgIHiYWDEQjBggcKCklPA=="))));
        // The usable height subtracts one dimension looked up by name, or nothing when
        // getIdentifier returns 0. The int difference is halved before widening, so a height of
        // 2400 minus 80 gives 2320 and then 1160.0.
        double halfHeight = (heightPixels - ((resourceId > 0) ? getResources().getDimensionPixelSize(resourceId) : 0)) / 2;
        Math.hypot(halfWidth, halfHeight);

        scaleImageView.setOnClickListener(new ClickHandler2(this , 27));
    }

    /**
     * Base64-decodes, XORs each byte with 0x6f, and decodes with the platform charset. Nested
     * calls need each inner result to be valid Base64.
     */
    public static String decodeString(String str){
        byte[] decodedBytes=Base64.getDecoder().decode(str);
        for(int i=0;i<decodedBytes.length;i++){
            decodedBytes[i]=(byte)(decodedBytes[i]^0x6f);
        }
        return new String(decodedBytes);
    }
}
