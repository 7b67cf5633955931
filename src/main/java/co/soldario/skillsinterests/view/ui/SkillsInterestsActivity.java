/*
 * Hosts a skills picker fragment and runs the save flow around it. Leaving by back or by the home
 * button asks whether to save. Saving first needs at least one skill in the view model, then asks
 * for the user's job-looking status before the view model saves the skills. The status dialog
 * writes freelance under key 0 and full time under key 1 in selections, and saveSelections reads
 * them back. A value from the view model's profile-update LiveData closes the screen with
 * RESULT_OK, so onCreate must create the view model before observing it.
 */
package co.soldario.skillsinterests.view.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ConfirmDialog;
import unnamed.ExpandableBinding;
import unnamed.StaticUtils;
import unnamed.SkillsFragment;
import unnamed.SkillsListener;
import unnamed.SkillsViewModel;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;
import unnamed.Analytics;
import unnamed.NetworkUtils;

public class SkillsInterestsActivity extends BaseAppCompatActivity {

    /**
     * Data binding for the layout; its expanded flag is set true when skills are submitted and
     * false once the profile update arrives.
     */
    private ExpandableBinding binding;
    SkillsListener listener;
    private SkillsViewModel viewModel;

    private boolean redirectToInterestScreen = false;
    /**
     * Starts empty; showJobStatusDialog fills both keys from the current user before the dialog
     * appears, so the map holds both entries whenever DONE is pressed.
     */
    Map<Integer, Boolean> selections = new HashMap<>();

    /**
     * Does not call super, so back never closes the screen directly; the screen closes only
     * through Discard or after a profile update arrives.
     */
    @Override
    public void onBackPressed() {
        showSaveChangesDialog();
    }

    public void setListener(SkillsListener listener) {
        this.listener = listener;
    }

    /** Told by the skills picker when the user has no skills yet; it becomes this screen's listener. */
    public void onNoSkillsAdded(SkillsFragment fragment) {
        setListener(fragment);
    }

    /**
     * The order of steps matters: the redirect flag must be read before showSkillsFragment copies
     * it into the fragment arguments, and the view model must exist before observeResult
     * subscribes to it. readRedirectExtras runs after readRedirectFlag and, when the intent has
     * extras, its value replaces the earlier one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(SkillsInterestsActivity.this, R.layout.activity_skills_interests);
        setSupportActionBar(findViewById(R.id.toolbar));
        binding.rootView.setVisibility(View.GONE);

        readRedirectFlag();
        createViewModel();
        observeResult();
        readRedirectExtras();
        showSkillsFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_skills_interest_save,menu);
        setupSaveAction(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Gives the save item a custom action view; taps on such a view reach the click listener set
     * here rather than onOptionsItemSelected, so the skill check runs from this listener. A null
     * menu or missing item leaves the menu unchanged.
     */
    private void setupSaveAction(Menu menu) {
        if(menu != null) {
        MenuItem item = menu.findItem(R.id.action_save);

            if(item != null) {
                item.setActionView(R.layout.chat_badge_count_2);
                View v = item.getActionView();
                TextView iconLabel = (TextView) v.findViewById(R.id.iconLabel);
                iconLabel.setText(R.string.saveText);
                iconLabel.setTextSize(14f);
                iconLabel.setTextColor(NetworkUtils.getColor(R.color.color_blue_new));

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasSelectedSkills())
                            showJobStatusDialog();
                    }
                });
            }
        }
    }

    /**
     * The home button opens the save prompt, but the event still goes to super, whose return value
     * is passed back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       if (item.getItemId() == android.R.id.home) {
           showSaveChangesDialog();
       }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when selections is empty. The job status reaches the view model only when keys
     * 0 and 1 both hold a value; the skills are submitted in either case.
     */
    private void saveSelections() {
        if(!selections.isEmpty()) {
            Boolean freelance = selections.get(0);
            Boolean fullTime = selections.get(1);
            if(freelance != null && fullTime != null) {
                viewModel.setJobStatus(freelance, fullTime);
            }
            submitSkills();
        }
    }

    /**
     * Without a network connection only a toast is shown, the view model is not called and the
     * screen stays open.
     */
    private void submitSkills() {
        if(NetworkUtils.isNetworkAvailable(this)) {
            binding.setExpanded(true);
            viewModel.saveSkills();
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    private void readRedirectFlag() {
        if (getIntent() != null) {
            redirectToInterestScreen = getIntent().getBooleanExtra("redirectToInterestScreen", false);
        }
    }

    /**
     * True when no entry is true, which includes an empty map; for example {0:false, 1:false}
     * gives true.
     */
    private boolean hasNoSelections() {
        return !selections.containsValue(true);
    }

    /**
     * Checks the skills held by the view model, not the selections map; an empty list shows a
     * toast and stops the save flow.
     */
    private boolean hasSelectedSkills() {
        if (viewModel.getSkills().isEmpty()) {
            StaticUtils.showLongToast("Please add skills to continue");
            return false;
        }

        return true;
    }

    private void readRedirectExtras() {
        final Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            redirectToInterestScreen = bundle.getBoolean("redirectToInterestScreen");
        }
    }

    /**
     * Skips the transaction if the activity is already finishing; commitAllowingStateLoss lets the
     * add go through even after state has been saved.
     */
    private void showSkillsFragment() {
        final Fragment fragment = new SkillsFragment();
        final Bundle args = new Bundle();
        args.putBoolean("redirectToInterestScreen", redirectToInterestScreen);
        fragment.setArguments(args);

        if(!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.skills_interests_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    private void observeResult() {
        viewModel.getProfileUpdate().observe(SkillsInterestsActivity.this,observer);
    }

    /**
     * Any posted value ends the screen with RESULT_OK; the profile's content is not read.
     */
    private Observer<UserProfile> observer = new Observer<UserProfile>() {
        @Override
        public void onChanged(UserProfile data) {
            binding.setExpanded(false);
            setResult(Activity.RESULT_OK);
            finish();
        }
    };

    private void createViewModel() {
        viewModel = new ViewModelProvider(SkillsInterestsActivity.this).get(SkillsViewModel.class);
    }


    /**
     * Returns false for a null or invalid user or a missing flag, so the freelance checkbox starts
     * unchecked in those cases.
     */
    private boolean isFreelance( UserProfile user) {
        if(user != null && user.isValid()) {
            Boolean freelance = user.getFreelance();
            if (freelance != null) {
                return freelance;
            }
        }
        return false;
    }

    /**
     * Same fallback as isFreelance: a null or invalid user or a missing flag gives false.
     */
    private boolean isFullTime( UserProfile user) {
        if(user != null && user.isValid()) {
            Boolean fullTime = user.getFullTime();
            if (fullTime != null) {
                return fullTime;
            }
        }
        return false;
    }

    private void putSelection(Integer which, Boolean isChecked) {
        selections.put(which,isChecked);
    }

    private void trackEvent(String eventName) {
        Analytics.getInstance().logEvent(eventName,null);
    }

    /**
     * Save runs the same skill check as the toolbar action before opening the job status dialog;
     * Discard finishes without saving. The dialog is dismissed after either button.
     */
    private void showSaveChangesDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(SkillsInterestsActivity.this, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(int buttonId, ConfirmDialog confirmDialog) {
                if (buttonId == R.id.dialog_ok_btn) {
                    trackEvent("Skill_Interest_Dialog_Save_Tap");
                    if (hasSelectedSkills()) {
                        showJobStatusDialog();
                    }
                } else if (buttonId == R.id.dialog_cancel_btn) {
                    trackEvent("Skill_Interest_Dialog_Discard_Tap");
                    finish();
                }

                confirmDialog.dismiss();
            }

        });

        confirmDialog.setTitle("Save Changes");
        confirmDialog.setMessage("Do you want to save your changes?");
        confirmDialog.setPositiveText("Save");
        confirmDialog.setNegativeText("Discard");
        confirmDialog.setGravity(Gravity.CENTER);
        confirmDialog.show();
    }

    /**
     * Checkbox states start from the current user's profile and are copied into selections at keys
     * 0 and 1, in the same order as items, so the map matches what the dialog shows before any
     * tap.
     */
    private void showJobStatusDialog() {
        final UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        boolean freelance = isFreelance(user);
        boolean fullTime = isFullTime(user);
        // Captured once, before the dialog opens. If the user already had either flag, every tap
        // re-enables DONE, even when both boxes end up unchecked. Starting from freelance true,
        // unchecking it gives {0:false, 1:false}; hasNoSelections disables DONE, then this flag
        // enables it again.
        boolean hasSelectionEnabled = freelance || fullTime;
        String[] items = new String[]{getString(R.string.freelance), getString(R.string.full_time)};
        boolean[] selected = new boolean[]{freelance, fullTime};
        putSelection(0, freelance);
        putSelection(1, fullTime);
        ArrayList selectedItems = new ArrayList();

        AlertDialog.Builder builder = new AlertDialog.Builder(SkillsInterestsActivity.this, R.style.FreelanceFullTimeDialog);
         builder.setTitle(R.string.job_looking_status)
                .setMultiChoiceItems(items, selected,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            public void onClick(DialogInterface dialog, int which,
                                                boolean isChecked) {
                                if (isChecked) {
                                    selectedItems.add(which);
                                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);

                                } else if (selectedItems.contains(which)) {
                                    selectedItems.remove(Integer.valueOf(which));
                                }

                                // The map is updated before hasNoSelections runs, so the check
                                // sees the state after this tap.
                                putSelection(which, isChecked);

                                if (hasNoSelections()) {
                                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                                }

                                if(hasSelectionEnabled) {
                                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                                }
                            }
                        }
                )

                .setPositiveButton("DONE",
                        new DialogInterface.OnClickListener() {
                            // Stores the chosen status, when both keys exist, and then submits the
                            // skills.
                            public void onClick(DialogInterface dialog, int id) {
                                saveSelections();
                            }
                        }
                )
                .setNegativeButton("NOT INTERESTED",
                        new DialogInterface.OnClickListener() {
                            // Submits the skills without passing any job status to the view model.
                            public void onClick(DialogInterface dialog, int id) {
                                submitSkills();
                            }
                        }
                );

        Dialog dialog = builder.create();
        // The initial disable runs in the show listener, after the dialog has created its buttons;
        // with neither box checked, DONE starts disabled.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (hasNoSelections()) {
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        });

        dialog.show();
    }
}
