package com.norvarel.dandan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvarel.dandan.common.utils.LoginUtils;
import com.norvarel.framework.core.common.App;
import com.norvarel.open.qbase.account.AccountManager;
import com.norvarel.stub.analytics.AnalyticsService;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the backend stand-in on the port of the app's base URL for each test. The app's backend
 * calls run at once on the calling thread, so their answers wait only for the main looper.
 */
public class Backend extends ExternalResource {
    public BackendServer server;

    public static int port() {
        return Uri.parse(App.get().getString(R.string.api_base_url)).getPort();
    }

    @Override
    protected void before() throws Exception {
        AnalyticsService.events().clear();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(port());
    }

    @Override
    protected void after() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger up across the view's shown part from near its bottom, as a user pulls a list up, and waits. */
    public static void dragUp(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.bottom - shown.height() * 0.1f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            y -= shown.height() * 0.08f;
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Held still before lifting, so that the list does not fling on.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_MOVE, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    public static void signIn() {
        LoginUtils.startLogin(App.get(), "test", "sign_in");
        waitFor(AccountManager::isLogin);
    }

    /** Whether the analytics service got an event of that page and name. */
    public static boolean reported(String page, String name) {
        for (AnalyticsService.Event event : AnalyticsService.events()) {
            if (event.page.equals(page) && event.name.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
