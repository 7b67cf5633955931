/*
 * Hosts a tabbed neighbour screen and swaps its child fragments according to the user's profile.
 * onCreate loads the profile, onCreateView inflates the layout and keeps the host activity, and
 * onViewCreated takes the child fragment manager before bindViews, whose checkProfileState needs
 * it. A user who has not finished onboarding sees the onboarding fragment; its completion installs
 * a PreHomeFragment, and the tabs that fragment reports go to showNeighbourTabs, which reveals the
 * master layout with a fresh map and match fragment. The match fragment drives the map through
 * mapCallbacks, which forward to mapController, the current FeedMapFragment, and onResume rebuilds
 * the tabs when they no longer match the profile's activities.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.soldario.R;
import co.soldario.sMeet.master.view.ui.SMeetMasterActivity;
import co.soldario.userchat.view.ui.ChatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class NeighbourMasterFragment extends BaseFragment2 {
    private SMeetMasterActivity activity;

    private NeighbourMasterBinding binding;

    private TabLayout tabLayout;

    private FragmentManager childFragmentManager;
    private FeedMapFragment feedMapFragment;
    private MatchFragment matchFragment;
    private Toolbar toolbar;
    private UserProfile userProfile;
    private AppCompatButton editButton;
    private AppCompatButton shareButton;
    private final String TAG = "NeighbourMasterFragment";

    /**
     * Points at the FeedMapFragment created by showFeedMap and is null until that runs;
     * resetCamera, fitMarkers, drawRadius and moveToLocation below call it directly, so they
     * expect showFeedMap to have run.
     */
    private MapController mapController;

    private final Toolbar.OnMenuItemClickListener menuItemListener = menuItem -> {
        return onMenuItemClick(menuItem);
    };

    /**
     * Handed to each new MatchFragment so it can read the selected tab, toggle the loading state,
     * show the overlay and control the map without holding the map fragment itself.
     */
    private final MasterCallbacks mapCallbacks = new MasterCallbacks() {
        @Override
        public String getCurrentTabTitle() {
            return getSelectedTabTitle();
        }

        @Override
        public void resetCamera() {
            mapController.resetCamera();
        }

        @Override
        public void fitMarkers() {
            mapController.fitMarkers();
        }

        @Override
        public void setLoading(boolean isLoading) {
            setLoadingVisibility(isLoading);
        }

        // show true clears the markers, refits the camera, hides the match list and shows the edit
        // and share buttons; false clears the markers and brings the match list back instead of
        // the buttons. Nothing happens while no map exists.
        @Override
        public void showActionButtons(boolean show) {
            if (mapController != null){
                if (show){
                    mapController.clearMarkers();
                    mapController.fitMarkers();
                    binding.matchesLayout.setVisibility(View.GONE);
                    binding.actionButtons.getRoot().setVisibility(View.VISIBLE);
                }
                else{
                    mapController.clearMarkers();
                    binding.matchesLayout.setVisibility(View.VISIBLE);
                    binding.actionButtons.getRoot().setVisibility(View.GONE);
                }
            }


        }

        @Override
        public void clearMarkers() {
            if (mapController!=null){
                mapController.clearMarkers();
            }

        }

        @Override
        public void drawRadius(LatLng position, Bitmap icon, double radius, int strokeColor, int fillColor, boolean clearOld) {
            mapController.drawRadius(position, icon, radius, strokeColor, fillColor, clearOld);
        }

        @Override
        public void moveToLocation(Location location) {
            mapController.moveToLocation(location);
        }

        @Override
        public void showMapOverlay() {

            binding.mapOverlay.setVisibility(View.VISIBLE);

        }
    };

    private final PreHomeFragment.TabsListener preHomeListener = tabs -> {
        onTabsReceived(tabs);
    };

    private final NeighbourOnboardingFragment.CompletionListener onboardingListener = () -> {
        onRefresh();
    };

    /**
     * Only entering match mode acts, by revealing the match list and reloading matches; leaving
     * match mode changes nothing here.
     */
    public MatchModeSource.MatchListener matchListener = new MatchModeSource.MatchListener() {
        @Override
        public void onMatchModeChanged(boolean isInMatchMode) {
            if (isInMatchMode){
                if (matchFragment != null){
                    binding.matchesLayout.setVisibility(View.VISIBLE);
                    matchFragment.reloadMatches();
                }
            }
        }
    };

    private void onTabsReceived(List<String> tabs){
        showNeighbourTabs(tabs);
    }

    private void onRefresh(){
        showFeedMapView();
    }

    private void loadTabsFromProfile(){
        if (userProfile != null){
            setupTabs(userProfile.getActivities());
        }
    }

    private void showMatches(){
        showPrimaryView();
        showFeedMapView();
    }

    /**
     * bindToolbar must run before setupClickListeners, which attaches the menu listener to
     * toolbar, and showFeedMap runs before showMatchesFragment so mapController already points at
     * the new map when the match fragment is committed. A null tabs list makes setupTabs use the
     * profile's activities.
     */
    private void showNeighbourTabs(List<String> tabs){
        bindToolbar();
        setupClickListeners();
        removePreHomeFragment();
        showSecondaryView();
        showFeedMap();
        showMatchesFragment();
        setupTabs(tabs);
    }

    private void onShareClick(View view) {
        ShareManager.getInstance().share(activity, "NMO");
    }

    /**
     * The edit FAB and the edit button log the same event and both return to the pre-home view
     * with a new PreHomeFragment, whose reported tabs later rebuild the map and match fragments.
     */
    private void onEditFabClick(View view) {
        Analytics.getInstance()
                .logEvent("Tap_Smeet_Edit_Activity_Button", null);
        showMatches();
    }

    private void onInfoClick(View view) {
        activity.showInfo();
    }

    private void onEditButtonClick(View view) {
        Analytics.getInstance()
                .logEvent("Tap_Smeet_Edit_Activity_Button", null);
        showMatches();
    }

    /**
     * Returns false for every item, including the chat action it handles, so the click is reported
     * as not consumed.
     */
    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_neighbour_chat){
            openChat();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_neighbour_master, container, false);
        // The host must be an SMeetMasterActivity or this cast throws ClassCastException; the
        // child-fragment helpers use this field to skip their transactions while the activity is
        // finishing.
        activity = (SMeetMasterActivity) getActivity();
        if (activity != null && activity.getWindow() != null){
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUserProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabs();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is taken before bindViews because checkProfileState commits
        // child fragment transactions through it.
        initChildFragmentManager();
        bindViews();
    }

    /**
     * Only profiles passing isValid are handled; an onboarded user without a match list gets the tabs
     * built from the profile, since null tabs fall back to it.
     */
    private void checkProfileState(){
        if (userProfile!=null && userProfile.isValid()){
            if (userProfile.hasCompletedOnboarding()) {
                // matchFragment is a field that outlives the view, so on a recreated view an
                // existing match fragment only has its list shown and refreshed through
                // updateMatches(null) instead of a full rebuild.
                if (matchFragment == null) {
                    showNeighbourTabs(null);
                } else {
                    showMatchesView();
                }
            }else {
                showPrimaryView();
                showOnboardingFragment();
            }
        }
    }

    private void showOnboardingFragment(){
        NeighbourOnboardingFragment fragment = new NeighbourOnboardingFragment();
        fragment.setCompletionListener(onboardingListener);
        if (activity != null && !activity.isFinishing()){
            // commitNowAllowingStateLoss runs the replace synchronously and does not throw after
            // state has been saved, so the onboarding fragment is in place when this method
            // returns.
            childFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.neighbour_pre_home_container, fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    private void setupTabListener(){
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change discards the shown matches and calls loadMatches(0, 20) again,
                // and the match fragment can read the new title through getCurrentTabTitle.
                if (matchFragment!=null && feedMapFragment != null){
                    matchFragment.clearMatches();
                    matchFragment.loadMatches(0, 20);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setLoadingVisibility(boolean show){
        binding.editFab.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void setupClickListeners() {
        toolbar.setOnMenuItemClickListener(menuItemListener);
        editButton.setOnClickListener(view -> onEditButtonClick(view));
        shareButton.setOnClickListener(view -> onShareClick(view));
        binding.editFab.setOnClickListener(view -> onEditFabClick(view));
        binding.infoButton.setOnClickListener(view -> onInfoClick(view));
    }

    private void bindViews() {
        tabLayout = binding.tabLayout;
        editButton = binding.actionButtons.editButton;
        shareButton = binding.actionButtons.shareButton;

        checkProfileState();
        setupTabListener();

        // Handler() without arguments binds to the current thread's looper, here the main thread;
        // 350 ms later the tabs are rebuilt from the profile, replacing any tabs checkProfileState
        // set up, and nothing happens if the profile is null.
        final Handler mainHandler = new Handler();
        mainHandler.postDelayed(() -> {
            loadTabsFromProfile();
        }, 350);
    }

    private void loadUserProfile() {
        userProfile = UserInformationHelper.getInstance().getUserProfile();
    }

    private void initChildFragmentManager(){
        // While the activity is finishing the manager stays null; removePreHomeFragment checks for
        // that, and the other helpers skip their transactions on the same condition.
        if (activity != null && !activity.isFinishing())
            childFragmentManager = getChildFragmentManager();
    }

    private void refreshTabs(){
        UserProfile profile = UserInformationHelper.getInstance().getUserProfile();
        if (profile != null && profile.isValid() && tabLayout != null){
            List<String> currentTabs = new ArrayList<>();
            for (int i =0; i< tabLayout.getTabCount(); i++){
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab!=null && tab.getText()!=null){
                    currentTabs.add(tab.getText().toString());
                }
            }
            RealmList<String> profileTabs = profile.getActivities();
            // A null activity list is compared as empty; when the tabs differ, setupTabs(null)
            // falls back to the userProfile field loaded in onCreate, not to the profile read
            // here.
            if (!sameTabs(profileTabs != null ? profileTabs : new ArrayList<String>(), currentTabs)){
                setupTabs(profileTabs);
            }
        }
    }

    private String getSelectedTabTitle(){
        String selected = "";
        // Returns an empty string when no tab is selected or the selected tab has no text.
        int id = tabLayout.getSelectedTabPosition();
        if (id != TabLayout.Tab.INVALID_POSITION){
            TabLayout.Tab tab = tabLayout.getTabAt(id);
            if (tab != null && tab.getText()!=null){
                selected = tab.getText().toString();
            }
        }
        return selected;
    }

    private void bindToolbar(){
        toolbar = binding.toolbar;
    }

    private void setupTabs(List<String> tabs){
        // A non-null list is used as given, so an empty list leaves no tabs, while null falls back
        // to the profile; adding the first tab to the emptied layout selects it, which reaches the
        // listener from setupTabListener once that is attached.
        tabLayout.removeAllTabs();

        if (tabs!= null){
            for (String tabTitle : tabs){
                tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
            }
        }  else if (userProfile != null){
            RealmList<String> profileTabs = userProfile.getActivities();
            if (profileTabs!= null && !profileTabs.isEmpty()){
                for (String tabTitle : profileTabs){
                    tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
                }
            }
        }
    }

    /**
     * Ignores order and compares contents as sets after checking size, e.g. A, B against B, A
     * matches, A, A against A, B does not, and A, A, B against A, B, B matches because both sizes
     * are 3 and both sets are {A, B}.
     */
    private boolean sameTabs(List<String> tabs1, List<String> tabs2){
        if (tabs1.size() != tabs2.size()){
            return false;
        }else {
            return new HashSet<>(tabs1).equals(new HashSet<>(tabs2));
        }
    }

    private void showPrimaryView(){
        binding.preHomeLayout.setVisibility(View.VISIBLE);
        binding.masterLayout.setVisibility(View.GONE);
    }

    private void showSecondaryView(){
        binding.preHomeLayout.setVisibility(View.GONE);
        binding.masterLayout.setVisibility(View.VISIBLE);
    }

    private void showFeedMap(){
        // Initialise feed map fragment
        if (feedMapFragment!= null && feedMapFragment.isAdded()){
            childFragmentManager
                    .beginTransaction()
                    .remove(feedMapFragment)
                    .commitNowAllowingStateLoss();
        }
        feedMapFragment = new FeedMapFragment();
        mapController = feedMapFragment;
        if (activity != null && !activity.isFinishing()){
            Logger3.debug(TAG, "feedMapFragmentCalled replace called");
            childFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.neighbour_fragment_map_master, feedMapFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    private void showFeedMapView(){
        // The PreHomeFragment reports its tabs through preHomeListener, which leads to
        // showNeighbourTabs.
        PreHomeFragment preHomeFragment = new PreHomeFragment();
        preHomeFragment.setTabsListener(preHomeListener);
        if (activity != null && !activity.isFinishing()){
            childFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.neighbour_pre_home_container, preHomeFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    private void showMatchesFragment(){
        if (matchFragment!= null && matchFragment.isAdded()){
            childFragmentManager
                    .beginTransaction()
                    .remove(matchFragment)
                    .commitNowAllowingStateLoss();
        }
        // A fresh MatchFragment gets the map callbacks and the match-mode listener before it is
        // committed.
        matchFragment = new MatchFragment();
        matchFragment.setCallbacks(mapCallbacks);
        matchFragment.addMatchModeListener(matchListener);
        if (activity != null && !activity.isFinishing()) {
            Logger3.debug(TAG, "smeet matches fragment replace called");
            childFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.match_fragment_container_master, matchFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    private void removePreHomeFragment(){
        if (childFragmentManager != null) {
            // Clears whatever occupies the pre-home container, the onboarding fragment or a
            // PreHomeFragment, once the tabs are shown.
            Fragment frag = childFragmentManager.findFragmentById(R.id.neighbour_pre_home_container);
            if (frag!=null){
                childFragmentManager
                        .beginTransaction()
                        .remove(frag)
                        .commitNowAllowingStateLoss();
            }
        }
    }

    private void showMatchesView(){
        if (matchFragment!=null && matchFragment.isAdded()){
            binding.matchesLayout.setVisibility(View.VISIBLE);
            matchFragment.updateMatches(null);
        }
    }

    private void openChat(){
        Intent intent = new Intent(activity, ChatActivity.class);
        startActivityForResult(intent, 450);
        Analytics.getInstance().logEvent( "Tap_Chat", null );
    }



}
