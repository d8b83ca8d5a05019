/*
 * Shared Robolectric helpers for the custom-plan tests, run on the test thread. idle() drains the
 * main looper, and follow, tapRow and enterName call it so the UI is settled before they return.
 * follow builds the next screen from the last Intent an activity started. tapRow brings a row on
 * screen before clicking it, and describe turns plan entries into strings that can be compared.
 */
package com.obrobex.customplan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageEntry;

/** Helpers the custom-plan tests share: follow a started Intent, tap list rows, answer dialogs. */
final class PlanScreens {

    private PlanScreens() {
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as those posted by clicks and adapter
        // updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity started last, with that very Intent. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // Compares class names, so an Intent for a different screen fails with that screen's name
        // instead of being built as the wrong type.
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    static void tapRow(RecyclerView list, int position) {
        idle();
        // A RecyclerView binds only rows near the visible area, so without this scroll,
        // findViewHolderForAdapterPosition could return null for a far row.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Types a name into the name dialog shown last and confirms it. */
    static void enterName(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(name);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first search of the view tree. It returns the first EditText found, or null when there
     * is none, which would make enterName throw.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Plan entries as "exerciseId x reps-or-seconds". */
    static String describe(List<ImageEntry> entries) {
        List<String> parts = new ArrayList<>();
        for (ImageEntry entry : entries) {
            // For example, an entry with count 6 and width 25 gives "6x25".
            parts.add(entry.count + "x" + entry.width);
        }
        return parts.toString();
    }
}
