/*
 * Data-binding base class that holds two buttons, two image views and a divider view. The subclass
 * passes the views to the constructor, which stores them once in final fields; the framework
 * arguments go unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSubscriptionItemBinding  extends ViewDataBinding {
	@NonNull
	public final AppCompatButton primaryButton;
	@NonNull
	public final AppCompatButton secondaryButton;
	@NonNull
	public final AppCompatImageView leftIcon;
	@NonNull
	public final AppCompatImageView rightIcon;
	@NonNull
	public final View divider;
	/**
	 * The five views are stored in the order they are given, so swapping two arguments swaps the
	 * fields they land in.
	 */
	protected BaseSubscriptionItemBinding(Object bindingComponent, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton1, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView1, View view1)
	{
		super(bindingComponent, view, i);
		this.primaryButton = appCompatButton;
		this.secondaryButton = appCompatButton1;
		this.leftIcon = appCompatImageView;
		this.rightIcon = appCompatImageView1;
		this.divider = view1;
	}
}
