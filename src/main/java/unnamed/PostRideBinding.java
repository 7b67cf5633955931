/*
 * Data-binding implementation that maps a 23-slot view tree, including four child bindings, and
 * pushes values from a RideViewModel2 into it. Setters and change callbacks only OR bits into
 * dirtyFlags under the object lock and request a rebind. executeBindings later copies and clears
 * those bits and updates only the views whose masks match. Bit 8 stands for the whole view model,
 * bits 32, 64, 128 and 256 for four of its properties, and 512 for a full invalidation. Child
 * bindings get the same lifecycle owner and are invalidated and executed along with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public class PostRideBinding extends MainScreenBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout3;
	static {
		// Slot 6 holds two included layouts bound into slots 11 and 12, and slot 7 holds two
		// edit-text includes bound into slots 13 and 14; mapBindings uses this table to create the
		// child bindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(23);
		sIncludes.setIncludes(6, new String[] {"post_ride_recurring_layout", "post_ride_new_layout"}, new int[] {11, 12}, new int[] {co.soldario.R.layout.post_ride_recurring_layout, co.soldario.R.layout.post_ride_new_layout});
		sIncludes.setIncludes(7, new String[] {"soldario_material_edit_text", "soldario_material_edit_text"}, new int[] {13, 14}, new int[] {co.soldario.R.layout.soldario_material_edit_text, co.soldario.R.layout.soldario_material_edit_text});
		// Views found by resource id instead of by binding tag go into slots 15 to 22.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(co.soldario.R.id.tabUserType, 15);
		sViewsWithIds.put(co.soldario.R.id.clAddress, 16);
		sViewsWithIds.put(co.soldario.R.id.txt_title_start_Address, 17);
		sViewsWithIds.put(co.soldario.R.id.txt_current_location, 18);
		sViewsWithIds.put(co.soldario.R.id.viewDivider, 19);
		sViewsWithIds.put(co.soldario.R.id.ivVerticalDots, 20);
		sViewsWithIds.put(co.soldario.R.id.txt_title_end_Address, 21);
		sViewsWithIds.put(co.soldario.R.id.rvDays, 22);
	}
	/**
	 * The constructor's invalidateAll replaces this with 512, and 512 lies inside every mask
	 * tested in executeBindings, so the first pass binds everything.
	 */
	private long dirtyFlags = -1L;
	public PostRideBinding(DataBindingComponent bindingComponent, View view)
	{
		this(bindingComponent, view, mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
	}
	private PostRideBinding(DataBindingComponent bindingComponent, View view, Object[] objects)
	{
		// The 5 is the number of observed field slots, matching indexes 0 to 4 in onFieldChange.
		// Each cast must match the view in that slot, or construction throws ClassCastException.
		super(bindingComponent, view, 5, (ConstraintLayout)objects[16], (LinearLayout)objects[6], (ImageView)objects[4], (ImageView)objects[1], (AppCompatImageView)objects[3], (ImageView)objects[10], (ImageView)objects[20], (PostRideNewLayoutBinding)objects[12], (ViewModelBinding)objects[11], (MaterialEditTextBinding)objects[14], (MaterialEditTextBinding)objects[13], (ConstraintLayout)objects[7], (RelativeLayout)objects[8], (RecyclerView)objects[22], (TabLayout)objects[15], (TextView)objects[9], (TextView)objects[18], (TextView)objects[5], (TextView)objects[2], (TextView)objects[21], (TextView)objects[17], (View)objects[19]);
		bottomBar.setTag(null);
		homeIcon.setTag(null);
		searchIcon.setTag(null);
		menuIcon.setTag(null);
		profileIcon.setTag(null);
		setContainedBinding(header);
		setContainedBinding(content);
		rootLayout3 = (ConstraintLayout)objects[0];
		rootLayout3.setTag(null);
		setContainedBinding(tabLeft);
		setContainedBinding(tabRight);
		contentContainer.setTag(null);
		overlay.setTag(null);
		titleText.setTag(null);
		labelText.setTag(null);
		valueText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleHolder)
	{
		// The owner is forwarded to each of the four child bindings, so they observe with the same
		// lifecycle as the parent.
		super.setLifecycleOwner(lifecycleHolder);
		content.setLifecycleOwner(lifecycleHolder);
		header.setLifecycleOwner(lifecycleHolder);
		tabRight.setLifecycleOwner(lifecycleHolder);
		tabLeft.setLifecycleOwner(lifecycleHolder);
	}
	@Override
	public void setViewModel(RideViewModel2 rideViewModel)
	{
		// Registration slot 3 routes the view model's change notifications to case 3 of
		// onFieldChange. Bit 8 then marks every view that depends on the view model for the next
		// executeBindings.
		updateRegistration(3, rideViewModel);
		viewModel = rideViewModel;
		synchronized(this) {
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(86);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int index, Object object, int type)
	{
		// The index is the registration slot and the type is the changed property id, where 0
		// means the whole object changed.
		switch(index)
		{
			case 0 :
				return onChangeRideDetails((PostRideNewLayoutBinding)object, type);
			case 1 :
				return onChangeEndAddress((MaterialEditTextBinding)object, type);
			case 2 :
				return onChangeStartAddress((MaterialEditTextBinding)object, type);
			case 3 :
				return onChangeRideViewModel((RideViewModel2)object, type);
			case 4 :
				return onChangeFareDetails((ViewModelBinding)object, type);
		}
		return false;
	}
	private boolean onChangeRideDetails(PostRideNewLayoutBinding rideDetails4, int type)
	{
		if(type == 0)
		{
			synchronized(this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeEndAddress(MaterialEditTextBinding includedBinding, int type)
	{
		if(type == 0)
		{
			synchronized(this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStartAddress(MaterialEditTextBinding includedBinding, int type)
	{
		if(type == 0)
		{
			synchronized(this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Each property id maps to one bit: 114 to 32, 123 to 64, 32 to 128 and 112 to 256. For
	 * example, property 123 sets bit 64, so only the value text is read again and set. Any other
	 * id returns false and leaves the flags unchanged.
	 */
	private boolean onChangeRideViewModel(RideViewModel2 rideViewModel2, int type)
	{
		if(type == 0)
		{
			synchronized(this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		else if(type == 114)
		{
			synchronized(this) {
				dirtyFlags |= 32L;
			}
			return true;
		}
		else if(type == 123)
		{
			synchronized(this) {
				dirtyFlags |= 64L;
			}
			return true;
		}
		else if(type == 32)
		{
			synchronized(this) {
				dirtyFlags |= 128L;
			}
			return true;
		}
		else if(type == 112)
		{
			synchronized(this) {
				dirtyFlags |= 256L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFareDetails(ViewModelBinding viewModelBinding, int type)
	{
		if(type == 0)
		{
			synchronized(this) {
				dirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}
	@Override
	public boolean hasPendingBindings()
	{
		// Work counts as pending if this binding has any dirty bit or if any of the four child
		// bindings has its own.
		synchronized(this) {
			if(dirtyFlags != 0)
			{
				return true;
			}
		}
		if(content.hasPendingBindings())
		{
			return true;
		}
		if(header.hasPendingBindings())
		{
			return true;
		}
		if(tabRight.hasPendingBindings())
		{
			return true;
		}
		if(tabLeft.hasPendingBindings())
		{
			return true;
		}
		return false;
	}
	@Override
	public void invalidateAll()
	{
		synchronized(this) {
			// Assigning 512 replaces the earlier bits, and because 512 lies in every mask below,
			// all views driven by the view model are rebound anyway.
			dirtyFlags = 512L;
		}
		content.invalidateAll();
		header.invalidateAll();
		tabRight.invalidateAll();
		tabLeft.invalidateAll();
		requestRebind();
	}
	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so a setter that runs during binding
		// sets fresh bits for the next pass instead of losing them.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String stateTypeString = null;
		String labelString = null;
		boolean stateTypeFalse = false;
		RideViewModel2 viewModel = this.viewModel;
		String valueString = null;
		int overlayViewBg = 0;
		int stateType1 = 0;
		// Mask 1000 is the union of 512, 256, 128, 64, 32 and 8, so the view model is read only
		// when something that depends on it changed.
		if((dirtyFlags & 1000) != 0)
		{
			// Mask 552 covers bits 512, 32 and 8: a full invalidation, property 114 or a new view
			// model.
			if((dirtyFlags & 552) != 0)
			{
				if(viewModel != null)
				{
					stateTypeFalse = viewModel.isHighlighted();
				}
				if((dirtyFlags & 552) != 0)
				{
					if(stateTypeFalse)
					{
						dirtyFlags |= 8192;
					}
					else
					{
						dirtyFlags |= 4096;
					}
				}
				overlayViewBg = getColorFromResource(overlay, stateTypeFalse ? co.soldario.R.color.new_blue_v2_color_ride: co.soldario.R.color.color_blue_new);
			}
			if((dirtyFlags & 776) != 0)
			{
				if(viewModel != null)
				{
					// With a null view model or a null ride type the ride does not count as
					// recurring; the comparison ignores case.
					stateTypeString = viewModel.getRideType();
				}
				boolean stateType = false;
				if(stateTypeString != null)
				{
					stateType = stateTypeString.equalsIgnoreCase("RECURRING");
				}
				if((dirtyFlags & 776) != 0)
				{
					if(stateType)
					{
						dirtyFlags |= 2048;
					}
					else
					{
						dirtyFlags |= 1024;
					}
				}
				// the recurring layout is only shown for recurring rides
				stateType1 = (!stateType) ? View.GONE : View.VISIBLE;
			}
			// Mask 584 (512, 64, 8) reads the value, and mask 648 below (512, 128, 8) reads the
			// label.
			if((dirtyFlags & 584) != 0)
			{
				if(viewModel != null)
				{
					valueString = viewModel.getValue();
				}
			}
			if((dirtyFlags & 648) != 0)
			{
				if(viewModel != null)
				{
					labelString = viewModel.getLabel();
				}
			}
		}
		if((dirtyFlags & 552) != 0)
		{
			ViewStateBinder.setSelectedState(homeIcon, stateTypeFalse);
			ViewStateBinder.setActivatedState(searchIcon, stateTypeFalse);
			ViewStateBinder.setEnabledState(menuIcon, stateTypeFalse);
			ViewTintBinder.setTint(overlay, ColorBinder.toColorStateList(overlayViewBg));
		}
		// Mask 520 (512 or 8) matches only a full invalidation or a new view model, not a single
		// property change, so the child bindings receive the new instance only then.
		if((dirtyFlags & 520) != 0)
		{
			ViewStateBinder.setImageViewModel(profileIcon, viewModel);
			header.setViewModel(viewModel);
			content.setViewModel(viewModel);
			ViewStateBinder.setTextViewModel(titleText, viewModel);
		}
		if((dirtyFlags & 776) != 0)
		{
			content.getRoot().setVisibility(stateType1);
		}
		if((dirtyFlags & 648) != 0)
		{
			TextViewBindingAdapter.setText(labelText, labelString);
		}
		if((dirtyFlags & 584) != 0)
		{
			TextViewBindingAdapter.setText(valueText, valueString);
		}
		// Child bindings are executed on every pass, whatever bits were set here.
		executeBindingsOn(content);
		executeBindingsOn(header);
		executeBindingsOn(tabRight);
		executeBindingsOn(tabLeft);
	}
}
