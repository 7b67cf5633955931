package co.soldario.slocal.posts.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.CopyPasteListener;

/**
 * Edit text that reports cut, copy and paste from the context menu to an optional listener before
 * the normal handling runs.
 */
public class PreviewLinkEditText extends AppCompatEditText {
    private CopyPasteListener copyPasteListener;

    public PreviewLinkEditText(Context context) {
        super(context);
    }

    public PreviewLinkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewLinkEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The listener is notified first and the event is always passed on, so the default
        // clipboard behaviour is never blocked.
        switch (id) {
            case android.R.id.cut:
                if (copyPasteListener != null) {
                    copyPasteListener.onCut();
                }
                break;
            case android.R.id.copy:
                if (copyPasteListener != null) {
                    copyPasteListener.onCopy();
                }
                break;
            case android.R.id.paste:
                if (copyPasteListener != null) {
                    copyPasteListener.onPaste();
                }
                break;
            default:
                break;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Passing null turns notifications off; the menu actions still work.
     */
    public void setCopyPasteListener(CopyPasteListener copyPasteListener) {
        this.copyPasteListener = copyPasteListener;
    }
}
