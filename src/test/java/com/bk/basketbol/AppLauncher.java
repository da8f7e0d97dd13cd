package com.bk.basketbol;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bk.basketbol.view.activities.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's launcher (README), not a test: starts the app on the stub API, writes
 * target/screen.png of the home screen and prints its texts, then posts the fan club form with an
 * empty e-mail and prints the answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        MainActivity activity = AppHost.launch();
        View screen = activity.getWindow().getDecorView();
        // Images arrive from the server, Picasso batches them and fades them in, on the looper's clock.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen (target/screen.png):");
        printTexts(screen);

        AppHost.click(screen, R.id.main_basvuru_formu_button);
        AppHost.idleUntil(() -> screen.findViewById(R.id.fan_club_send) != null);
        ((EditText) screen.findViewById(R.id.fan_club_name)).setText("Deniz Ateş");
        ((EditText) screen.findViewById(R.id.fan_club_phone)).setText("05550000000");
        AppHost.click(screen, R.id.fan_club_send);
        TextView message = screen.findViewById(R.id.fan_club_message);
        AppHost.idleUntil(() -> message.length() > 0);
        System.out.println("Fan club form with an empty e-mail: " + message.getText());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
