package co.soldario.goose;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import co.soldario.R;
import co.soldario.application.MainApplication;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import unnamed.Analytics;
import unnamed.BaseFragment3;
import unnamed.Logger3;
import unnamed.NetworkUtils;
import unnamed.ReportListener;
import unnamed.SessionManager;
import unnamed.StaticUtils;
import unnamed.UserProfile;

/**
 * Shows a carpool report in one visible web view and renders three hidden size variants (square,
 * portrait, landscape) that are captured as images for sharing to each app.
 */
public class GooseShareFragment extends BaseFragment3 implements View.OnClickListener {
//region --Private Members--
  private View rootView;
  private ShimmerFrameLayout shimmerView;
  private RelativeLayout whatsAppStatusLayout, instaStoryLayout, facebookStoryLayout, twitterLayout, linkedInLayout, instaLayout, facebookLayout,
          whatsAppLayout, shareOtherLayout;
  private LinearLayout buttonLayout;
  private WebView webViewGoose, webViewGoosePortrait, webViewGooseLandscape, webViewGooseSquare;
  private UserProfile session;
  private GooseConfig shareConfig;
  private ReportListener listener;
  private boolean textCopied = false;
  private String campaignId;
  private static final String TAG = "FragmentGooseShare";
  /**
   * Counts the web views that have finished loading at least once; the share buttons appear only
   * when it reaches 4.
   */
  private int loadCount = 0;

//endregion

//region --Public Methods--
/**
 * Initialize views.
 */
private void initViews() {
  findViews();
  readCampaignId();
  // Config must load before setupWebViews, which builds the report URL from it.
  loadConfig();
  setClickListeners();
  // Shimmer starts hidden; it is shown once the main report loads and hidden again when the
  // capture views finish.
  hideShimmer();
  setupWebViews();
  trackReportOpen();
  logReportLoad();
}

/**
 * @param listener Listener class.
 */
void setListener(ReportListener listener) {
  this.listener = listener;
}

//endregion


//region --Android Overridden Methods--
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
  // Inflate the layout for this fragment
  rootView = inflater.inflate(R.layout.fragment_goose_report, container, false);
  Logger3.info(TAG, "Fragment Goose Share created");
  activity = getActivity();
  initViews();
  return rootView;
}
//endregion

//region --Private Methods--
/**
 * Find views
 */
private void findViews() {
  webViewGoose = (WebView) rootView.findViewById(R.id.webViewGoose);
  webViewGooseSquare = (WebView) rootView.findViewById(R.id.webViewGooseSquare);
  webViewGoosePortrait = (WebView) rootView.findViewById(R.id.webViewGoosePortrait);
  webViewGooseLandscape = (WebView) rootView.findViewById(R.id.webViewGooseLandscape);

  whatsAppStatusLayout = (RelativeLayout) rootView.findViewById(R.id.layoutWhatsAppStatus);
  instaStoryLayout = (RelativeLayout) rootView.findViewById(R.id.layoutInstaStory);
  facebookStoryLayout = (RelativeLayout) rootView.findViewById(R.id.layoutFacebookStory);
  twitterLayout = (RelativeLayout) rootView.findViewById(R.id.layoutTwitter);
  linkedInLayout = (RelativeLayout) rootView.findViewById(R.id.layoutLinkedIn);
  instaLayout = (RelativeLayout) rootView.findViewById(R.id.layoutInsta);
  facebookLayout = (RelativeLayout) rootView.findViewById(R.id.layoutFacebook);
  whatsAppLayout = (RelativeLayout) rootView.findViewById(R.id.layoutWhatsApp);
  shareOtherLayout = (RelativeLayout) rootView.findViewById(R.id.layoutShareOther);
  shimmerView = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
  buttonLayout = (LinearLayout) rootView.findViewById(R.id.buttonLayout);

}

/**
 * Read the campaign id from the fragment arguments.
 */
private void readCampaignId() {
  Bundle args = getArguments();
  if(args != null && args.containsKey("cid")) {
    campaignId = args.getString("cid");
  }
  Logger3.info(TAG, "Received campaignId:" + campaignId);
}

/**
 * Setup the webviews for displaying report.
 */
private void setupWebViews() {
  setupWebView(webViewGoose);
  setupWebView(webViewGooseSquare);
  setupWebView(webViewGoosePortrait);
  setupWebView(webViewGooseLandscape);
}

/**
 * Loads the provided URL in the WebView
 *
 * @param url The URL to be loaded
 */
private void loadUrl(WebView webView, String url) {
  webView.loadUrl(url);
}

/**
 * Build the share report URL based on Eid
 * @return the complete share report URL based on Eid.
 */
private String buildReportUrl() {
  String url = shareConfig.getReportUrl() + buildEidParam() + "&p=app"
          + buildCampaignParam();
  return url;
}

/**
 * Build the campaign parameter based on campaign id.
 * @return campaign id parameter string.
 */
private String buildCampaignParam() {
  // A campaign id from the arguments wins; otherwise the config value is used and stored back into
  // campaignId.
  if(campaignId == null || TextUtils.isEmpty(campaignId)) {
    campaignId = shareConfig.getCampaignId();
  }

  if(campaignId != null && !TextUtils.isEmpty(campaignId)) {
    return "&cid="+campaignId;
  }

  return "";
}

/**
 * Hide shimmer[loading spinner].
 */
private void hideShimmer() {
  shimmerView.setVisibility(View.GONE);

}

/**
 * Show the shimmer on webview load.
 */
private void showShimmer() {
  shimmerView.setVisibility(View.VISIBLE);
}

/**
 * Handle webView load callback
 * @param webView the webview on which page finished.
 */
private void onPageLoaded(WebView webView) {
  // Views are told apart by id, so the four web views need distinct ids in the layout.
  if(webView.getId() == webViewGoose.getId()) {
    webViewGoose.setVisibility(View.VISIBLE);
    if(listener != null) {
      listener.onReportLoaded();
    }
    showShimmer();
  }
  // Checked after every page finish, so the buttons appear whichever view finishes last.
  if(loadCount == 4){
    hideShimmer();
    showShareButtons();
  }
}

/**
 * shows the share buttons
 */
private void showShareButtons(){
  // Only Twitter, LinkedIn, WhatsApp status, Facebook feed and the generic share are shown; the
  // rest stay hidden though they keep click listeners.
  try {
    {
      twitterLayout.setVisibility(View.VISIBLE);
      linkedInLayout.setVisibility(View.VISIBLE);
      shareOtherLayout.setVisibility(View.VISIBLE);
      whatsAppStatusLayout.setVisibility(View.VISIBLE);
      instaStoryLayout.setVisibility(View.GONE);
      instaLayout.setVisibility(View.GONE);
      facebookStoryLayout.setVisibility(View.GONE);
      facebookLayout.setVisibility(View.VISIBLE);
      whatsAppLayout.setVisibility(View.GONE);
      buttonLayout.setVisibility(View.VISIBLE);
    }
  } catch (Exception ex) {
    Logger3.logException("FragmentGooseShare", ex);
  }
}

/**
 * Setup WebView client for loading web page.
 * @param webView The webview for which Webview client to be set.
 */
private void setupWebView(final WebView webView) {
  WebSettings webSettings = webView.getSettings();
  webSettings.setDomStorageEnabled(true);
  webSettings.setJavaScriptEnabled(true);
  webSettings.setAllowFileAccess(true);
  webSettings.setLoadWithOverviewMode(true);
  webSettings.setUseWideViewPort(true);

  // Offline devices use cached pages when present instead of failing the load.
  if(NetworkUtils.isNetworkAvailable(activity)) {
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
  } else {
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
  }

  webView.setVerticalScrollBarEnabled(false);
  webView.setHorizontalScrollBarEnabled(false);
  webView.setWebViewClient(new WebViewClient() {
    private boolean pageFinished = false;

    //Call back on finish loading page.
    @Override
    public void onPageFinished(WebView view, String url) {
      // Counted once per view, before onPageLoaded, so the count already includes this view when
      // checked.
      if (!pageFinished) {
        pageFinished = true;
        loadCount++;
      }
      onPageLoaded(webView);
    }

    //On error
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      Logger3.error(TAG, "Error: " + description);
    }

    //Open URL with default brwoser
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
      Analytics.getInstance().logEvent("Goose_Carpool_Report", null);
      Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));
      startActivity(i);
      // Returns true after starting a browser intent, so the web view does not load the link
      // itself.
      return true;
    }
  });
  session = SessionManager.getInstance().getCurrentUser();
  // Without a signed-in user no page loads, so loadCount never reaches 4 and the share buttons
  // stay hidden.
  if (session != null) {
    //user present, open report
    loadUrl(webView, buildReportUrl());
  }
}

/**
 * Encode Eid.
 * @return Encoded External client ID.
 */
private String buildEidParam() {
  // URL-safe Base64 with no line breaks and padding stripped. Example: "ab" encodes to "YWI=",
  // sent as "YWI".
  return "?eid=" + Base64.encodeToString(session.getExternalClientIdAlias().getBytes(), Base64.NO_WRAP | Base64.URL_SAFE).replaceAll("=", "");
}


/**
 * Set on click listener.
 */
private void setClickListeners() {
  // Share buttons stay hidden until all variant pages have loaded.
  buttonLayout.setVisibility(View.GONE);
  whatsAppStatusLayout.setOnClickListener(this);
  instaStoryLayout.setOnClickListener(this);
  facebookStoryLayout.setOnClickListener(this);
  twitterLayout.setOnClickListener(this);
  linkedInLayout.setOnClickListener(this);
  instaLayout.setOnClickListener(this);
  facebookLayout.setOnClickListener(this);
  whatsAppLayout.setOnClickListener(this);
  shareOtherLayout.setOnClickListener(this);
}

/**
 * Copies the share text to clip board.
 * @param shareText the text to be copied
 */
private void copyToClipboard(String shareText) {
  ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
  ClipData clip = ClipData.newPlainText("My Carpool Report", shareText);
  clipboard.setPrimaryClip(clip);
  textCopied = true;
}

/**
 * Load configuration.
 */
private void loadConfig() {
  shareConfig = GooseConfig.getInstance();
}

/**
 * Show a toast message on successful copy to clipboard.
 */
private void showCopiedToast() {
  // The toast shows 2 seconds after the share starts, and only if copyToClipboard set textCopied;
  // the flag is cleared so it appears once per copy.
  Handler handler = new Handler();
  handler.postDelayed(new Runnable() {
    @Override
    public void run() {
      if (GooseShareFragment.this.textCopied) {
        Toast toast = Toast.makeText(GooseShareFragment.this.activity, "We have copied awesome text for you to share. Paste in description while sharing", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        textCopied = false;
      }
    }
  }, 2000);
}

/**
 * Shared report image based on link provided.
 * @param packageName App package for which share action to be performed.
 * @param shareDescription The text to be shared.
 */
private void shareFeedImage(String packageName, String shareDescription) {
  Bitmap image = captureWebView(webViewGooseSquare);
  shareImage(packageName, image, shareDescription);
}

/**
 * Shared report image based on link provided.
 * @param packageName App package for which share action to be performed.
 * @param shareDescription The text to be shared.
 */
private void shareLandscapeImage(String packageName, String shareDescription) {
  Bitmap image = captureWebView(webViewGooseLandscape);
  shareImage(packageName, image, shareDescription);
}

/**
 * Shared report image based on link provided.
 * @param packageName App package for which share action to be performed.
 * @param shareDescription The text to be shared.
 */
private void shareStoryImage(String packageName, String shareDescription) {
  Bitmap image = captureWebView(webViewGoosePortrait);
  shareImage(packageName, image, shareDescription);
}

/**
 * Generates uri from bitmap. Stores the bitmap as image.
 * @param source bitmap to be stored as image
 * @return image uri
 */
private Uri getBitmapUri(Bitmap source) {
  File bitmapFile = saveBitmapToFile(source);
  Uri uri = null;
  if (bitmapFile != null) {
    try {
      if (bitmapFile.exists()) {
        uri = FileProvider.getUriForFile(activity, "co.soldario.provider", bitmapFile);
      }
    } catch (Exception ex) {
      Toast.makeText(activity, "Exception:" + ex.getMessage(), Toast.LENGTH_SHORT).show();
      ex.printStackTrace();
    }
  }
  return uri;
}

/**
 * Captures the web view as bitmap.
 * @param capturedWebView the web view to be converted as bitmap
 * @return web view in bitmap format
 */
private Bitmap captureWebView(WebView capturedWebView) {
  Picture picture = capturedWebView.capturePicture();
  // The bitmap takes the view's current on-screen size, so the view must be laid out with nonzero
  // width and height before capture.
  Bitmap bitmap = Bitmap.createBitmap(capturedWebView.getWidth(), capturedWebView.getHeight(), Bitmap.Config.ARGB_8888);
  Canvas canvas = new Canvas(bitmap);
  picture.draw(canvas);
  return bitmap;
}

/**
 * Share the bitmap provided.
 * @param packageName The app package for which the image to be shared.
 * @param bitmap The bitmap to be shared.
 * @param shareDescription The text to be shared.
 */
private void shareImage(String packageName, Bitmap bitmap, String shareDescription) {
  try {
    Uri bmpUri = getBitmapUri(bitmap);
    // bmpUri may be null here if saving failed; the image extras are then skipped and only text is
    // shared.
    if (bmpUri != null) {
      activity.grantUriPermission(activity.getPackageName(), bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    if (shareDescription != null && !TextUtils.isEmpty(shareDescription)) {
      shareIntent.putExtra(Intent.EXTRA_TEXT, shareDescription);
    }
    if (bmpUri != null) {
      shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
      shareIntent.setType("image/*");
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    if (packageName != null && !TextUtils.isEmpty(packageName)) {
      // Throws when the target app is missing; the catch below turns that into the "App not
      // Installed" toast.
      activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
      shareIntent.setPackage(packageName);
    }
    // Scheduled before startActivity so the delayed toast fires while the target app is in front.
    showCopiedToast();
    startActivity(shareIntent);

  } catch (Exception ex) {
    Logger3.logException(TAG, ex);
    Toast.makeText(this.activity, "App not Installed", Toast.LENGTH_SHORT).show();
  }
}

/**
 * store bitmap as file.
 * @param shareBitmap the bitmap to be stored
 * @return the image file
 */
private File saveBitmapToFile(Bitmap shareBitmap) {
  File sharedFile = null;
  try {
    File directory = new File(activity.getFilesDir(), "goose");
    long currentTime = System.currentTimeMillis();
    // A timestamp in the name gives every share a fresh file; the files stay under files/goose.
    sharedFile = new File(directory, session.getUserIdAlias() + "_" + currentTime + ".jpeg");
    if (!directory.exists()) {
      directory.mkdirs();
    }
    if (!sharedFile.exists()) {
      sharedFile.createNewFile();
    }
    // Opened in append mode, but the name is new each time, so in practice the file starts empty.
    FileOutputStream fileOut = new FileOutputStream(sharedFile, true);
    boolean written = shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
    try {
      fileOut.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (!written) {
      throw new IOException("Bitmap not written");
    }
  } catch (Exception e) {
    e.printStackTrace();
    if (sharedFile != null) {
      sharedFile.delete();
    }
    sharedFile = null;
  }

  return sharedFile;
}

//region --Analytics--
/**
 * Report open Analytic event
 */
private void trackReportOpen() {
  Analytics.getInstance().logEvent("Goose_Report_Open", null);

}

/**
 * @param startMillis start time.
 * @param endMillis end time.
 * @return time difference.
 */
private static long difference(long startMillis, long endMillis) {
  return startMillis - endMillis;
}

/**
 * Log the report load.
 */
private void logReportLoad() {
  Date requestStartDate = new Date();
  final String remoteUniqueId = StaticUtils.buildUniqueId(requestStartDate.getTime());
  final String requestUrl = shareConfig.getReportUrl();
  // Logs zero server and client times, so the reported latency is always 0ms.
  logLatency("Success", remoteUniqueId, requestUrl, 0, 0);
}

/**
 * Log the request details with execution times and network type.
 * @param requestApi request status
 * @param requestId request id
 * @param url report url
 * @param serverExecutionTime server execution time in ms
 * @param clientExecutionTime client execution time in ms
 */
private static void logLatency(String requestApi, String requestId, String url, long serverExecutionTime, long clientExecutionTime) {
  String type = NetworkUtils.getNetworkType(MainApplication.getAppContext());
  // difference subtracts the second argument from the first, so the latency is client minus server
  // time.
  Logger3.debug("BaseRequest", "Request Id : " + requestId + " : Response URL : " + url + " : " + requestApi + " : serverExecutionTime-" + serverExecutionTime + "ms : clientExecutionTime-" + clientExecutionTime + "ms : Latency-" + difference(clientExecutionTime, serverExecutionTime)
          + "ms : Network Type : " + type);

}
//endregion

//region --OnClick Handler--
/**
 * Handle click events.
 * @param view view which is clicked.
 */
@Override
public void onClick(View view) {
  String shareText;
  switch (view.getId()) {
    case R.id.layoutWhatsAppStatus:
      Analytics.getInstance().logEvent("Goose_Share_WhatsApp", null);
      shareText = shareConfig.getShareText("whatsApp");
      shareStoryImage("com.whatsapp", shareText);
      break;

    case R.id.layoutFacebookStory:
      Analytics.getInstance().logEvent("Goose_Share_Facebook", null);
      shareText = shareConfig.getShareText("facebook");
      // The text is copied as well as attached, for apps that drop EXTRA_TEXT; the toast tells the
      // user to paste it.
      copyToClipboard(shareText);
      shareStoryImage("com.facebook.katana", shareText);
      break;

    case R.id.layoutInstaStory:
      Analytics.getInstance().logEvent("Goose_Share_Instagram", null);
      shareText = shareConfig.getShareText("instagram");
      copyToClipboard(shareText);
      shareStoryImage("com.instagram.android", shareText);
      break;

    case R.id.layoutTwitter:
      Analytics.getInstance().logEvent("Goose_Share_Twitter", null);
      shareText = shareConfig.getShareText("twitter");
      shareLandscapeImage("com.twitter.android", shareText);
      break;

    case R.id.layoutLinkedIn:
      Analytics.getInstance().logEvent("Goose_Share_LinkedIn", null);
      shareText = shareConfig.getShareText("linkedIn");
      copyToClipboard(shareText);
      shareLandscapeImage("com.linkedin.android", shareText);
      break;

    case R.id.layoutInsta:
      Analytics.getInstance().logEvent("Goose_Share_Instagram", null);
      shareText = shareConfig.getShareText("instagram");
      copyToClipboard(shareText);
      shareFeedImage("com.instagram.android", shareText);
      break;

    case R.id.layoutFacebook:
      Analytics.getInstance().logEvent("Goose_Share_Facebook", null);
      shareText = shareConfig.getShareText("facebook");
      copyToClipboard(shareText);
      shareFeedImage("com.facebook.katana", shareText);
      break;

    case R.id.layoutWhatsApp:
      Analytics.getInstance().logEvent("Goose_Share_WhatsApp", null);
      shareText = shareConfig.getShareText("whatsApp");
      shareFeedImage("com.whatsapp", shareText);
      break;

    case R.id.layoutShareOther:
      Analytics.getInstance().logEvent("Goose_Share_Other", null);
      shareText = shareConfig.getShareText("others");
      copyToClipboard(shareText);
      // A null package leaves the intent open to any app that handles ACTION_SEND.
      shareFeedImage(null, shareText);
      break;

    default:
      break;
  }
}
//endregion
}
