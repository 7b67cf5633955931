package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import co.soldario.events.model.Event;


/**
 * Binding of the views and variables that FragmentEventDetailBinding binds (layout fragment_event_detail).
 */
public abstract class BaseEventDetailBinding extends ViewDataBinding {
    public final AppCompatButton eventActionButton;
    public final LinearLayout llDateAddress;
    public final AppCompatTextView eventTimeText;
    public final AppCompatTextView tvEventDetailAddressLabel;
    public final AppCompatTextView eventLocationText;
    public final AppCompatTextView tvEventDetailDateLabel;
    public final AppCompatTextView eventDateText;
    public final WebView wvEvent;

    protected EventDetailHandler eventHandler;
    protected Event event;

    protected BaseEventDetailBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton eventActionButton,
            LinearLayout llDateAddress,
            AppCompatTextView eventTimeText,
            AppCompatTextView tvEventDetailAddressLabel,
            AppCompatTextView eventLocationText,
            AppCompatTextView tvEventDetailDateLabel,
            AppCompatTextView eventDateText,
            WebView wvEvent) {
        super(bindingComponent, root, localFieldCount);
        this.eventActionButton = eventActionButton;
        this.llDateAddress = llDateAddress;
        this.eventTimeText = eventTimeText;
        this.tvEventDetailAddressLabel = tvEventDetailAddressLabel;
        this.eventLocationText = eventLocationText;
        this.tvEventDetailDateLabel = tvEventDetailDateLabel;
        this.eventDateText = eventDateText;
        this.wvEvent = wvEvent;
    }

    public abstract void setEventHandler(EventDetailHandler EventHandler);

    public abstract void setEvent(Event Event);

    public static BaseEventDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail, root, attachToRoot);
    }

    public static BaseEventDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail, null, false);
    }

    public static BaseEventDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
