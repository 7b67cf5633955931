/*
 * Shows a horizontally snapping, paged list of match cards and keeps a map card stack in step with
 * the card in view. fetchMatches asks the view model for a page, and the matches observer replaces
 * or appends the profiles, sorts them into cards for the adapter and puts the first card on the
 * map. Swiping to a new card logs the swipe direction and moves the map marker to that profile.
 * Connecting, either from a card or from the profile screen's result, removes the selected card
 * and opens a chat. The card stack from setCardStack must be set before any fetch or response,
 * since most paths use it without a null check.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.otheruserprofile.view.ui.OtherUserProfileActivity;
import co.soldario.sMeet.matches.viewmodel.SMeetMatchesViewModel;
import co.soldario.userchat.view.ui.ChatActivity;
import co.soldario.utils.LoadMoreRecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Instrumented
public class SMeetMatchesFragment extends BaseFragment
        implements LoadMoreRecyclerView.OnLoadMoreListener {

    /** The view model comes from the host screen's graph factory. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelProvider(this) in initViewModel falls back to this factory, so the view model
        // is built by the activity's factory but stored with this fragment.
        return requireActivity().getDefaultViewModelProviderFactory();
    }


    private FragmentNeighbourMatchesBinding binding;
    private SMeetMatchesViewModel matchesViewModel;
    private CardStackCallbacks cardStack;
    private LoadMoreRecyclerView recyclerView;
    private MatchCardAdapter cardAdapter;
    /**
     * Raw profiles in server order, from which matchCards is rebuilt by sorting after each
     * response.
     */
    private final List<SMeetMatchesResult> matchProfiles = new ArrayList<>();
    private List<MatchCard> matchCards = new ArrayList<>();
    /**
     * Index of the card last acted on, or -1 before any; the connect and status handlers remove
     * this index from both lists.
     */
    private int selectedIndex = -1;
    private boolean isLoadingMore;
    /**
     * Item offset of the last requested page; with pageSize 20 it goes 0, 20, 40 as load-more
     * fires.
     */
    private int offset = 0;
    private int pageSize = 0;
    /**
     * Total reported by the server, lowered by one for each card removed locally.
     */
    private double totalCount = 0;
    /**
     * Snap position of the card in view; lastPosition is the one before it, used to tell swipe
     * direction and to skip repeated snaps.
     */
    private int currentPosition;
    private int lastPosition;
    private String lastFilter;
    private ShimmerFrameLayout shimmerLayout;
    private String userId;
    private String searchQuery;

    /**
     * Order matters: initPaging must run before setupRecyclerView so setLimit gets the configured
     * page size instead of 0, and observeViewModel needs both the view model and the adapter to
     * exist.
     */
    private void initViews() {
        initShimmer();
        resetCardStack();
        initPaging();
        setupRecyclerView();
        initViewModel();
        setupSwipeCallback();
        setupAdapter();
        observeViewModel();
    }

    private void resetCardStack() {
        // The card stack may not be attached yet on the first view creation, so this is a no-op
        // until setCardStack is called.
        if (cardStack != null) {
            cardStack.clearCards();
            cardStack.resetPosition();
            cardStack.clearMarkers();
        }
    }

    private void setupAdapter() {
        cardAdapter = new MatchCardAdapter(getContext(), cardActionListener);
        recyclerView.setAdapter(cardAdapter);
    }

    private final CardActionListener cardActionListener = new CardActionListener() {
        @Override
        public void onConnectClicked2(MatchCard bh) {
            // selectedIndex is used to index both matchProfiles and matchCards, which MatchSorter
            // keeps in the same order. A card that is no longer loaded (-1, or cleared profiles
            // while a tab change loads the next page) is not connected.
            selectedIndex = matchCards.indexOf(bh);
            if (selectedIndex < 0 || selectedIndex >= matchProfiles.size()) return;
            binding.setLoading(true);
            startShimmer();
            SMeetMatchesResult sm = matchProfiles.get(selectedIndex);
            if (!bh.isConnected()) {
                matchesViewModel.updateMatchStatus(userId, "CONNECT", sm, searchQuery != null ? searchQuery : cardStack.getFilter());
            } else {
                binding.setLoading(false);
                stopShimmer();
            }
        }

        @Override
        public void onProfileClicked2(MatchCard bh) {
            Analytics.getInstance().logEvent("Tap_Profile", null);
            // Stored so that a connect result returned from the profile screen through
            // onActivityResult removes this card.
            selectedIndex = matchCards.indexOf(bh);
            String otherUserId = bh.getUserId();
            if (!TextUtils.isEmpty(otherUserId) && !matchProfiles.isEmpty()) {
                // A missing user id, an empty profile list or a null lookup result opens nothing.
                MatchDetailsModel user = matchesViewModel.findMatchDetails(otherUserId, matchProfiles);
                if (user != null) openProfile(user);
            }
        }
    };

    private void setupSwipeCallback() {
        // Snapping happens on fling only, and the override uses the computed target to run side
        // effects when the card really changes.
        new androidx.recyclerview.widget.PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int index, int card) {
                currentPosition = super.findTargetSnapPosition(layoutManager, index, card);
                // An out-of-range target, an empty list or a snap back to the same card returns
                // the position without logging or moving the map.
                if (cardAdapter == null || matchCards == null || matchCards.isEmpty() ||
                        currentPosition >= matchCards.size() || currentPosition < 0 || currentPosition == lastPosition)
                    return currentPosition;
                sendSwipeAnalytics();
                if (cardStack != null) {
                    cardStack.resetStack();
                    if (!matchProfiles.isEmpty() && currentPosition < matchProfiles.size())
                        showCardOnMap(matchProfiles.get(currentPosition));
                }
                lastPosition = currentPosition;
                return currentPosition;
            }
        }.attachToRecyclerView(recyclerView);
    }

    private void setupRecyclerView() {
        lastPosition = 0;
        recyclerView = binding.matchesList;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setVisibleThreshold(5);
        recyclerView.setLimit(pageSize);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        // attachToRecyclerView throws if a fling listener is already set, so any existing one is
        // cleared before setupSwipeCallback attaches the snap helper.
        recyclerView.setOnFlingListener(null);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void initPaging() {
        isLoadingMore = false;
        offset = 0;
        // Falls back to 20 items per page when the config has no value.
        pageSize = AppConfigStore.getInstance().getInt("sMeetConfig.pageSize", 20);
    }

    private void initViewModel() {
        matchesViewModel = new ViewModelProvider(this).get(SMeetMatchesViewModel.class);
    }

    private void initShimmer() {
        shimmerLayout = binding.headerBinding.shimmerLayout;
    }

    private void openChat(String userId, String name, String chatImage) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("toUserId", userId);
        intent.putExtra("imageUrl", chatImage);
        intent.putExtra("name", name);
        intent.putExtra("origin", "Smeet");
        // The flag lets the chat start from the stored activity reference as well as from a
        // non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
        }
    };

    private void observeViewModel() {
        matchesViewModel.getMatches().observe(getViewLifecycleOwner(),
                new Observer<SMeetMatchesResponse>() {
                    @Override
                    public void onChanged(SMeetMatchesResponse res) {
                        binding.setLoading(false);
                        cardStack.setLoading(false);
                        stopShimmer();
                        if (res != null) {
                            // isLoadingMore is set by onLoadMore and reset only by initPaging,
                            // reloadMatches and clearMatches, so until then each response is
                            // appended rather than replacing the list.
                            if (!isLoadingMore) matchProfiles.clear();
                            matchProfiles.addAll(res.getMatches());
                            MatchSorter sorter = new MatchSorter();
                            // Only on the first card is the map refreshed here; later cards are
                            // put on the map by the snap helper as they come into view.
                            if (currentPosition == 0) {
                                if (!TextUtils.isEmpty(lastFilter) && cardStack != null)
                                    cardStack.resetStack();
                                if (!matchProfiles.isEmpty())
                                    showCardOnMap(matchProfiles.get(0));
                            }
                            matchCards = sorter.sort(matchProfiles);
                            totalCount = res.getTotalCount();
                            cardAdapter.updateCount(matchProfiles.size());
                            cardAdapter.submitList(matchCards);
                            cardStack.setEmptyState(false);
                            // A fresh, non-appended list is scrolled back to the first card after
                            // layout, by posting to the view.
                            if (!isLoadingMore && recyclerView.getLayoutManager() != null) {
                                recyclerView.post(this::scrollToTop);
                            }
                        } else {
                            // A null response shows the empty state only for the first page; a
                            // failed later page keeps the cards already shown.
                            cardStack.setEmptyState(offset <= 0);
                        }
                    }

                    private void scrollToTop() {
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                }
        );
        matchesViewModel.getMatchDetails().observe(getViewLifecycleOwner(), new Observer<MatchStatusResponse>() {
            @Override
            public void onChanged(MatchStatusResponse res) {
                binding.setLoading(false);
                stopShimmer();
                // Any status other than CONNECT drops the selected card from both lists without
                // opening a chat.
                if (res != null && selectedIndex != -1) {
                    if (Objects.equals(res.getStatus(), "CONNECT")) {
                        handleConnect();
                    } else {
                        matchProfiles.remove(selectedIndex);
                        matchCards.remove(selectedIndex);
                        totalCount = totalCount - 1.0;
                        cardAdapter.updateCount(matchProfiles.size());
                        cardAdapter.submitList(matchCards);
                    }
                } else {
                    StaticUtils.showShortToast("Technical Error. Please try again later");
                }
            }

        });
    }

    /**
     * Example: with three cards and selectedIndex 2, removing it leaves two cards, so
     * selectedIndex becomes equal to the size, drops to 1 and the list scrolls to that last card.
     */
    private void removeCurrentCard() {
        matchProfiles.remove(selectedIndex);
        // When the last profile is removed, matchCards is left as it is and only the empty state
        // is shown.
        if (!matchProfiles.isEmpty()) {
            matchCards.remove(selectedIndex);
            totalCount--;
            boolean scrollToTail = false;
            if (selectedIndex > 0 && selectedIndex == matchCards.size()) {
                scrollToTail = true;
                selectedIndex--;
            }
            MatchCard bh = matchCards.get(selectedIndex);
            matchCards.set(selectedIndex, bh);
            cardAdapter.updateCount(matchProfiles.size());
            cardAdapter.submitList(matchCards);
            selectedIndex = matchCards.indexOf(bh);
            if (scrollToTail) recyclerView.scrollToPosition(matchCards.size() - 1);
        } else {
            cardStack.setEmptyState(true);
        }
    }

    private void sendSwipeAnalytics() {
        Map<String, String> props = new HashMap<>();
        // Card numbers are 1-based: moving from position 2 to 3 logs card 4 as a right swipe, and
        // a move to a lower index logs a left swipe.
        props.put("MatchCardNumber", String.valueOf(currentPosition + 1));
        if (currentPosition > lastPosition) {
            Analytics.getInstance().logEvent("SNeighbour_Card_Right_Swipe", props);
        } else {
            Analytics.getInstance().logEvent("SNeighbour_Card_Left_Swipe", props);
        }
    }

    private void openProfile(MatchDetailsModel userDoc) {
        Intent intent = new Intent(activity, OtherUserProfileActivity.class);
        intent.putExtra("otherProfileUserData", GsonInstrumentation.toJson(new Gson(), userDoc));
        intent.putExtra("otherUserId", userDoc.getUserId());
        // The result is checked in onActivityResult against result code 650 and the
        // smeetActionResult extra.
        startActivityForResult(intent, 650);
        Analytics.getInstance().track("sNeighbour_Profile_Tap", null);
    }

    private void startShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.startShimmer();
        }
    }

    private void stopShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
    }

    private void chatWithCurrentCard() {
        // The card is read before removeCurrentCard so its id, name and image are still at hand
        // for the chat after it leaves the list.
        MatchCard bh = matchCards.get(selectedIndex);
        bh.setChatStarted(true);
        bh.setRead(true);
        removeCurrentCard();
        final String chatImage = bh.getImage().getUrl();
        openChat(bh.getUserId(), bh.getName(), chatImage);
        Analytics.getInstance().logEvent("Tap_Chat_Button", null);
    }

    private void handleConnect() {
        chatWithCurrentCard();
    }

    private void showCardOnMap(SMeetMatchesResult model) {
        if (model != null) {
            Location location = new Location("");
            // The location list holds longitude first, then latitude
            double longitude = (Double) model.getLocation().get(0);
            location.setLatitude((Double) model.getLocation().get(1));
            location.setLongitude(longitude);
            ProfileImageLoader.loadPictureWithFallback(model.getImageUrl(), model.getFirstName(), model.getLastName(), new PicassoLoader.BitmapCallback() {
                @Override
                public void onBitmapLoaded2(Bitmap bitmap) {
                    // The image loads asynchronously, so the card stack is checked again when the
                    // bitmap arrives.
                    if (cardStack != null) {
                        cardStack.clearMarkers();
                        cardStack.clearCards();
                        // Example: a 120 by 120 marker with a 4 pixel border comes back from
                        // addShadowBorder as 128 by 128.
                        Bitmap mutableBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, false);
                        bitmap = addShadowBorder(mutableBitmap, 4, NetworkUtils.getColor(R.color.light_font_color_new));
                        cardStack.addMarker(new LatLng(location.getLatitude(), location.getLongitude()), bitmap, 0.0, 0, 0, false);
                        cardStack.moveCameraTo(location);
                    }
                }

                @Override
                public void onBitmapFailed2(Bitmap bit) {

                }
            });
        }
    }

    /**
     * Resets paging and positions so the next response replaces the list and shows its first card
     * on the map.
     */
    public void reloadMatches() {
        currentPosition = 0;
        lastPosition = 0;
        offset = 0;
        isLoadingMore = false;
        lastFilter = null;
        resetCardStack();
        fetchMatches (offset, pageSize);
    }

    public void setCardStack(CardStackCallbacks cardStack) {
        this.cardStack = cardStack;
    }

    /**
     * The query is sent in place of the card stack's filter on every fetch and connect until
     * clearMatches sets it back to null.
     */
    public void applyFilter(String query) {
        searchQuery = query;
        reloadMatches();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 650 whose extra parses to a response leads to handleConnect, which
        // acts on selectedIndex as set by the profile tap.
        if (resultCode == 650) {
            if (data != null) {
                String actionResultJson = data.getStringExtra("smeetActionResult");
                if (actionResultJson != null) {
                    MatchStatusResponse result = (MatchStatusResponse) GsonInstrumentation.fromJson(
                            new Gson(),
                            actionResultJson,
                            new TypeToken<MatchStatusResponse>() {
                            }.getType()
                    );
                    if (result != null) {
                        handleConnect();
                    } else {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for building intents, the layout manager and the card adapter's sibling views.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews, because each setup step reads views from it.
        binding = FragmentNeighbourMatchesBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onLoadMore(LoadMoreRecyclerView r, int total) {
        isLoadingMore = true;
        // Example: with pageSize 20, the first load-more requests offset 20 and the second offset
        // 40.
        offset += pageSize;
        fetchMatches(offset, pageSize);
    }

    public void fetchMatches(int offset, int pageSize) {
        // Before onCreateView has run, a fetch does nothing.
        if (binding == null || matchesViewModel == null) return;
        cardStack.setEmptyState(false);
        cardStack.setLoading(true);
        // The full-screen loading state is only for a first page; later pages show loading on the
        // card stack alone.
        if (offset == 0) binding.setLoading(true);
        UserProfile currentUser = UserInformationHelper.getInstance().getCurrentUser();
        if (currentUser != null && currentUser.isProfileComplete()) {
            // The alias saved here is also the user id sent with connect requests; with no current
            // user or an incomplete profile no request is made.
            userId = currentUser.getUserIdAlias();
            // An applied filter is the requested activity until a tab change clears it.
            matchesViewModel.loadMatches(userId, offset, pageSize, searchQuery != null ? searchQuery : cardStack.getFilter());
        }
    }

    /**
     * This clears the profiles and the applied filter but leaves matchCards and the adapter as they
     * are, until the next response replaces them.
     */
    public void clearMatches() {
        searchQuery = null;
        offset = 0;
        lastPosition = 0;
        currentPosition = 0;
        isLoadingMore = false;
        matchProfiles.clear();
        recyclerView.reset();
    }

    public Bitmap addShadowBorder(Bitmap bitmap, int shadowWidthPx, int shadowColor) {
        // Create a larger canvas for the final image + shadow
        int newWidth = bitmap.getWidth() + (shadowWidthPx * 2);
        int newHeight = bitmap.getHeight() + (shadowWidthPx * 2);

        // Example: a 120 by 120 bitmap with shadowWidthPx 4 gives a 128 by 128 canvas, a circle of
        // radius 60 centred at 64, 64, and the bitmap drawn at 4, 4.
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // 1. Draw the Shadow
        // Set a shadow layer on the paint
        paint.setShadowLayer(shadowWidthPx, 5, 5, shadowColor);

        // We draw a solid circle shape to cast the shadow exactly around the circumference
        paint.setXfermode(null);
        canvas.drawCircle(bitmap.getWidth() / 2f + shadowWidthPx,
                bitmap.getHeight() / 2f + shadowWidthPx,
                bitmap.getWidth() / 2f,
                paint);

        // 2. Draw the original Bitmap on top
        // We offset the bitmap by the shadow width so it's centered
        canvas.drawBitmap(bitmap, shadowWidthPx, shadowWidthPx, null);

        return output;
    }

}
