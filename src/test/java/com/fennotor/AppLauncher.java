package com.fennotor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.annotation.GraphicsMode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: launches the app as a phone would. Robolectric creates the manifest's
 * Application; this starts the manifest's launcher activity with the optional URL
 * (-Dlaunch.url) as the intent's data and runs the main looper for a few seconds; activities the
 * app started on the way come up on top. It writes a PNG to -Dlaunch.png (default
 * target/screen.png) with one frame per screen, left to right: the first fragment screen (the
 * splash), the launcher after the run, then each started activity; and prints each screen's name
 * and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private static final int FRAME_GAP = 8;

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A phone on a network with internet, as the app's connection checks expect.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The system WebView's user agent, as a phone's WebView reports it.
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15; Pixel 8 Build/AP3A.240905.015; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/120.0.6099.230 Mobile Safari/537.36");
        // Android creates the manifest's providers at a process start; Robolectric leaves Picasso's
        // (which gives Picasso.get() its context) to the caller.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.fennotor.com.squareup.picasso");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass = Activity.class;
        if (intent == null) {
            System.out.println("The manifest names no launcher activity: starting an empty screen.");
            intent = new Intent(Intent.ACTION_MAIN);
        } else {
            activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
        String url = System.getProperty("launch.url", "");
        if (!url.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(url));
        }
        List<Bitmap> frames = new ArrayList<>();
        // The first screen a fragment shows (the splash), drawn as soon as its view exists: the
        // start-up may leave it before the activity's window is up.
        ((Application) context).registerActivityLifecycleCallbacks(new FirstFragmentCapture(frames));
        Activity launched = Robolectric.buildActivity(activityClass, intent).setup().get();
        long seconds = Long.getLong("launch.seconds", 5);
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        frames.add(capture(launched));
        // Activities the app started on the way (the tutorial on a first start) come up on top,
        // as a phone would show them.
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals(context.getPackageName())) {
                continue;
            }
            Activity next = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            frames.add(capture(next));
        }

        // The frames side by side, left to right in the order the screens came up.
        int width = 0;
        int height = 0;
        for (Bitmap frame : frames) {
            width += frame.getWidth() + FRAME_GAP;
            height = Math.max(height, frame.getHeight());
        }
        Bitmap screen = Bitmap.createBitmap(width - FRAME_GAP, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.DKGRAY);
        int left = 0;
        for (Bitmap frame : frames) {
            canvas.drawBitmap(frame, left, 0, null);
            left += frame.getWidth() + FRAME_GAP;
        }
        File png = new File(System.getProperty("launch.png", "target/screen.png"));
        if (png.getAbsoluteFile().getParentFile() != null) {
            png.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screens written to " + png.getAbsolutePath());
    }

    /**
     * Draws the activity's window and the windows above it (dialogs, dimmed behind them), and
     * prints the screen's name (activity and shown fragments) and its visible texts.
     */
    private static Bitmap capture(Activity activity) {
        System.out.println("== screen " + describe(activity));
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View first = null;
        Bitmap frame = null;
        Canvas canvas = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (first == null && root != activity.getWindow().getDecorView()) {
                continue;
            }
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            if (first == null) {
                first = root;
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(frame);
                root.draw(canvas);
            } else {
                int save = canvas.save();
                canvas.translate((first.getWidth() - root.getWidth()) / 2f, (first.getHeight() - root.getHeight()) / 2f);
                canvas.drawARGB(0x80, 0, 0, 0);
                root.draw(canvas);
                canvas.restoreToCount(save);
                System.out.println("-- window " + name);
            }
            printTexts(root);
        }
        return frame;
    }

    /** Draws the first fragment view shown in a launched activity, at the screen's size. */
    private static final class FirstFragmentCapture extends FragmentManager.FragmentLifecycleCallbacks
            implements Application.ActivityLifecycleCallbacks {
        private final List<Bitmap> frames;
        private boolean captured;

        FirstFragmentCapture(List<Bitmap> frames) {
            this.frames = frames;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle savedInstanceState) {
            if (captured || fragment instanceof NavHostFragment) {
                return;
            }
            captured = true;
            System.out.println("== screen " + fragment.requireActivity().getClass().getSimpleName() + " / " + fragment.getClass().getSimpleName());
            DisplayMetrics screen = view.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, screen.widthPixels, screen.heightPixels);
            Bitmap frame = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(frame));
            frames.add(frame);
            printTexts(view);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private static String describe(Activity activity) {
        StringBuilder name = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            appendShownFragments(((FragmentActivity) activity).getSupportFragmentManager(), name);
        }
        return name.toString();
    }

    private static void appendShownFragments(FragmentManager manager, StringBuilder name) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                if (!(fragment instanceof NavHostFragment)) {
                    name.append(" / ").append(fragment.getClass().getSimpleName());
                }
                appendShownFragments(fragment.getChildFragmentManager(), name);
            }
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
