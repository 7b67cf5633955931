/*
 * Wraps an editor's InputConnection so EmojiCompat gets first say over deletion requests from the
 * keyboard, letting it remove a whole emoji span, and falls back to the wrapped connection when it
 * declines. The constructor hands the EditorInfo to the helper, which updates it only if
 * EmojiCompat is configured. The helper can be supplied through the second constructor.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

final class EmojiInputConnection extends InputConnectionWrapper {

    private final TextView textView;
    private final EmojiHelper helper;

    EmojiInputConnection(TextView textView, InputConnection ic,
                         EditorInfo outAttrs) {
        this(textView, ic, outAttrs, new EmojiHelper());
    }

    EmojiInputConnection(TextView textView, InputConnection ic,
                         EditorInfo outAttrs, EmojiHelper emojiHelper) {
        // false fixes the wrapped target, so setTarget cannot swap it later.
        super(ic, false);
        this.textView = textView;
        helper = emojiHelper;
        helper.attachEditorInfo(outAttrs);
    }

    /**
     * Read from the TextView on each call, so deletions act on its current text.
     */
    private Editable getEditable() {
        return textView.getEditableText();
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // When the helper handles the deletion it returns true, and the short-circuit skips super,
        // so the text is not deleted twice.
        return helper.handleDeleteSurroundingText(
                this,
                getEditable(),
                beforeLength,
                afterLength,
                false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Same path with the code-point flag set, for the code-point variant of the request.
        return helper.handleDeleteSurroundingText(
                this,
                getEditable(),
                beforeLength,
                afterLength,
                true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    /**
     * Wrapper class to handle forwarding to EmojiCompat methods.
     */
    public static class EmojiHelper {
        /**
         * Calls {@link EmojiCompat#handleDeleteSurroundingText(InputConnection, Editable, int, int, boolean)}
         */
        public boolean handleDeleteSurroundingText(
                InputConnection inputConnection,
                Editable editable,
                int beforeLength,
                int afterLength,
                boolean inCodePoints) {
            return EmojiCompat.handleDeleteSurroundingText(
                    inputConnection,
                    editable,
                    beforeLength,
                    afterLength,
                    inCodePoints);
        }

        /**
         * Calls {@link EmojiCompat#updateEditorInfo(EditorInfo)} when EmojiCompat is configured.
         */
        public void attachEditorInfo(EditorInfo outAttrs) {
            // EmojiCompat.get() needs prior configuration, hence the guard; without it the
            // EditorInfo is left unchanged.
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().updateEditorInfo(outAttrs);
            }
        }
    }
}
