/*
 * Wires a fragment into Hilt dependency injection: on attach it wraps the base context and injects
 * the fragment through the generated component, at most once. The component manager is built
 * lazily and is shared by generatedComponent and inject. getContext and onGetLayoutInflater both
 * hand out wrappers that FragmentComponentManager builds around the base context or inflater. The
 * default ViewModel factory is also routed through Hilt's fragment factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class HiltComponentFragment extends BaseFragment4
implements GeneratedComponentManagerHolder {

	// Holds a reference to the component manager so that only one instance is created.
	private volatile FragmentComponentManager componentManager;
	/**
	 * componentLock guards the first creation of componentManager; because that field is volatile,
	 * later calls can skip the lock once it is set.
	 */
	private final Object componentLock = new Object();

	/**
	 * Context wrapper created around the base context on first use and returned from
	 * {@link #getContext()}.
	 */
	private ContextWrapper contextWrapper;
	/**
	 * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
	 * returning the wrapper even after super.getContext() becomes null.
	 */
	private boolean contextInitialized;
	/**
	 * Guards inject so that the two onAttach overloads, which can both run for one attach, inject
	 * only once.
	 */
	private boolean injected = false;

	private void initContext()
	{
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}

	public final FragmentComponentManager componentManager()
	{
		// Double-checked locking: the second null test inside the lock stops two threads that both
		// saw null from each creating a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates a new {@link FragmentComponentManager}.
	 */
	protected FragmentComponentManager createComponentManager()
	{
		return new FragmentComponentManager(this);
	}

	/**
	 * Injects the Fragment if it has not already been injected.
	 */
	protected void inject()
	{
		if (!injected) {
			injected = true;
			((RidePreferenceFragmentInjector) generatedComponent()).injectRidePreferenceFragment((RidePreferenceFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext()
	{
		// Before attachment, super.getContext() is null and the flag is still false, so this
		// returns null rather than building a wrapper.
		if (super.getContext() == null && !contextInitialized) {
			return null;
		}
		initContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		initContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// cloneInContext keeps the parent inflater's factories but reports the fragment's wrapper
		// as its context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Throws IllegalStateException if a wrapper already exists for a different activity, as
		// happens when one fragment instance is attached to a second activity.
		Preconditions.checkState(
		wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
		"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		inject();
	}
}
