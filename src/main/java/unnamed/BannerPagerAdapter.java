package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import co.soldario.webView.WebViewActivity;

/**
 * Pages of a banner carousel: each page shows the banner's image; a tap is logged with the
 * carousel's source and opens the banner's deep link or web page.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<Banner> items;
    private final String sourceName;

    public BannerPagerAdapter(Activity activity, List<Banner> items, String sourceName) {
        this.activity = activity;
        this.items = items;
        this.sourceName = sourceName;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Banner banner = items.get(position);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(banner.getImageUrl())) {
            Glide.with(image).load(banner.getImageUrl()).into(image);
        }
        image.setContentDescription(banner.getTitle());
        image.setOnClickListener(v -> openBanner(banner));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void openBanner(Banner banner) {
        Map<String, String> event = new HashMap<>();
        event.put("bannerId", banner.getId());
        event.put("source", sourceName);
        Analytics.getInstance().logEvent("Banner_Click", event);
        String url = banner.getRedirectUrl();
        if (TextUtils.isEmpty(url) || activity == null || activity.isFinishing()) return;
        Intent intent;
        if (url.startsWith("http")) {
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(activity.getPackageName());
        }
        activity.startActivity(intent);
    }
}
