package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import co.soldario.R;

/**
 * The app's alert / confirmation dialog: an optional title, a message and an OK button with an
 * optional cancel button. A tap on a button is handed to the {@link ConfirmListener} with the
 * button's id ({@code R.id.dialog_ok_btn} or {@code R.id.dialog_cancel_btn}); the listener closes
 * the dialog itself.
 */
public class ConfirmDialog extends Dialog {

    /** Hears which button of the dialog was tapped. */
    public interface ConfirmListener {
        void onButtonClick(int buttonId, ConfirmDialog dialog);

        /** A screen whose dialog follows a request shows the request's progress here. */
        default void showProgress() {
        }

        default void hideProgress() {
        }
    }

    private final ConfirmListener listener;
    private final TextView titleView;
    private final TextView messageView;
    private final Button okButton;
    private final Button cancelButton;
    private final View separator;
    private boolean negativeTextSet;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_v2);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        okButton = findViewById(R.id.dialog_ok_btn);
        cancelButton = findViewById(R.id.dialog_cancel_btn);
        separator = findViewById(R.id.dialog_btn_separator);
        okButton.setOnClickListener(v -> onButton(R.id.dialog_ok_btn));
        cancelButton.setOnClickListener(v -> onButton(R.id.dialog_cancel_btn));
    }

    private void onButton(int buttonId) {
        if (listener != null) {
            listener.onButtonClick(buttonId, this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void hideTitle() {
        titleView.setVisibility(View.GONE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setGravity(int gravity) {
        titleView.setGravity(gravity);
        messageView.setGravity(gravity);
    }

    public void setPositiveText(CharSequence text) {
        okButton.setText(text);
    }

    public void setPositiveButtonText(CharSequence text) {
        setPositiveText(text);
    }

    public void setPositiveButton(CharSequence text) {
        setPositiveText(text);
    }

    public void setOkButtonText(CharSequence text) {
        setPositiveText(text);
    }

    public void setButtonText(CharSequence text) {
        setPositiveText(text);
    }

    public void setNegativeText(CharSequence text) {
        cancelButton.setText(text);
        negativeTextSet = true;
        showNegativeButton(true);
    }

    public void setNegativeButtonText(CharSequence text) {
        setNegativeText(text);
    }

    public void setNegativeButton(CharSequence text) {
        setNegativeText(text);
    }

    public void setCancelButtonText(CharSequence text) {
        setNegativeText(text);
    }

    public void hideNegativeButton() {
        showNegativeButton(false);
    }

    public void hideCancelButton() {
        hideNegativeButton();
    }

    public void configureSingleButton() {
        hideNegativeButton();
    }

    /** Type 1 is the two-button confirmation; any other type keeps only the OK button. */
    public void setDialogType(int type) {
        showNegativeButton(type == 1);
    }

    /**
     * Lays the buttons out from what was set: the cancel button stays only when a cancel text
     * was given.
     */
    public void build() {
        showNegativeButton(negativeTextSet);
    }

    public void setupButtons() {
        build();
    }

    public void applyDefaults() {
        build();
    }

    private void showNegativeButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        separator.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
