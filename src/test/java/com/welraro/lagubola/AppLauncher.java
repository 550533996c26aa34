/*
 * Opens the app's entry activity, moves the main looper's clock on in two steps, then opens the
 * activity the splash started. It prints the visible texts and progress bars of each screen and of
 * any consent dialog still showing. Nothing is asserted; the printed lines are the whole result.
 * The two steps total 5.5 s, past the 5.4 s at which FirstScreenTest finds the next activity
 * started.
 */
package com.welraro.lagubola;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start. Robolectric hosts the app here and has no launcher or screen, so this does a
 * phone launcher's part: it finds the MAIN/LAUNCHER activity through the package manager, starts
 * it, lets the main looper run, and prints which screen shows and the texts on it.
 * Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0).activityInfo;
		// Pinning the intent to that class gives it a component, which open() reads to find the
		// class.
		Activity splash = open(launcher.setClassName(entry.packageName, entry.name));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		print("splash screen after 2.5 s", splash.getWindow().getDecorView());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		// If the splash started nothing this is null, and open() then fails on getComponent().
		Activity main = open(shadowOf(splash).getNextStartedActivity());
		print("main screen", main.getWindow().getDecorView());
		Dialog consent = ShadowDialog.getLatestDialog();
		if (consent != null && consent.isShowing()) {
			print("consent dialog over the main screen", consent.getWindow().getDecorView());
		}
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException when the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(String moment, View root) {
		System.out.println("== " + moment);
		printViews(root);
	}

	private static void printViews(View view) {
		// Skipping an invisible view also skips its whole subtree, since its children cannot show
		// either.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Any TextView subclass, such as a Button, is printed too; blank or whitespace-only texts
		// are left out.
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ProgressBar) {
			ProgressBar bar = (ProgressBar) view;
			// For example "ProgressBar: 40 of 100".
			System.out.println(view.getClass().getSimpleName() + ": " + bar.getProgress() + " of " + bar.getMax());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
