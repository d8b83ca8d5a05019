package rallalix.abchallenge.waistworkout.fatburningworkout.views.weightsetdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

/**
 * An AlertDialog whose content is the subclass's layout: its buttons are added before the dialog
 * is built and its views set up once the layout is in place.
 */
public abstract class BaseDialog extends AlertDialog {

    protected BaseDialog(Context context) {
        super(context);
    }

    abstract void addButtons();

    abstract int getLayoutResId();

    abstract void setupViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setView(LayoutInflater.from(getContext()).inflate(getLayoutResId(), null));
        addButtons();
        super.onCreate(savedInstanceState);
        setupViews();
    }
}
