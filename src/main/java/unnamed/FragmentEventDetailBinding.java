/*
 * Binds an event detail screen with two variables. One is an Event whose time, location and date
 * strings fill three text views; the other is an EventDetailHandler that receives clicks on the
 * action button. Each setter sets its dirty bit (0x1 for the handler, 0x2 for the event) and
 * requests a rebind, while invalidateAll sets 0x4. executeBindings copies and clears the flags
 * under the lock. It rewrites the texts when 0x2 or 0x4 is set and attaches the click listener
 * only when 0x4 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
import co.soldario.events.model.Event;

public class FragmentEventDetailBinding extends BaseEventDetailBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 8 are views found only by id. Slots 1 to 4 are the views whose tags are cleared
    // below, and slot 0 is the root.
    sViewsWithIds.put(R.id.wvEvent, 5);
    sViewsWithIds.put(R.id.tvEventDetailDateLabel, 6);
    sViewsWithIds.put(R.id.tvEventDetailAddressLabel, 7);
    sViewsWithIds.put(R.id.llDateAddress, 8);
  }
  private final ConstraintLayout root;
  private final View.OnClickListener clickListener;

  public FragmentEventDetailBinding(DataBindingComponent bindingComponent, View root) {
    // There are 9 slots: the root, four bound views and four id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentEventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: button 4, row 8, text 3,
    // address label 7, text 2, date label 6, text 1, web view 5.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (LinearLayout) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[1]
        , (WebView) bindings[5]
        );
    this.eventActionButton.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.eventTimeText.setTag(null);
    this.eventLocationText.setTag(null);
    this.eventDateText.setTag(null);
    setRootTag(root);
    // The id 1 is passed back to onClick as ViewID. With only this one listener, onClick never
    // consults it.
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x4 is set, but it matches the 0x6 mask in executeBindings, so a full pass refreshes
      // the texts and also reattaches the listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void setEventHandler(EventDetailHandler EventHandler) {
    this.eventHandler = EventHandler;
    synchronized(this) {
      // executeBindings tests only 0x4 and 0x6, so this bit changes nothing there. onClick reads
      // the handler field directly when a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setEvent(Event Event) {
    this.event = Event;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public final void onClick(int ViewID, View callbackArg_0) {
    // localize variables for thread safety
    EventDetailHandler EventHandler = eventHandler;
    // eventHandler != null
    boolean EventHandlerJavaLangObjectNull = false;



    // The null check and the call both use the local copy, so they see the same handler even if
    // the setter runs in between. With no handler set, a click does nothing.
    EventHandlerJavaLangObjectNull = (EventHandler) != (null);
    if (EventHandlerJavaLangObjectNull) {

      EventHandler.onButtonClick(callbackArg_0);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String eventLocation = null;
    String eventDate = null;
    String eventTime = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Event Event = event;
    // For example, after setEvent alone the flags are 0x2. Since 0x2 & 0x6 is nonzero the texts
    // are read, and since 0x2 & 0x4 is zero the listener is left as it was.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null event leaves all three strings null. They are still passed to TextBinder below,
        // so the views are not left holding the previous event's text.
        if (Event != null) {
          eventTime = Event.getEventTime();
          eventLocation = Event.getEventLocation();
          eventDate = Event.getEventDate();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // set listeners
        this.eventActionButton.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // setText raw value

      TextBinder.setText(this.eventTimeText, eventTime);
      TextBinder.setText(this.eventLocationText, eventLocation);
      TextBinder.setText(this.eventDateText, eventDate);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): eventHandler
      flag 1 (0x2L): event
      flag 2 (0x4L): null
    flag mapping end*/
}
