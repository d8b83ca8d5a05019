/*
 * Shows a focusable popup with rename and delete entries over an anchor view. It dims the host
 * activity's window while the popup is open and restores full opacity when it closes. Either entry
 * dismisses the popup first and then calls the matching listener method, if a listener was given.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class EditPopupHelper {
    public static void showEditPopup(final Activity activity, View anchor, final PopupActionListener listener) {
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.cp_popup_edit, null, false);

        final TextView renameTv = (TextView) contentView.findViewById(R.id.rename_tv);

        final TextView deleteTv = (TextView) contentView.findViewById(R.id.delete_tv);

        // The final true makes the popup focusable, so it takes key and back input. Width and
        // height come from dimension resources, truncated from float to int.
        final PopupWindow popupWindow = new PopupWindow(
                contentView,
                (int)activity.getResources().getDimension(R.dimen.cp_training_edit_popup_width_big),
                (int) activity.getResources().getDimension(R.dimen.cp_training_edit_popup_height_big),
                true
        );

        // A transparent background leaves only the inflated layout visible while touches outside
        // the popup are enabled.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        int[] location = new int[2];
        // These are the window coordinates of the anchor's top-left corner. The popup is later
        // shown there with TOP|LEFT gravity, so its corner lands on the anchor's corner.
        anchor.getLocationInWindow(location);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity. The dismiss listener below sets it back
        // to 1.0, so the two must stay paired.
        lp.alpha = 0.7F;
        activity.getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0F;
                activity.getWindow().setAttributes(lp);
            }
        });

        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, location[0], location[1]);

        renameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the dismiss listener, so the window is undimmed before onRename
                // or onDelete runs.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                if (listener != null) {
                    listener.onRename();
                }
            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                if (listener != null) {
                    listener.onDelete();
                }
            }
        });
    }

    /**
     * Callback for the two popup entries. Each click delivers one of these after the popup has
     * been dismissed.
     */
    public interface PopupActionListener {
        void onRename();
        void onDelete();
    }
}
