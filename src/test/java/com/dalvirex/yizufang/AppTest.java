package com.dalvirex.yizufang;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the backend stand-in runs in process and the JVM proxy points every request at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", backend.port() + "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", backend.port() + "");
        // the app's hosts answer with the stand-in's own certificate, which the JVM trusts in place of any other
        HttpsURLConnection.setDefaultSSLSocketFactory(Backend.clientSocketFactory());
        // the user has granted what the home tab asks for at its first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the system keeps its network-state broadcast sticky, so a receiver gets it when it registers
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void stopBackend() {
        // runs what the test left queued, such as ButterKnife's click re-enabling, so that the next test's clicks count
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds, for at most about ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Clicks a view and idles the looper, so that ButterKnife's debouncing listener takes the next click. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the given one started, which must be of the given class. */
    protected static Intent next(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs what a user's pull on a pull-to-refresh view starts: it shows as refreshing and calls the listener. */
    protected static void pull(PullToRefreshBase<?> ptr, boolean up) throws ReflectiveOperationException {
        ptr.setRefreshing(false);
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) f.get(ptr);
        if (up) {
            listener.onPullUpToRefresh(ptr);
        } else {
            listener.onPullDownToRefresh(ptr);
        }
    }

    /** Registers a member with password 123456, logs it in and stores the session as the login screen does. */
    protected String loginAs(String email) {
        backend.addMember(email, "123456", email.split("@")[0]);
        String accessId = backend.login(email, "123456");
        SharePreferenceUtil.setSharedStringData(app(), "access_id", accessId);
        SharePreferenceUtil.setSharedStringData(app(), "nickName", email.split("@")[0]);
        return accessId;
    }
}
