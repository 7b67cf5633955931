/*
 * Base fragment that joins Hilt. It creates one FragmentComponentManager lazily, exposes that
 * manager's component, and injects itself once on attach. getContext and onGetLayoutInflater hand
 * out context wrappers tied to this fragment, which initContext builds. Both onAttach overloads
 * build the wrapper before injecting. The Activity overload also checks that a repeated attach
 * targets the same activity as the existing wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseHiltFragment extends BaseFragment3 implements
   GeneratedComponentManagerHolder {
   // The FragmentComponentManager, created once by componentManager() through createComponentManager().
   private volatile FragmentComponentManager mComponentManager;

   // Lock for the double-checked creation of mComponentManager in componentManager()
   private final Object mLock = new Object();

   // Whether inject() has already run.
   private boolean mInjected = false;

   // The ContextWrapper for super.getContext()
   private ContextWrapper mComponentContext;

   // When set, getContext() returns the wrapper even while super.getContext() is null.
   private boolean mContextReady;

   private void initContext() {
      if (mComponentContext == null) {
         mComponentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         mContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Uses double-checked locking. The volatile field lets the unlocked read see a fully built
    * manager, and the second check under mLock stops two racing threads from each creating a
    * manager.
    */
   public final FragmentComponentManager componentManager() {
      if (this.mComponentManager == null) {
         synchronized(this.mLock) {
            if (this.mComponentManager == null) {
               this.mComponentManager = this.createComponentManager();
            }
         }
      }

      return this.mComponentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Both onAttach overloads call inject during the same attach, so mInjected turns the second
    * call into a no-op. The component's onResult receives this fragment cast to
    * SearchAddressFragment.
    */
   protected void inject() {
      if (!this.mInjected) {
         this.mInjected = true;
         ((ResultCallback4)this.generatedComponent()).onResult((SearchAddressFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before attach, super.getContext() is null, and null is returned unless mContextReady was
      // set. Otherwise the wrapper is built on first use.
      if (super.getContext() == null && !this.mContextReady) {
         return null;
      } else {
         this.initContext();
         return this.mComponentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.mComponentContext;
      boolean sameActivity;
      // A null wrapper means this is the first attach, and it passes. A wrapper whose activity
      // differs from the new one fails the check below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
