/*
 * Skill-picker screen with two chip lists: one shows either the top skills or search results, and
 * the other shows the skills the user has added. topSkills and allSkills come from
 * SkillsRepository and are changed in place, because each entry's selected flag mirrors whether it
 * is in addedSkills. Every add or removal updates that flag across the candidate lists and pushes
 * addedSkills to the activity-scoped SkillsViewModel. Typing filters allSkills and also offers the
 * typed text as a new skill. A banner fragment is shown when the user starts with no skills.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;
import co.soldario.skillsinterests.view.ui.SkillsInterestsActivity;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkillsFragment extends BaseFragment4 implements SkillsListener {

    private FragmentSkillsBinding binding;
    /**
     * searchResults stays null until the first non-empty query and is replaced by a new list on
     * each query; addedSkills keeps the newest addition at index 0.
     */
    private List<RideModel> topSkills, allSkills, addedSkills, searchResults;
    /**
     * selectedTagsAdapter feeds skillsList with top skills or search results, while
     * suggestionsAdapter feeds addedSkillsList with addedSkills.
     */
    private SkillTagsAdapter selectedTagsAdapter;
    private AddedSkillsAdapter suggestionsAdapter;
    private SkillsViewModel viewModel;

    private FragmentManager fragmentManager;
    /**
     * This is true while skillsList shows topSkills, and onTagRemoved uses it to choose which list
     * to refresh on screen.
     */
    private boolean showingTopSkills;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_skills, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The lists must exist before the adapters read topSkills, and the view
        // model and adapters must exist before loadUserSkills fills them. The banner check needs
        // both the fragment manager and the loaded addedSkills.
        initSkillLists();
        initViewModel();
        setupAdapters();
        loadUserSkills();
        initFragmentManager();
        setupSearchListener();
        addBannerFragment();
    }

    // adds up to 10 known skills whose name contains the query
    private void addMatchingSkills(CharSequence s) {
        // The cap of 10 counts the typed-text entry that filterSkills may already have added, so a
        // query not in allSkills yields at most 9 known matches. Matching is a case-insensitive
        // substring test.
        for (RideModel tag : allSkills) {
            if (tag != null && tag.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                searchResults.add(tag);
                if(searchResults.size() == 10)
                    break;
            }
        }
    }

    private void addBannerFragment() {
        // Runs only when the user has no skills after loading; the host activity must be a
        // SkillsInterestsActivity, or the cast throws ClassCastException.
        if (addedSkills.isEmpty()) {
            if(getActivity() != null)
                ((SkillsInterestsActivity) getActivity()).onNoSkillsAdded(this);
            String bannerIds = SessionPreferences.getInstance().getString("SKILL");
            // The banner appears only when the "SKILL" preference holds a non-empty value. It is
            // committed synchronously, allowed after state is saved, and kept off the back stack
            // so Back does not remove it.
            if(!TextUtils.isEmpty(bannerIds)){
                ReferralBannerFragment bannerFragment = new ReferralBannerFragment();
                bannerFragment.setContentId(bannerIds);
                bannerFragment.setSourceName("SKILL");
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.banner_slider_fragment_skills, bannerFragment)
                        .disallowAddToBackStack()
                        .commitNowAllowingStateLoss();
            }

        }
    }

    private void initSkillLists() {
        topSkills = SkillsRepository.getInstance().getTopSkills();
        allSkills = SkillsRepository.getInstance().getAllSkills();
        addedSkills = new ArrayList<>();
    }

    private void initFragmentManager() {
        fragmentManager = getChildFragmentManager();
    }

    private void initRecyclerViews() {
        // Two identically configured managers are built because a RecyclerView LayoutManager can
        // be attached to only one RecyclerView at a time.
        ChipsLayoutManager topTagsLayoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(16)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(5)
                .setOrientation(1)
                .build();
        ChipsLayoutManager selectedTagsLayoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(16)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(5)
                .setOrientation(1)
                .build();
        binding.skillsList.setLayoutManager(topTagsLayoutManager);
        binding.addedSkillsList.setLayoutManager(selectedTagsLayoutManager);
    }

    private void setupAdapters() {
        initRecyclerViews();
        selectedTagsAdapter = new SkillTagsAdapter(listener);
        suggestionsAdapter = new AddedSkillsAdapter(listener);
        // With no top skills, skillsList gets no adapter here and showingTopSkills stays false,
        // although search still pushes its results into selectedTagsAdapter.
        if (topSkills != null) {
            selectedTagsAdapter.setItems(topSkills);
            showingTopSkills = true;
            binding.skillsList.setAdapter(selectedTagsAdapter);
        }
        binding.addedSkillsList.setAdapter(suggestionsAdapter);
    }

    private void setupSearchListener() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the query restores the top-skills list and its title, and any other
                // text switches to search results; the message view is hidden on every change.
                if (TextUtils.isEmpty(s)) {
                    binding.listTitle.setText(getString(R.string.top_skills));
                    if (topSkills != null) {
                        showingTopSkills = true;
                        selectedTagsAdapter.setItems(topSkills);
                    }
                } else {
                    showingTopSkills = false;
                    binding.listTitle.setText(getString(R.string.search_results));
                    filterSkills(s);
                }
                binding.messageView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(getActivity()).get(SkillsViewModel.class);
    }

    private void filterSkills(CharSequence s) {
        searchResults = new ArrayList<>();
        RideModel searchedTag = new RideModel();
        searchedTag.setName(s.toString());
        // The typed entry starts selected when an equal skill is already in addedSkills, so
        // retyping an added skill shows it as chosen.
        updateSelectedState(searchedTag);
        // For example, if the query is "jav" and no entry equals a skill named "jav", the results
        // are "jav" followed by up to nine known skills containing "jav", such as "Java". When
        // allSkills is null or empty, the adapter is not updated.
        if (allSkills != null && !allSkills.isEmpty()) {
            // the typed text is offered as a new skill when it is not a known one
            if (!allSkills.contains(searchedTag))
                searchResults.add(searchedTag);
            addMatchingSkills(s);
            selectedTagsAdapter.setItems(searchResults);
        }

    }

    private void updateSelectedState(RideModel searchedTag) {
        searchedTag.setSelected(addedSkills != null && !addedSkills.isEmpty() && addedSkills.contains(searchedTag));
    }

    private void loadUserSkills() {
        UserProfile currentUser = UserInformationHelper.getInstance().getCurrentUser();
        // Skills load only when the current user exists and reports having skills; the profile's
        // alias strings are turned into skill models by SkillMapper.
        if(currentUser != null && currentUser.hasSkills()) {
            RealmList<String> skillAlias = currentUser.getSkillAlias();
            if (skillAlias != null) {
                List<RideModel> userSkills = new SkillMapper().toSkills(skillAlias);
                addedSkills.addAll(userSkills);
                if (!addedSkills.isEmpty()) {
                    suggestionsAdapter.setItems(addedSkills);
                    viewModel.setAddedSkills(addedSkills);
                    binding.addedSkillsList.setVisibility(View.VISIBLE);
                }
                // Marking both catalog lists makes already-added skills show as selected among the
                // top skills and in later search results.
                markAddedSkills(topSkills);
                markAddedSkills(allSkills);
            }
        }
    }

    private void markAddedSkills(List<RideModel> skillList) {
        if (skillList != null && !skillList.isEmpty() && !addedSkills.isEmpty()) {
            // Only the first equal entry in skillList is marked. Removing it and reinserting the
            // same object at the same index leaves the list's order and size unchanged.
            for (RideModel addedSkill : addedSkills) {
                if (skillList.contains(addedSkill)) {
                    int indexOf = skillList.indexOf(addedSkill);
                    RideModel changedSkill = skillList.get(indexOf);
                    changedSkill.setSelected(true);
                    skillList.remove(indexOf);
                    skillList.add(indexOf, changedSkill);
                }
            }
        }
    }

    /**
     * Both adapters share this listener, so a tap in either list comes through these callbacks.
     */
    private SkillTagListener listener = new SkillTagListener() {

        @Override
        public void onTagRemoved(RideModel skill) {
            if (skill != null) {
                // Only the list currently on screen is set into the adapter again. The other list
                // just has its flag cleared and shows the change when next displayed, for example
                // topSkills after the query is cleared.
                if (showingTopSkills) {
                    updateSelected(false, skill, topSkills);
                    selectedTagsAdapter.setItems(topSkills);
                    if (searchResults != null && searchResults.contains(skill))
                        updateSelected(false, skill, searchResults);
                } else {
                    updateSelected(false, skill, searchResults);
                    selectedTagsAdapter.setItems(searchResults);
                    if (topSkills != null && topSkills.contains(skill))
                        updateSelected(false, skill, topSkills);
                }
                updateSelected(false, skill, allSkills);
                removeSkill(skill);
                binding.messageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTagAdded(RideModel skill) {
            // Tracking runs before the limit and duplicate checks, so rejected taps are logged
            // too.
            trackSkillTap(skill);
            binding.messageView.setVisibility(View.GONE);
            // The check is size < 50, so the 50th skill is accepted and the 51st shows the limit
            // toast.
            if (addedSkills.size() < 50) {
                binding.addedSkillsList.setVisibility(View.VISIBLE);
                if (!addedSkills.contains(skill)) {
                    skill.setSelected(true);
                    addedSkills.add(0, skill);
                    suggestionsAdapter.setItems(addedSkills);
                    viewModel.setAddedSkills(addedSkills);
                    updateSelected(true, skill, topSkills);
                    updateSelected(true, skill, allSkills);
                    if (searchResults != null)
                        updateSelected(true, skill, searchResults);
                } else
                    StaticUtils.showToast("Selected skill is already added");
            } else
                StaticUtils.showToast("You can add upto 50 skills");
        }

        private void trackSkillTap(RideModel skill) {
            if(skill != null && allSkills != null && !allSkills.isEmpty()) {
                // A skill that equals no allSkills entry, such as the typed-text entry from a
                // search, logs Select_New_Tag_Tap. Nothing is logged when allSkills is null or
                // empty.
                String eventName = allSkills.contains(skill) ? "Select_Tag_Tap" : "Select_New_Tag_Tap";
                Map<String, Object> params = new HashMap<>();
                params.put("skill", skill.getName());
                Analytics.getInstance().logEvent(eventName, params);
            }
        }

        private void updateSelected(boolean selected, RideModel skill, List<RideModel> list) {
            // Unlike markAddedSkills, this sets the flag on every equal entry, not only on the
            // first.
            if (list != null && !list.isEmpty())
                for (RideModel t : list) {
                    if (t.equals(skill))
                        t.setSelected(selected);
                }
        }

        private void removeSkill(RideModel skill) {
            if (addedSkills != null && !addedSkills.isEmpty()) {
                skill.setSelected(false);
                // remove(Object) drops the first equal entry, and once the last skill is removed
                // the added list is hidden.
                addedSkills.remove(skill);
                suggestionsAdapter.setItems(addedSkills);
                viewModel.setAddedSkills(addedSkills);
                if (addedSkills.isEmpty())
                    binding.addedSkillsList.setVisibility(View.GONE);
            }
        }

    };

}
