/*
 * Data-binding implementation that wires three clickable views to a RideActions2 and shows or
 * hides the link text from a Boolean view type. setActions sets bit 1 and setXPoolViewType sets
 * bit 2 in dirtyFlags, each requesting a rebind, and invalidateAll sets bit 4. executeBindings
 * copies and clears the flags, attaches the listeners only when bit 4 is set, and sets the link's
 * visibility when bit 2 or 4 is set. Clicks come back through onClick with the listener id and
 * call the actions object read at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class XPoolBinding extends XPoolBindingBase implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout;
	private final View.OnClickListener firstClickListener;
	private final View.OnClickListener thirdClickListener;
	private final View.OnClickListener secondClickListener;
	private long dirtyFlags = -1L;
	public XPoolBinding(DataBindingComponent bindingComponent, View view)
	{
		// Eight slots in all; slots 0 to 3 come from binding tags.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
	}
	static
	{
		sIncludes = null;
		// Views with these ids get slots 4 to 7 and keep their tags, because the constructor
		// clears tags only on the tagged views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.soldario_title, 4);
		sViewsWithIds.put(R.id.xpool_title, 5);
		sViewsWithIds.put(R.id.xpool_description, 6);
		sViewsWithIds.put(R.id.player_fragment, 7);
	}
	private XPoolBinding(DataBindingComponent bindingComponent, View view, Object[] objects)
	{
		super(bindingComponent, view, 0, (AppCompatTextView)objects[3], (AppCompatButton)objects[2], (AppCompatImageView)objects[1], (FrameLayout)objects[7], (AppCompatTextView)objects[4], (AppCompatTextView)objects[6], (AppCompatTextView)objects[5]);
		linkText.setTag(null);
		actionButton.setTag(null);
		iconView.setTag(null);
		rootLayout = (ConstraintLayout)objects[0];
		rootLayout.setTag(null);
		setRootTag(view);
		// OnClickListener ids are 3 for the link, 1 for the icon and 2 for the button;
		// onClick switches on these ids, not on the field names.
		firstClickListener = new OnClickListener(this, 3);
		thirdClickListener = new OnClickListener(this, 1);
		secondClickListener = new OnClickListener(this, 2);
		invalidateAll();
	}
	@Override
	public void setXPoolViewType(Boolean xPoolViewType)
	{
		this.xPoolViewType = xPoolViewType;
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(56);
		super.requestRebind();
	}
	@Override
	public void setActions(RideActions2 actions)
	{
		this.actions = actions;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(150);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int index, Object object, int type)
	{
		return false;
	}
	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this) {
			if(dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll()
	{
		synchronized(this) {
			// Assigning 4 replaces the earlier bits; 4 lies in both masks used in executeBindings,
			// so everything is rebound on the next pass.
			dirtyFlags = 4;
		}
		requestRebind();
	}
	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean xPoolViewType = this.xPoolViewType;
		int xPoolViewTypeBoolean = 0;
		boolean stateType1 = false;
		// Mask 6 is bits 4 and 2. For example, setXPoolViewType(true) gives flags 2: 2&6 matches,
		// the value unboxes to true and the link becomes GONE, while 2&4 is zero, so the listeners
		// are not attached again.
		if((dirtyFlags & 6) != 0)
		{
			// safeUnbox turns a null Boolean into false, so an unset view type leaves the link
			// visible.
			stateType1 = safeUnbox(xPoolViewType);
			if((dirtyFlags & 6) != 0)
			{
				if(stateType1)
				{
					dirtyFlags |= 16;
				}
				else
				{
					dirtyFlags |= 8;
				}
			}
			// The link text is hidden when the view type is true.
			xPoolViewTypeBoolean = stateType1 ? View.GONE : View.VISIBLE;
		}
		if((dirtyFlags & 4) != 0)
		{
			linkText.setOnClickListener(firstClickListener);
			actionButton.setOnClickListener(secondClickListener);
			iconView.setOnClickListener(thirdClickListener);
		}
		if((dirtyFlags & 6) != 0)
		{
			linkText.setVisibility(xPoolViewTypeBoolean);
		}
	}
	@Override
	public final void onClick(int id, View view)
	{
		// Ids other than 1, 2 and 3 fall through with no effect.
		switch(id)
		{
			case 1 :
                // Actions are read at click time, so setActions needs no rebind to take effect;
                // when actions is null the click does nothing.
                RideActions2 actions = this.actions;
				if((actions != null ) ? true : false)
				{
					actions.onIconClick();
				}
				break;
			case 2 :
                RideActions2 actions1 = this.actions;
				if((actions1 != null ) ? true : false)
				{
					actions1.onActionButtonClick();
				}
				break;
			case 3 :
                RideActions2 actions2 = this.actions;
				if((actions2 != null ) ? true : false)
				{
					actions2.onLinkTextClick();
				}
				break;
		}
	}
}
