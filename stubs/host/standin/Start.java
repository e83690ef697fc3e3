// Host stand-in for the start (README): Robolectric plays the device and its launcher.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.full.screen.video.status.download.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start (README): the host's part only. Starts the server stand-in, launches the app as the
 * launcher would, grants storage when the app asks as a user would, follows it to the main screen,
 * prints what that screen shows and saves a PNG of it as target/main-screen.png. Not a test: its
 * name keeps it out of the test runs; README runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        VideoServer.start();
        System.out.println("Server stand-in on " + VideoServer.address() + "/");

        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        System.out.println("Launched " + splash.getClass().getSimpleName());

        // The splash asks for storage once its config has come and its 2 s have passed.
        await(() -> shadowOf(splash).getLastRequestedPermission() != null || splash.isFinishing(), 30);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            System.out.println("Asked for " + Arrays.toString(request.requestedPermissions) + ": granted");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("The splash screen went nowhere (see the dialog it shows)");
        }
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println("Followed it to " + main.getClass().getSimpleName());

        // The feed is whole once its category and trending rows sit above the first page, and
        // the visible pictures have arrived.
        RecyclerView feed = main.findViewById(R.id.main_frame).findViewById(R.id.recyclerView);
        await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 2
                && feed.getAdapter().getItemViewType(1) == 4, 30);
        await(() -> picturesLoaded(feed), 10);

        print(main, feed);
        File png = new File("target/main-screen.png");
        save(main.getWindow().getDecorView(), png);
        System.out.println("Saved " + png.getPath());
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static boolean picturesLoaded(View view) {
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() == null
                && view.getId() == R.id.image) {
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!picturesLoaded(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }

    static void print(Activity main, RecyclerView feed) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println();
        System.out.println("Main screen: " + toolbar.getTitle());
        String[] kinds = {"", "video", "ad", "loading", "trending", "heading", "ad", "categories"};
        for (int i = 0; i < feed.getChildCount(); i++) {
            View row = feed.getChildAt(i);
            int type = feed.getAdapter().getItemViewType(feed.getChildAdapterPosition(row));
            List<String> texts = new ArrayList<>();
            texts(row, texts);
            System.out.println("  " + (type < kinds.length ? kinds[type] : "row " + type) + ": " + String.join(" | ", texts));
        }
        // The feed's first videos, on screen or just below it, each bound as the feed binds it.
        System.out.println("First videos:");
        RecyclerView.Adapter adapter = feed.getAdapter();
        for (int position = 0, n = 0; position < adapter.getItemCount() && n < 8; position++) {
            if (adapter.getItemViewType(position) != 1) continue;
            RecyclerView.ViewHolder holder = adapter.createViewHolder(feed, 1);
            adapter.bindViewHolder(holder, position);
            TextView name = holder.itemView.findViewById(R.id.name);
            TextView language = holder.itemView.findViewById(R.id.language);
            System.out.println("  " + (++n) + ". " + name.getText() + " (" + language.getText() + ")");
        }
        System.out.println();
    }

    static void texts(View view, List<String> into) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
