package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that FragmentSkillsInterestsBinding binds (layout activity_skills_interests).
 */
public abstract class BaseSkillsInterestsBinding extends ViewDataBinding {
    public final View progressBarLayout;
    public final FrameLayout skillsInterestsContainer;

    protected boolean showProgressbar;

    protected BaseSkillsInterestsBinding(Object bindingComponent, View root, int localFieldCount,
            View progressBarLayout,
            FrameLayout skillsInterestsContainer) {
        super(bindingComponent, root, localFieldCount);
        this.progressBarLayout = progressBarLayout;
        this.skillsInterestsContainer = skillsInterestsContainer;
    }

    public abstract void setShowProgressbar(boolean ShowProgressbar);

    public boolean getShowProgressbar() {
        return showProgressbar;
    }

    public static BaseSkillsInterestsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_skills_interests, root, attachToRoot);
    }

    public static BaseSkillsInterestsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_skills_interests, null, false);
    }

    public static BaseSkillsInterestsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
