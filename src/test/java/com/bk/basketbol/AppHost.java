/*
 * Test harness: startApi starts the Python stub once per JVM on a free local port over a temporary
 * data folder and points the app at it through the basketbol.api property. launch resets that
 * folder from the shipped data before launchNow starts the app under Robolectric and waits for the
 * home screen. Tests change what the stub answers with serve, run the main looper with idle and
 * idleUntil, and find screens and views with screen, item, page, child and click.
 */
package com.bk.basketbol;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bk.basketbol.view.activities.MainActivity;
import com.bk.basketbol.view.fragments.MainFragment;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as Android would: the club API stub (stubs/api_server.py) on this machine for the
 * whole run, serving a copy of the data folder (-Dbasketbol.data, stubs/data by default) that a
 * test may change, the manifest's content providers, then its launcher activity.
 */
public final class AppHost {

    /**
     * Null until the first launch; once set, it also marks the stub as started.
     */
    private static Path data;

    /**
     * Starts from the shipped data and waits until the home screen shows.
     */
    public static MainActivity launch() throws Exception {
        // The stub starts on first use and stays up for every later test.
        if (data == null) startApi();
        Path shipped = Paths.get(System.getProperty("basketbol.data", "stubs/data"));
        // Files.walk lists a folder before its contents, starting with the root itself, so folders
        // exist before their files are copied; existing files are overwritten, while files a test
        // added and the shipped data lacks stay.
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = data.resolve(shipped.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(copy);
                else Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return launchNow();
    }

    /**
     * Without restoring the data, so a test's changes are served.
     */
    public static MainActivity launchNow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // Each provider the manifest lists is created and attached under its authority before the
        // activity starts.
        for (ProviderInfo provider : packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        // The launcher comes from the manifest; the cast below needs it to be MainActivity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        // The home MainFragment only appears after all five start responses, so this waits for the
        // whole start.
        idleUntil(() -> screen(activity) instanceof MainFragment && screen(activity).getView() != null);
        return activity;
    }

    /**
     * Serves json (null: answers 404) for a path relative to the API's base.
     */
    public static void serve(String path, String json) throws IOException {
        // Maps the path to a file name, lower-cased with slashes as underscores: "News/GetAll"
        // becomes "news_getall.json". Needs a prior launch, which sets data.
        Path file = data.resolve(path.toLowerCase().replace('/', '_') + ".json");
        if (json == null) Files.deleteIfExists(file);
        else Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Runs the main looper, where responses arrive, until the condition holds.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with 20 ms sleeps, about ten seconds plus looper time, giving the
        // network threads time to post responses.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // A last run and check whether the loop ended on success or on the count.
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View item(RecyclerView list, int position) {
        // Scrolls first so a holder is bound; findViewHolderForAdapterPosition gives null for a
        // position not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The page a ViewPager shows at that position.
     */
    public static View page(ViewPager pager, int position) {
        // Pages lie side by side at multiples of the pager's width, so position 2 is the child
        // whose left edge is at twice that width.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) return pager.getChildAt(i);
        }
    }

    /**
     * The page fragment of that type under a fragment that holds pages.
     */
    public static <T> T child(Fragment holder, Class<T> type) {
        for (Fragment fragment : holder.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type + " not shown");
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void startApi() throws Exception {
        data = Files.createTempDirectory("club-api");
        int port;
        // Port 0 lets the system pick a free port; the socket closes at once so the stub can bind
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Both paths are relative, so the tests must run from the project folder with python3 on
        // the path; the stub's output is discarded.
        Process server = new ProcessBuilder("python3", "stubs/api_server.py", String.valueOf(port), data.toString())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Stops the stub when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Tries to connect up to 101 times, 50 ms apart, about five seconds, then rethrows the
        // last failure.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (i == 100) throw e;
                Thread.sleep(50);
            }
        }
        // Set only once the stub accepts connections.
        System.setProperty("basketbol.api", "http://127.0.0.1:" + port + "/umbraco/api/");
    }
}
