/*
 * Data-binding implementation that fills a title, an info text and an icon view from a RideInfo2
 * and reports clicks on the root. Each setter ORs a bit into dirtyFlags (1 for the info model, 2
 * for style, 4 for the click callback) and requests a rebind, and invalidateAll sets bit 8.
 * executeBindings copies and clears the flags and rebinds only the views whose mask matches.
 * onClick reads the callback and style at the moment of the click.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RideInfoBinding2 extends PlayerBindingBase implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout;
	private final View.OnClickListener clickListener;
	private long dirtyFlags = -1L;
	public RideInfoBinding2(DataBindingComponent bindingComponent, View view)
	{
		// Four slots, all found by binding tag because neither an include table nor an id map is
		// given.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}
	static
	{
		sIncludes = null;
		sViewsWithIds = null;
	}
	private RideInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] objects)
	{
		super(bindingComponent, view, 0, (AppCompatTextView)objects[3], (AppCompatImageView)objects[1], (AppCompatTextView)objects[2]);
		rootLayout = (ConstraintLayout)objects[0];
		rootLayout.setTag(null);
		infoText.setTag(null);
		iconView.setTag(null);
		titleText.setTag(null);
		setRootTag(view);
		// Listener id 1 comes back in onClick, which ignores it because only one view is
		// clickable.
		clickListener = new OnClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void setClickCallback(ClickCallback clickCallback)
	{
		this.clickCallback = clickCallback;
		synchronized(this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	@Override
	public void setStyle(Boolean style)
	{
		this.style = style;
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}
	@Override
	public void setInfoModel(RideInfo2 infoModel)
	{
		this.infoModel = infoModel;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(125);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int index, Object object, int type)
	{
		// No observable fields are registered, so no field change triggers a rebind.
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
			dirtyFlags = 8;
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
		RideInfo2 infoModel = this.infoModel;
		Boolean style = this.style;
		String infoModelInfoString2 = null;
		String infoModelTitleString = null;
		String infoModelInfoString = null;
		// Mask 11 is bits 8, 2 and 1; the info text is read even when only style changed, because
		// its tint depends on both. For example, setStyle alone gives flags 2: 2&11 and 2&10 match
		// but 2&9 does not, so only the selected state and the info tint are rebound.
		if((dirtyFlags & 11) != 0)
		{
			if((dirtyFlags & 9) != 0)
			{
				if(infoModel != null)
				{
					infoModelTitleString = infoModel.getTitle();
					infoModelInfoString = infoModel.getIcon();
				}
			}
			if(infoModel != null)
			{
				infoModelInfoString2 = infoModel.getInfo();
			}
		}
		if((dirtyFlags & 8) != 0)
		{
			// Bit 8 comes only from invalidateAll, so the listener is attached on the first pass
			// and after later full invalidations.
			rootLayout.setOnClickListener(clickListener);
		}
		if((dirtyFlags & 10) != 0)
		{
			RideInfoBindingAdapters.setSelectedState(rootLayout, style);
		}
		if((dirtyFlags & 9) != 0)
		{
			TextViewBindingAdapter.setText(infoText, infoModelInfoString2);
			RideInfoBindingAdapters.setHintText(iconView, infoModelInfoString);
			TextViewBindingAdapter.setText(titleText, infoModelTitleString);
			// The title tint is applied with a null style, so it does not follow the style value.
			RideInfoBindingAdapters.setTintedText(titleText, infoModelTitleString, null);
		}
		if((dirtyFlags & 11) != 0)
		{
			RideInfoBindingAdapters.setTintedText(infoText, infoModelInfoString2, style);
		}
	}
	@Override
	public final void onClick(int id, View view)
	{
        // Bit 4 from setClickCallback matches no mask in executeBindings; the callback is read
        // here when the click happens, so a new callback takes effect without a rebind.
        Boolean style = this.style;
		ClickCallback clickCallback = this.clickCallback;
		if((clickCallback != null ) ? true : false)
		{
			clickCallback.onClick(view, style);
		}
	}
}
