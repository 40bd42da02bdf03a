/*
 * Finds the launch intent from the package manager and the activity class named in its component,
 * then builds that activity through the full start lifecycle. It then walks the content view tree
 * and prints each visible widget with its resource name and text. If a dialog is showing on top,
 * its window is printed the same way.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user does, under Robolectric as the host: the manifest's launcher activity,
 * then prints what its screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name and checked to be an Activity subclass, so buildActivity can
		// take it.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity to resumed, so any dialog shown at start already exists when
		// the latest dialog is read.
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		System.out.println("== " + activity.getTitle() + " (" + main.getSimpleName() + ")");
		// Starts from the content view, which skips the window's frame around the layout.
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// getLatestDialog is null when no dialog has been made at all.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog on top");
			print(dialog.getWindow().getDecorView(), "");
		}
	}

	private static void print(View view, String indent) {
		// A view that is gone or invisible is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views with no id have a non-positive id and get no name; a named text view prints like
		// TextView #txtContent "text".
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Groups without an id are not printed, but their children are still printed one level
		// deeper in indent.
		if (!(view instanceof ViewGroup) || !id.isEmpty()) {
			System.out.println(indent + view.getClass().getSimpleName() + id + text);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
