/*
 * Shows a multi-select list dialog of 18 SelectableItem entries, in which the final entry excludes
 * all the others. The entries live in the items field, are drawn through an ItemAdapter whose rows
 * mirror each entry's checked flag, and are changed by the row click handler, which keeps
 * checkedCount in step with them. The download button walks the checked entries: regular ones have
 * their descriptions saved to ReminderStore, the final one clears it, and each choice is logged
 * before the dialog closes. Dismissal marks ReminderStore and then forwards to the caller's
 * listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDialog {
    /**
     * Shared by the adapter and both click handlers; index 17, the last, is the exclusive entry.
     */
    private List<SelectableItem> items = new ArrayList<SelectableItem>();
    /**
     * Counts checked entries other than the last one; starts at 1, and when it falls to 0 the
     * click handler checks the last entry.
     */
    private int checkedCount = 1;

    /**
     * Called only with the last position, which checkedCount never includes, so once the others
     * are cleared the count is 0.
     */
    private void uncheckOthers(int position) {
        for (int i = 0; i < items.size(); i++) {
            SelectableItem entry = items.get(i);
            if (i != position && entry.checked) {
                entry.checked = false;
            }
        }
        checkedCount = 0;
    }

    /**
     * Appends entries in display order; only the (20, 0) entry at index 12 gets a third argument,
     * and the no-argument entry at index 17 is the exclusive one.
     */
    private void fillItems() {
        items.add(new SelectableItem(8, 0));
        items.add(new SelectableItem(9, 0));
        items.add(new SelectableItem(10, 0));
        items.add(new SelectableItem(11, 0));
        items.add(new SelectableItem(12, 0));
        items.add(new SelectableItem(13, 0));
        items.add(new SelectableItem(14, 0));
        items.add(new SelectableItem(15, 0));
        items.add(new SelectableItem(16, 0));
        items.add(new SelectableItem(17, 0));
        items.add(new SelectableItem(18, 0));
        items.add(new SelectableItem(19, 0));
        items.add(new SelectableItem(20, 0, true));
        items.add(new SelectableItem(21, 0));
        items.add(new SelectableItem(22, 0));
        items.add(new SelectableItem(23, 0));
        items.add(new SelectableItem(0, 0));
        items.add(new SelectableItem());
    }

    /**
     * True only when both stored flags are false; a flag that was never written reads as false.
     */
    public static boolean shouldShowDialog(Context context) {
        return !Prefs.getBoolean(context, StringDecoder.decode("",""), false)
                && !Prefs.getBoolean(context, StringDecoder.decode("",""), false);
    }

    public void showIfNeeded(Context context, DialogInterface.OnDismissListener listener) {
        if (shouldShowDialog(context)) {
            // The flag is written before the dialog is built, so it stays set even if showing
            // fails.
            Prefs.putBoolean(context, StringDecoder.decode("",""), true);
            showDialog(context, listener);
        }
    }

    public void showDialog(final Context context, final DialogInterface.OnDismissListener listener) {
        fillItems();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_section_choice, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        final ListView listView = view.findViewById(R.id.list);
        final Button downloadButton = view.findViewById(R.id.download);
        final TextView titleView = view.findViewById(R.id.title);
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread.
        Handler handler = new Handler();
        // The line count is only known after layout, hence the 200 ms delay; a one-line title gets
        // its parent centred vertically, and a parent that is not a LinearLayout throws, which is
        // caught and printed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (titleView != null && titleView.getLineCount() == 1) {
                    try {
                        LinearLayout parent = (LinearLayout) titleView.getParent();
                        parent.setGravity(Gravity.CENTER_VERTICAL);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, 200);

        final ItemAdapter<SelectableItem> adapter = new ItemAdapter<SelectableItem>(context, items, R.layout.item_choice) {
            @Override
            public void bindView(ViewHolder holder, SelectableItem item, int position) {
                CheckBox radioButton = (CheckBox) holder.getView(R.id.check);
                radioButton.setChecked(item.checked);

                // The last row shows a fixed string resource instead of the entry's own
                // description.
                if (position != ChoiceDialog.this.items.size() - 1) {
                    holder.setText(R.id.text, item.describe(context, false));
                } else {
                    holder.setText(R.id.text, context.getString(2131755083));
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectableItem entry = items.get(position);
                if (entry == null) {
                    return;
                }
                // The last entry excludes all others and is checked again when nothing else is.
                int last = items.size() - 1;
                if (position == last) {
                    entry.checked = true;
                    uncheckOthers(position);
                } else {
                    // Trace: with checkedCount at 1, unchecking the one checked entry makes it 0,
                    // so the last entry gets checked; checking another entry then makes it 1 and
                    // unchecks the last.
                    entry.checked = !entry.checked;
                    if (entry.checked) {
                        checkedCount++;
                    } else {
                        checkedCount--;
                    }
                    last = items.size() - 1;
                    SelectableItem lastEntry = items.get(last);
                    boolean isChecked = checkedCount > 0 ? false : true;
                    lastEntry.checked = isChecked;
                }
                // Rows redraw from the entries only after this call.
                adapter.notifyDataSetChanged();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handles every checked entry, so several regular entries can each be saved and
                // logged in one press.
                for (int i = 0; i < items.size(); i++) {
                    SelectableItem item = items.get(i);
                    if (!item.checked) {
                        continue;
                    }
                    AnalyticsLogger.logEvent(context, StringDecoder.decode("",""), StringDecoder.decode("",""), "");
                    EventLogger.log(context, StringDecoder.decode("",""));
                    // The exclusive entry clears ReminderStore instead of saving a description.
                    if (i == items.size() - 1) {
                        AnalyticsLogger.logEvent(context, StringDecoder.decode("",""), StringDecoder.decode("",""), StringDecoder.decode("",""));
                        EventLogger.log(context, StringDecoder.decode("",""));
                        Tracker.getInstance().track(StringDecoder.decode("",""));
                        ReminderStore.getInstance().clear(context);
                    } else {
                        // describe with true gives the text that is saved and appended to each
                        // logged event name.
                        String description = items.get(i).describe(context, true);
                        // A stored flag makes ReminderStore get cleared once, on the first regular
                        // save, before anything is added.
                        if (!Prefs.getBoolean(context, StringDecoder.decode("",""), false)) {
                            ReminderStore.getInstance().clear(context);
                            Prefs.putBoolean(context, StringDecoder.decode("",""), true);
                        }
                        ReminderStore.getInstance().save(context, description);

                        AnalyticsLogger.logEvent(context, StringDecoder.decode("",""), StringDecoder.decode("",""), StringDecoder.decode("","") + description);
                        EventLogger.log(context, StringDecoder.decode("","") + description);
                        Tracker.getInstance().track(StringDecoder.decode("","") + description);
                    }
                }
                // Dismissing runs the dismiss listener set below.
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, from the button or otherwise, before the caller's
                // listener, which may be null.
                ReminderStore.markDismissed(context);
                if (listener != null) {
                    listener.onDismiss(dialogInterface);
                }
            }
        });

        // Logging and show share one try; if any step throws, the error is printed and the dialog
        // is never shown, so its dismiss listener does not run.
        try {
            AnalyticsLogger.logEvent(context, StringDecoder.decode("",""), StringDecoder.decode("",""), "");
            Tracker.getInstance().track(StringDecoder.decode("",""));
            EventLogger.logWithExtra(context, StringDecoder.decode("",""), StringDecoder.decode("",""));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
