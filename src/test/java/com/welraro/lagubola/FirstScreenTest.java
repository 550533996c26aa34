/*
 * Checks the splash screen. It must be the launch intent's target, and its status text must change
 * on a timed schedule. Its progress bar must reach 100 from a thread that sleeps in real time. It
 * may start MainActivity and finish only at 5.4 s of looper time. The second test checks that
 * leaving the splash early starts nothing, even after that time has passed.
 */
package com.welraro.lagubola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

	@Test
	public void splashCountsUpThenOpensMainActivity() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.welraro.lagubola");
		assertEquals(FirstScreen.class.getName(), launch.getComponent().getClassName());
		FirstScreen splash = Robolectric.buildActivity(FirstScreen.class, launch).setup().get();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		TextView status = (TextView) splash.findViewById(R.id.textView1);
		ProgressBar progress = (ProgressBar) splash.findViewById(R.id.progressBar1);

		looper.idleFor(Duration.ofMillis(600));
		assertEquals("Initialing....../database", status.getText().toString());
		looper.idleFor(Duration.ofMillis(200));
		assertEquals("Initialing....../Create Aplication", status.getText().toString());

		// The progress thread sleeps in real time: about 5 s to reach 100.
		for (int i = 0; i < 100 && progress.getProgress() < 100; i++) {
			Thread.sleep(100);
			looper.idle();
		}
		assertEquals(100, progress.getProgress());

		// 800 + 4400 = 5200 ms of looper time: the final text shows, but no activity has started
		// yet; 200 ms later, at 5400 ms, MainActivity has.
		looper.idleFor(Duration.ofMillis(4400));
		assertEquals("Lagu Anak By: Example Labs  v.1.0 ", status.getText().toString());
		assertNull(shadowOf(splash).getNextStartedActivity());
		looper.idleFor(Duration.ofMillis(200));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backOnTheSplashOpensNoMainActivity() {
		ActivityController<FirstScreen> controller = Robolectric.buildActivity(FirstScreen.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// 5400 ms is when the first test finds MainActivity started, so idling this long would
		// show a start that back and destroy did not stop.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5400));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
