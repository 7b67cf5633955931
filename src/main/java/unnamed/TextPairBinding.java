/*
 * Abstract data-binding base holding a title and a subtitle TextView, plus a
 * ChatMessageWithParticipant model that subclasses set through setModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    protected ChatMessageWithParticipant mModel;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(ChatMessageWithParticipant model);
}
