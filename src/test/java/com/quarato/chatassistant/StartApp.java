/*
 * Runs the app from its launcher splash through the agreement dialog into MainFiveActivity, built
 * from the splash's next intent. Once the screen has settled, it prints every text shown.
 */
package com.quarato.chatassistant;

import android.content.Intent;

import com.quarato.chatassistant.activity.SplashFiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): the app from its launcher against the API
 * stand-in, printing what the main screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        SplashFiveActivity splash = Robolectric.buildActivity(SplashFiveActivity.class).setup().get();
        // The 3500 ms idle lets the splash delay pass before the agreement dialog is read.
        idleFor(3500);
        clickText(dialog().getWindow().getDecorView(), "同意");
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainFiveActivity main = Robolectric.buildActivity(MainFiveActivity.class, next).setup().get();
        // The feed arrives in several answers: wait until the screen stops changing.
        int[] seen = {-1, 0};
        // seen[0] holds the last text count and seen[1] the number of polls in a row it stayed the
        // same. Any change resets the streak to 0, and more than 25 unchanged polls ends the wait.
        waitFor(() -> {
            int now = texts(content(main)).size();
            seen[1] = now == seen[0] ? seen[1] + 1 : 0;
            seen[0] = now;
            return seen[1] > 25;
        });
        List<String> shown = texts(content(main));
        System.out.println("Main screen (" + main.getClass().getSimpleName() + "):\n  " + String.join("\n  ", shown));
    }
}
