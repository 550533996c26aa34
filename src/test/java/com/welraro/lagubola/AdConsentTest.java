/*
 * Drives MainActivity through its personalized-ads consent dialog. It checks the answer the ad SDK
 * records and what the native ad layout then holds. Each test starts the activity with launch().
 * answer() presses a dialog button, runs the main looper so the queued ad load can answer, and
 * reads the "pas" flag from the SDK's consent preferences. The last test removes the active
 * network first, so the load has to fail.
 */
package com.welraro.lagubola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdConsentTest {

	/**
	 * setup() runs create, start and resume; idle() then runs the tasks those steps posted to the
	 * main looper before a test looks at the screen.
	 */
	private static MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Presses a button of the consent dialog and returns the consent that the SDK recorded. */
	private static boolean answer(int button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
		// This idle is needed because StartAppNativeAd.loadAd posts its answer to the main looper
		// and never answers inside the call.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		SharedPreferences consent = RuntimeEnvironment.getApplication()
				.getSharedPreferences(StartAppSDK.CONSENT_PREFS, Context.MODE_PRIVATE);
		// Checking contains() first means an absent key fails here instead of reading as the
		// default false, which would let noRecordsRefusedConsent pass with nothing recorded.
		assertTrue(consent.contains("pas"));
		return consent.getBoolean("pas", false);
	}

	private static LinearLayout adLayout(MainActivity activity) {
		return (LinearLayout) activity.findViewById(R.id.nativeAdLayout);
	}

	@Test
	public void yesRecordsConsentAndShowsTheAdAndTheNextLaunchAsksNoMore() {
		MainActivity first = launch();
		TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title);
		assertEquals("Personalized ads", title.getText().toString());
		// Before any answer the layout has no children, so no ad is shown until consent is given.
		assertEquals(0, adLayout(first).getChildCount());

		assertTrue(answer(R.id.okBtn));
		ImageView image = (ImageView) adLayout(first).getChildAt(0);
		// An ad only carries a bitmap when autoBitmapDownload was set, so a non-null bitmap shows
		// the load asked for images.
		assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
		// "Sample ad 1" is the first ad's title, "Sample ad " plus its 1-based index.
		assertEquals(" Sample ad 1\n\n", ((TextView) adLayout(first).getChildAt(1)).getText().toString());

		MainActivity second = launch();
		// The one shown dialog is the first launch's, so the second launch asked nothing.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(" Sample ad 1\n\n", ((TextView) adLayout(second).getChildAt(1)).getText().toString());
	}

	@Test
	public void noRecordsRefusedConsent() {
		launch();
		assertFalse(answer(R.id.cancelBtn));
	}

	@Test
	public void withoutNetworkTheAdPlaceSaysSo() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, isConnected() in loadAd returns false, so the listener gets
		// onFailedToReceiveAd.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainActivity activity = launch();
		answer(R.id.okBtn);
		assertEquals("Error while loading Native Ad", ((TextView) adLayout(activity).getChildAt(0)).getText().toString());
	}
}
