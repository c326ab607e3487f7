package parttests.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The community screens as a signed-in user reaches them: the world tab of the main page. */
final class Community {
    private Community() {
    }

    /** Signs user 7 in as the login leaves it (its id under the hidden key, which stays blank here; the hidden permission names too), with all world tabs on. */
    static void signIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        PrefsHelper.saveString("", "7");
        PrefsHelper.saveString(PrefsHelper.KEY_USER_ID, "7");
        JsonCacheHelper cache = JsonCacheHelper.getInstance(RuntimeEnvironment.getApplication());
        cache.saveObject(new Gson().fromJson("{\"isShowIcon\":true,\"isShowEvaluation\":true,\"isShowCommunityIcon\":true}", AppConfig.class));
        cache.saveObject(new Gson().fromJson("{\"userId\":\"7\",\"sex\":\"1\"}", UserProfile3.class));
    }

    static WorldHomeFragment worldTab() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.bm_world));
        return (WorldHomeFragment) main.currentFragment;
    }

    /** The main screen signed in with its mine tab shown, past the tab's double-click guard. */
    static MainActivity mineTab() throws InterruptedException {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.bm_me));
        Thread.sleep(1100);
        return main;
    }

    static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** The first row of a list, laid out at 1080x1920 as the start command lays out the screen. */
    static View firstRow(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the screen started last, built from its Intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }
}
