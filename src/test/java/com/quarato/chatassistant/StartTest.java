/*
 * Checks the launch flow. On first run the splash shows an agreement dialog after its delay, and
 * agreeing starts MainFiveActivity and finishes the splash. A second splash in the same test goes
 * to the main activity with no dialog, so the agreement is remembered.
 */
package com.quarato.chatassistant;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.quarato.chatassistant.activity.SplashFiveActivity;
import com.quarato.chatassistant.fragment.HomeIndexFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstRunAsksForTheAgreementThenLaterRunsGoStraightToTheMainScreen() {
        SplashFiveActivity splash = Robolectric.buildActivity(SplashFiveActivity.class).setup().get();
        idleFor(3500);
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        clickText(agreement.getWindow().getDecorView(), "同意");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainFiveActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main activity is built from the splash's intent, as a real launch would start it,
        // and hosts HomeIndexFragment once idle.
        MainFiveActivity main = Robolectric.buildActivity(MainFiveActivity.class, next).setup().get();
        idle();
        assertNotNull(main.findFragment(HomeIndexFragment.class));

        SplashFiveActivity again = Robolectric.buildActivity(SplashFiveActivity.class).setup().get();
        // The second splash gets the same delay, and its next activity is the main one without any
        // click.
        idleFor(3500);
        assertEquals(MainFiveActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
