/*
 * Base for the Robolectric tests. Before each test it clears the cached PrefUtils. After each test
 * it restores AppConfig's changeable flags, HouseMediate's session flag and the JobManager
 * singleton, so no test sees state left by another. It also gives helpers: one starts an activity
 * through its full lifecycle, one clicks a view and returns the Intent the click started, and one
 * fakes a running process that RAM cleaning can kill.
 */
package com.cyrero.gfxtoolbooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cyrero.gfxtoolbooster.util.AppConfig;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
import com.evernote.android.job.JobManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * Sets the app's static state back between tests, so each test stands alone as a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * These are read once, when the class is initialised and before any test changes the flags, so
     * resetStaticState can put the starting values back.
     */
    private static final String AD_NETWORK = AppConfig.AD_NETWORK;
    private static final String RATE = AppConfig.RATE;
    private static final String UPDATE = AppConfig.UPDATE;
    private static final String HOUSE_AD = AppConfig.HOUSE_AD;

    @Before
    public void forgetPrefUtilsOfEarlierTests() throws Exception {
        // Emptying the static field instance makes the next PrefUtils.with build a new object for
        // this test's application instead of reusing one tied to an earlier test's.
        setStatic(PrefUtils.class, "instance", null);
    }

    @After
    public void resetStaticState() throws Exception {
        AppConfig.AD_NETWORK = AD_NETWORK;
        AppConfig.RATE = RATE;
        AppConfig.UPDATE = UPDATE;
        AppConfig.HOUSE_AD = HOUSE_AD;
        // Cleared so the next test starts as a new session. HouseMediateTest counts launches by
        // this flag.
        HouseMediate.sessionUpdated = false;
        // Dropping the singleton lets the next application create a new JobManager, so job
        // requests from one test do not show up in the next.
        setStatic(JobManager.class, "instance", null);
    }

    /**
     * Sets a static field by reflection whatever its access; a null value empties it. It throws if
     * the field name does not exist.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup runs create, start, post-create, resume and visible, so everything onCreate and
        // onResume do has happened when this returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Clicks the view and gives the Intent that the click started, or null.
     */
    protected static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static ShadowActivityManager activityManager() {
        return shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE));
    }

    /**
     * Lets the device run one process that a component of the given package keeps important.
     */
    protected static void runningProcessKeptBy(String packageName) {
        // The process name differs from the package by ":remote", and the package list names the
        // package that cleaning should report.
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(packageName + ":remote", 4242, new String[]{packageName});
        // Per RAMBoosterTest, cleaning kills a process only when it has an importance reason
        // component; this sets one so the process is killed.
        process.importanceReasonComponent = new ComponentName(packageName, packageName + ".Service");
        // Replaces the whole process list, so this is the only process cleaning sees.
        activityManager().setProcesses(Collections.singletonList(process));
    }
}
