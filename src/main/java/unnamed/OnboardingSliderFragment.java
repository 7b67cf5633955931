package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.content.ContextCompat;

import co.soldario.R;

/**
 * The onboarding slides above the login buttons: one page per title and text of the
 * onboarding_slide_titles / onboarding_slide_texts arrays, swiped in a pager.
 */
public class OnboardingSliderFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ViewPagerIndicatorLayoutBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_slider, container, false);
        binding.viewPager.setAdapter(new SlideAdapter(
                getResources().getStringArray(R.array.onboarding_slide_titles),
                getResources().getStringArray(R.array.onboarding_slide_texts)));
        return binding.getRoot();
    }

    /** Pages of a title over a text. */
    private static final class SlideAdapter extends PagerAdapter {
        private final String[] titles;
        private final String[] texts;

        SlideAdapter(String[] titles, String[] texts) {
            this.titles = titles;
            this.texts = texts;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            page.addView(text(container, titles[position], 24));
            page.addView(text(container, texts[position], 16));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        private static TextView text(ViewGroup container, String value, int sizeSp) {
            TextView view = new TextView(container.getContext());
            view.setText(value);
            view.setTextSize(sizeSp);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(ContextCompat.getColor(container.getContext(), R.color.black));
            return view;
        }
    }
}
