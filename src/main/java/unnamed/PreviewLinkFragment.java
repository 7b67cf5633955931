package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import co.soldario.R;

/**
 * Preview of the link in argument "url" on PreviewLinkActivity: the page's title and description
 * (its og:title / og:description, else its title and description meta), read from the page, and
 * the link itself.
 */
public class PreviewLinkFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_link, container, false);
        String url = getArguments() == null ? null : getArguments().getString("url");
        ((TextView) view.findViewById(R.id.previewUrl)).setText(url);
        if (url != null) {
            new Thread(() -> {
                String page = read(url);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getView() == null) {
                        return;
                    }
                    if (page == null) {
                        AppUtils.showToast(getString(R.string.slocal_load_failed));
                    } else {
                        ((TextView) getView().findViewById(R.id.previewTitle)).setText(find(page, "title"));
                        ((TextView) getView().findViewById(R.id.previewDescription)).setText(find(page, "description"));
                    }
                });
            }, "preview-link").start();
        }
        return view;
    }

    private static String read(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The og: meta of the name, else the plain meta, else (for the title) the title element. */
    private static String find(String page, String name) {
        for (String property : new String[] {"og:" + name, name}) {
            Matcher meta = Pattern.compile("<meta[^>]+(?:property|name)=\"" + property + "\"[^>]*content=\"([^\"]*)\"",
                    Pattern.CASE_INSENSITIVE).matcher(page);
            if (meta.find()) {
                return HtmlCompat.fromHtml(meta.group(1), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
            }
        }
        Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(page);
        return "title".equals(name) && title.find() ? HtmlCompat.fromHtml(title.group(1), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() : "";
    }
}
