/*
 * Lists feedback options in an Android list, each row with a radio button and a comment field. The
 * adapter keeps the selection state: the selected position, button and row holder. selectItem
 * handles clicks on a row or on its button by unchecking the previous choice, showing or hiding
 * the comment field and then informing the listener. getView checks only the selected row and
 * hides the comment input on every other row, and getComment reads the text from the selected row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import co.soldario.R;
import co.soldario.views.ActionEditText;

import java.util.List;

/**
 * Custom adapter for feedback section
 */
public class FeedbackAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;
    private OnChoiceSelectedListener listener;
    /**
     * Defaults to 0, yet no row shows as checked until a click sets selectedHolder.
     */
    private int selectedPosition;
    private RadioButton selectedButton;
    private ViewHolder selectedHolder;
    private boolean commentsSelected;
    /**
     * Reset to empty on every selection; getView treats a row whose label equals it as the
     * selected one.
     */
    private String pendingComment;

    public String getComment() {
        // Null before any selection; after a non-comment choice this is empty, because
        // hideCommentField clears the text.
        return selectedHolder != null ? selectedHolder.commentEdit.getText().toString() : null;
    }

    public boolean isCommentsSelected() {
        return commentsSelected;
    }


    public interface OnChoiceSelectedListener {
        void onChoiceSelected(int position);
    }

    /**
     * Uses GONE and so collapses the space, while resetCommentField uses INVISIBLE, which keeps
     * the row height.
     */
    public void hideCommentField() {
        if (selectedHolder != null) {
            selectedHolder.commentEdit.setText("");
            selectedHolder.commentEdit.clearFocus();
            selectedHolder.commentEdit.setVisibility(View.GONE);
            selectedHolder.layout.setVisibility(View.GONE);
        }
    }

    public void resetCommentField(ViewHolder holder) {
        if (holder != null) {
            holder.commentEdit.setText("");
            holder.commentEdit.clearFocus();
            holder.commentEdit.setVisibility(View.INVISIBLE);
            holder.layout.setVisibility(View.INVISIBLE);
        }
    }

    public void selectItem(int position, View v, ViewHolder holder) {
        // The old button is unchecked only when the position changes, so clicking the same row
        // again leaves it checked.
        if (position != selectedPosition) {
            if (selectedButton != null) {
                selectedButton.setChecked(false);
            }
        }
        pendingComment = "";
        selectedPosition = position;
        selectedButton = (RadioButton) v;
        selectedHolder = holder;
        // Matches "Comments" in the button label, while getView looks for "Comment" to decide
        // which rows carry a comment field.
        if (selectedButton != null && selectedButton.getText().toString().contains("Comments")) {
            commentsSelected = true;
            showCommentField();
        } else {
            commentsSelected = false;
            hideCommentField();
        }
        if (listener != null) {
            listener.onChoiceSelected(position);
        }
    }

    public void showCommentField() {
        if (selectedHolder != null) {
            selectedHolder.layout.setVisibility(View.VISIBLE);
            selectedHolder.commentEdit.setVisibility(View.VISIBLE);
            // The text is cleared on each selection, including selecting the comments row again.
            selectedHolder.commentEdit.setText("");
            selectedHolder.commentEdit.requestFocus();
        }
    }


    public FeedbackAdapter(Context context, List<String> items, OnChoiceSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row is reused only when it carries a ViewHolder tag; otherwise a new row is
        // inflated and tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_feedback_item, null);
            holder = new ViewHolder();
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.feedBackRadioChoice);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.feedbackLayout);
            holder.commentEdit = (ActionEditText) convertView.findViewById(R.id.feedbackEdtText);
            holder.commentEdit.setMaxLines(2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every call because a recycled row may now show a different
        // position.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position, v, holder);
            }
        });
        // select the row whose text matches the pending value
        String item = (String)getItem(position);
        if (item != null && pendingComment != null && pendingComment.equals(item)) {
            selectedPosition = position;
        }
        // apply selection
        if (selectedPosition != position) {
            holder.radioButton.setChecked(false);
        } else {
            holder.radioButton.setChecked(true);
            selectedButton = holder.radioButton;
        }

        if (item != null) {
            // bind unchecks the button again, so a chosen row's checked state is applied once
            // more after it.
            holder.bind(item);
            // Example: before any click, selectedHolder is null, so row 0 stays unchecked even
            // though selectedPosition is 0.
            holder.radioButton.setChecked(selectedHolder != null && selectedPosition == position);
        }

        convertView.setClickable(true);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder holder = (ViewHolder) v.getTag();
                // The button is checked before selectItem and passed as v, so selectedButton is
                // always the RadioButton and never the row.
                holder.radioButton.setChecked(true);
                selectItem(position, holder.radioButton, holder);
            }
        });
        // comment rows start with the input hidden
        String feedback = item;
        if (feedback.contains("Comment")) {
            // A comment row keeps its field only while it is the selected position with
            // commentsSelected set; other rows hide the field with GONE.
            if (position != selectedPosition || !commentsSelected) {
                resetCommentField(holder);
            }
        } else {
            holder.commentEdit.setVisibility(View.GONE);
            holder.layout.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        public RadioButton radioButton;
        public RelativeLayout layout;

        public ActionEditText commentEdit;

        /**
         * Sets the label and unchecks the button; getView sets the checked state again after
         * calling this.
         */
        public void bind(String feedback) {
            if (feedback != null) {
                radioButton.setText(feedback);
                radioButton.setChecked(false);
            }
        }
    }
}
