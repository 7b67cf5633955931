package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;
import co.soldario.smart.mystorelist.view.MyStoreListingsActivity;
import co.soldario.covid19.view.ui.assessment.CovidAssessmentActivity;
import co.soldario.covid19.view.ui.commutetips.CovidCommuteTipsActivity;
import co.soldario.covid19.view.ui.covidresult.CovidResultActivity;
import co.soldario.covid19.view.ui.introduction.CovidIntroductionActivity;
import co.soldario.home.HomeActivity;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.smart.categoryselection.view.ui.SmartCategorySelectionActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import java.io.File;
import co.soldario.smart.categoryform.view.CategoryFormActivity;
import co.soldario.smart.postvehicle.view.ui.PostVehicleActivity;
import co.soldario.smart.searchstore.view.ui.SearchStoreActivity;
import co.soldario.smart.storedetails.view.ui.StoreDetailsActivity;
import co.soldario.userchat.view.ui.ChatActivity;
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.viewmodel.BuyStoreListingViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The sMart and Covid jobs through their screens, and the rules they rest on: the Covid
 * assessment fails on any risk answer and a declaration needs its box ticked; the buy list pages
 * from the listings it holds; a listing needs its photo.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCovidRulesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void covidAssessmentFailsOnAnyRiskAnswer() {
        CovidAssessmentResult result = CovidAssessmentResult.getInstance();
        result.setAnswers(new boolean[] {false, false, false, false});
        assertTrue(result.isPassed());
        result.setAnswers(new boolean[] {false, true, false, true});
        assertFalse(result.isPassed());
        assertEquals(2, result.riskCount());
    }

    @Test
    public void declarationActsOnlyOnceConfirmed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> actions = new ArrayList<>();
        DeclarationFragment fragment = new DeclarationFragment();
        fragment.setDeclarationData(new DeclarationDataFactory().create(activity, "introduction", true));
        fragment.setActionListener(actions::add);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Button action = fragment.requireView().findViewById(R.id.declaration_action);
        assertFalse(action.isEnabled());
        ((CheckBox) fragment.requireView().findViewById(R.id.declaration_confirm)).setChecked(true);
        assertTrue(action.isEnabled());
        action.performClick();
        assertEquals(Collections.singletonList("introduction"), actions);
    }

    @Test
    public void buyListPagesFromTheListingsItHolds() throws Exception {
        List<Integer> offsets = Collections.synchronizedList(new ArrayList<>());
        BuyStoreRepository repository = (endpoint, offset, params, continuation) -> {
            offsets.add(offset);
            List<VehicleDetailsModel> items = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                items.add(new VehicleDetailsModel());
            }
            Flow<DataResult<ListingsResponse>> flow = FlowKt.flowOf(new DataResult.Loading<>(true),
                    new DataResult.Success<>(new ListingsResponse(new ListingsResponse.Page(20, items), null), null));
            return flow;
        };
        BuyStoreListingViewModel viewModel = new BuyStoreListingViewModel(
                RuntimeEnvironment.getApplication(), repository);
        viewModel.getBuyStoreListings("", false, Collections.emptyMap());
        awaitValue(viewModel);
        assertEquals(Collections.singletonList(0), offsets);

        viewModel.getListings().add(new VehicleDetailsModel());
        viewModel.getBuyStoreListings("search", true, Collections.emptyMap());
        for (int i = 0; i < 500 && offsets.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList(0, 1), offsets);
    }

    /** Scrolled to its end, the buy list asks for the next page while listings remain, and not after the last. */
    @Test
    public void buyListLoadsFurtherPagesOnlyWhileListingsRemain() throws Exception {
        List<Integer> offsets = Collections.synchronizedList(new ArrayList<>());
        BuyStoreRepository repository = (endpoint, offset, params, continuation) -> {
            offsets.add(offset);
            List<VehicleDetailsModel> items = new ArrayList<>();
            for (int i = offset; i < Math.min(offset + 20, 30); i++) {
                items.add(new VehicleDetailsModel());
            }
            return FlowKt.flowOf(new DataResult.Success<>(new ListingsResponse(new ListingsResponse.Page(30, items), null), null));
        };
        BuyStoreListingViewModel viewModel = new BuyStoreListingViewModel(
                RuntimeEnvironment.getApplication(), repository);
        DataResult<ListingsResponse> last = null;
        for (int page = 0; page < 3; page++) {
            viewModel.getBuyStoreListings("", false, Collections.emptyMap()); // as the end of the list asks
            for (int i = 0; i < 50 && viewModel.getListingsLiveData().getValue() == last; i++) {
                Thread.sleep(10);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            if (viewModel.getListingsLiveData().getValue() != last) { // held as the list holds them
                last = viewModel.getListingsLiveData().getValue();
                viewModel.getListings().addAll(last.getData().getPage().getItems());
            }
        }
        assertEquals(Arrays.asList(0, 20), offsets);
    }

    private static void awaitValue(BuyStoreListingViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            DataResult<ListingsResponse> value = viewModel.getListingsLiveData().getValue();
            if (value instanceof DataResult.Success) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no listings result");
    }

    /**
     * As two users would: the seller posts a listing from the sMart tab (Sell, Vehicles,
     * Car) with a title, price, description and photo (the photo is required first); the buyer
     * finds it on the Vehicles tab and by search, its card showing its price and photo once, opens its
     * details (price, description, photo, seller) and chats with the seller; the seller edits its
     * price in my listings and removes it with the reason picked.
     */
    @Test
    public void listingIsPostedFoundChattedEditedAndRemoved() throws Exception {
        String[] seller = TestBackend.signIn("9000000001");
        String[] buyer = TestBackend.signIn("9000000002");
        TestBackend.call("POST", "user/update", seller[0], "{\"firstName\":\"Sita\",\"lastName\":\"Rao\"}");
        SessionManager.getInstance().setGlobalConfig(
                TestBackend.call("GET", "config/global", null, null).getAsJsonObject("result").toString());
        TestBackend.useSession(seller, "Sita");
        HomeActivity home = openSmartTab();
        home.findViewById(R.id.postActionButton).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        SmartCategorySelectionActivity chooser = Robolectric.buildActivity(SmartCategorySelectionActivity.class,
                TestBackend.nextStarted(home)).setup().get();
        row(await(() -> chooser.findViewById(R.id.recyclerView)), 0).performClick(); // Vehicles
        idle();
        row(await(() -> chooser.findViewById(R.id.recyclerView)), 0).performClick(); // Car
        CategoryFormActivity form = Robolectric.buildActivity(CategoryFormActivity.class,
                await(() -> TestBackend.nextStarted(chooser))).setup().get();
        idle();
        LinearLayout fields = form.findViewById(R.id.form_container);
        ((EditText) fields.getChildAt(1)).setText("Red hatchback");
        ((EditText) fields.getChildAt(3)).setText("250000");
        ((EditText) fields.getChildAt(5)).setText("One owner, serviced");
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Please add a photo", ShadowToast.getTextOfLatestToast());
        File photo = File.createTempFile("photo", ".png");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.add_photo_button).performClick();
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("outputUri", Uri.fromFile(photo).toString()));
        for (int i = 0; i < 300 && "Please add a photo".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
            Thread.sleep(10);
            ShadowToast.reset();
            form.findViewById(R.id.submit_button).performClick(); // once the photo is uploaded
        }
        await(() -> form.isFinishing() ? form : null);
        JsonObject posted = myListing(seller);
        assertEquals("vehicles", posted.getAsJsonObject("category").get("id").getAsString());
        assertEquals(250000, posted.get("price").getAsInt());
        assertTrue(posted.getAsJsonArray("images").get(0).getAsJsonObject().get("label").getAsString().contains("/images/"));

        TestBackend.useSession(buyer, "Ravi");
        HomeActivity buyerHome = openSmartTab();
        RecyclerView vehicles = await(() -> listed(buyerHome.findViewById(R.id.recyclerViewBuy)));
        assertEquals(3, vehicles.getAdapter().getItemCount());
        assertEquals(1, photosShown(row(vehicles, 2)));
        // No blank row above the list's own For sell / For buy tabs.
        assertEquals(0, buyerHome.findViewById(R.id.tabBuySellFilter).getHeight());
        buyerHome.findViewById(R.id.btnSearch).performClick();
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class,
                Shadows.shadowOf(buyerHome).getNextStartedActivity()).setup().get();
        EditText input = search.findViewById(R.id.notesInput);
        input.setText("hatchback");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.view.View card = row(await(() -> listed(search.findViewById(R.id.recyclerViewBuy))), 2); // banner, tabs, listing
        // Another's card shows the listing with its chat button, and no owner's actions.
        assertEquals("Red hatchback", ((android.widget.TextView) card.findViewById(R.id.titleText)).getText().toString());
        assertEquals("₹250000", ((android.widget.TextView) card.findViewById(R.id.subtitleText)).getText().toString());
        assertPictureShown(card.findViewById(R.id.content).findViewById(R.id.vehicleImage));
        assertEquals(1, photosShown(card)); // the photo once, beside the seller's picture
        // The seller's initials fade in over the placeholder (a failed load shows the placeholder alone).
        await(() -> ((android.widget.ImageView) card.findViewById(R.id.profileImage)).getDrawable()
                instanceof android.graphics.drawable.TransitionDrawable ? card : null);
        assertEquals(android.view.View.GONE, card.findViewById(R.id.editDetailsButton).getVisibility());
        card.findViewById(R.id.chatButton).performClick();
        assertEquals("Sita", Shadows.shadowOf(search).getNextStartedActivity().getStringExtra("firstName"));
        card.performClick();
        Intent details = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals("Red hatchback", ((VehicleDetailsModel) details.getSerializableExtra("storeDetails")).getTitle());
        StoreDetailsActivity detailScreen = Robolectric.buildActivity(StoreDetailsActivity.class, details).setup().get();
        LinearLayout overview = await(() -> ((LinearLayout) detailScreen.findViewById(R.id.overviewLayout)).getChildCount() > 0
                ? detailScreen.findViewById(R.id.overviewLayout) : null);
        assertEquals("Price: 250000", ((android.widget.TextView) overview.getChildAt(0)).getText().toString());
        assertEquals("One owner, serviced", ((android.widget.TextView) detailScreen.findViewById(R.id.descriptionText)).getText().toString());
        assertEquals("Sita Rao", ((android.widget.TextView) detailScreen.findViewById(R.id.sellerName)).getText().toString());
        assertPictureShown(detailScreen.findViewById(R.id.vehicleImage));
        assertPictureShown(row(detailScreen.findViewById(R.id.mediaList), 0));
        detailScreen.findViewById(R.id.chatButton).performClick();
        Intent chat = Shadows.shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(seller[1], chat.getStringExtra("toUserId"));
        assertEquals("Rao", chat.getStringExtra("lastName")); // the seller's name, as the backend serves the listing's owner

        TestBackend.useSession(seller, "Sita");
        HomeActivity sellerHome = openSmartTab();
        sellerHome.findViewById(R.id.thirdButton).performClick();
        MyStoreListingsActivity mine = Robolectric.buildActivity(MyStoreListingsActivity.class,
                Shadows.shadowOf(sellerHome).getNextStartedActivity()).setup().get();
        RecyclerView list = await(() -> listed(mine.findViewById(R.id.listRecycler)));
        // One's own card offers edit and remove instead of the chat, with its price and photo.
        assertEquals("₹250000", ((android.widget.TextView) row(list, 0).findViewById(R.id.subtitleText)).getText().toString());
        assertPictureShown(row(list, 0).findViewById(R.id.vehicleImageLayout).findViewById(R.id.vehicleImage));
        assertEquals(1, photosShown(row(list, 0)));
        assertEquals(android.view.View.GONE, row(list, 0).findViewById(R.id.chatButton).getVisibility());
        assertEquals(android.view.View.VISIBLE, row(list, 0).findViewById(R.id.removeListingButton).getVisibility());
        row(list, 0).findViewById(R.id.editDetailsButton).performClick();
        CategoryFormActivity edit = Robolectric.buildActivity(CategoryFormActivity.class,
                await(() -> TestBackend.nextStarted(mine))).setup().get();
        idle();
        ((EditText) ((LinearLayout) edit.findViewById(R.id.form_container)).getChildAt(3)).setText("240000");
        edit.findViewById(R.id.submit_button).performClick();
        await(() -> edit.isFinishing() ? edit : null);
        assertEquals(240000, myListing(seller).get("price").getAsInt());
        row(list, 0).findViewById(R.id.removeListingButton).performClick();
        idle();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> list.getAdapter().getItemCount() == 0 ? list : null);
        assertEquals(0, TestBackend.call("GET", "smart/mylistings", seller[0], null)
                .getAsJsonObject("page").get("total").getAsInt());
        assertFalse(TestBackend.call("GET", "smart/listings?offset=0", buyer[0], null).toString().contains("hatchback"));
    }

    private static JsonObject myListing(String[] user) throws Exception {
        return TestBackend.call("GET", "smart/mylistings", user[0], null)
                .getAsJsonObject("page").getAsJsonArray("listings").get(0).getAsJsonObject();
    }

    /** The removal reasons open while the screen is turned come back with it, and a pick there closes them. */
    @Test
    public void removalReasonsOpenWhileTheScreenIsTurnedComeBack() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        new DeleteConfirmationDialog(reason -> kotlin.Unit.INSTANCE).show(screen.get().getSupportFragmentManager(), "reasons");
        idle();
        screen.recreate();
        idle();
        android.app.AlertDialog reasons = (android.app.AlertDialog) ((DeleteConfirmationDialog) screen.get()
                .getSupportFragmentManager().findFragmentByTag("reasons")).requireDialog();
        assertTrue(reasons.isShowing());
        assertEquals(4, reasons.getListView().getCount());
        Shadows.shadowOf(reasons).clickOnItem(0);
        idle();
        assertFalse(reasons.isShowing());
    }

    /** With a single store tab in the config, the sMart tab opens on it. */
    @Test
    public void smartTabOpensWithOneStoreTab() throws Exception {
        JsonObject config = TestBackend.call("GET", "config/global", null, null).getAsJsonObject("result");
        config.getAsJsonObject("smartConfig").getAsJsonArray("tabs").remove(1);
        SessionManager.getInstance().setGlobalConfig(config.toString());
        HomeActivity home = openSmartTab();
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tabsVehicleLayout)).getTabCount());
    }

    /** The post-vehicle link opens the older post-vehicle form (its actions are a TODO in this version). */
    @Test
    public void postVehicleLinkOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("displayScreen", "SMART_POST_VEHICLE")).setup().get();
        Intent next = TestBackend.nextStarted(home);
        assertEquals(PostVehicleActivity.class.getName(), next.getComponent().getClassName());
        PostVehicleActivity form = Robolectric.buildActivity(PostVehicleActivity.class, next).setup().get();
        assertFalse(form.isFinishing());
        assertEquals(R.id.btnCar, ((com.google.android.material.button.MaterialButtonToggleGroup)
                form.findViewById(R.id.boxVehicleType)).getCheckedButtonId());
    }

    /** The image view shows a picture once the backend's photo has loaded. */
    private static void assertPictureShown(android.view.View image) throws Exception {
        await(() -> ((android.widget.ImageView) image).getDrawable());
    }

    /** How many pictures a card shows, its seller's picture left out. */
    private static int photosShown(android.view.View view) {
        if (view.getVisibility() != android.view.View.VISIBLE || view.getId() == R.id.profileImage) {
            return 0;
        }
        int shown = view instanceof android.widget.ImageView ? 1 : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            shown += photosShown(((android.view.ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    /** The home screen with its sMart tab chosen from the bottom menu. */
    private static HomeActivity openSmartTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(2); // sMart
        return await(() -> home.findViewById(R.id.postActionButton) != null ? home : null);
    }

    /** The list once it holds more than the banner and tabs rows. */
    private static RecyclerView listed(RecyclerView list) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && !(list.getId() == R.id.recyclerViewBuy && list.getAdapter().getItemCount() <= 2) ? list : null;
    }

    /** The row at the position, laid out in the list (or bound alone when it lies below the fold). */
    private static android.view.View row(RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            RecyclerView.Adapter adapter = list.getAdapter();
            row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
        }
        return row.itemView;
    }

    private static <T> T await(java.util.concurrent.Callable<T> value) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            T found = value.call();
            if (found != null) {
                return found;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Introduction, then the questions; a risk answer gives the fail result, a pass goes home. */
    @Test
    public void covidFlowGivesTheResultOfTheAnswers() {
        CovidIntroductionActivity intro = Robolectric.buildActivity(CovidIntroductionActivity.class).setup().get();
        ((CheckBox) intro.findViewById(R.id.declaration_confirm)).setChecked(true);
        intro.findViewById(R.id.declaration_action).performClick();
        Intent next = Shadows.shadowOf(intro).getNextStartedActivity();
        assertEquals(CovidAssessmentActivity.class.getName(), next.getComponent().getClassName());

        Intent result = answer(next, 1);
        assertFalse(result.getBooleanExtra("COVID_RESULT_DATA", true));
        CovidResultActivity failed = Robolectric.buildActivity(CovidResultActivity.class, result).setup().get();
        assertEquals(android.view.View.VISIBLE, failed.findViewById(R.id.ic_close).getVisibility());
        ((CheckBox) failed.findViewById(R.id.declaration_confirm)).setChecked(true);
        failed.findViewById(R.id.declaration_action).performClick();
        assertTrue(Shadows.shadowOf(failed).getNextStartedActivity().getDataString().startsWith("mailto:"));

        result = answer(next, -1);
        assertTrue(result.getBooleanExtra("COVID_RESULT_DATA", false));
        CovidResultActivity passed = Robolectric.buildActivity(CovidResultActivity.class, result).setup().get();
        ((CheckBox) passed.findViewById(R.id.declaration_confirm)).setChecked(true);
        passed.findViewById(R.id.declaration_action).performClick();
        assertEquals(HomeActivity.class.getName(),
                Shadows.shadowOf(passed).getNextStartedActivity().getComponent().getClassName());
    }

    /** A quick second tap after the last answer, before the screen closes, opens no second result. */
    @Test
    public void covidTapAfterTheLastAnswerIsIgnored() {
        CovidAssessmentActivity assessment = Robolectric.buildActivity(CovidAssessmentActivity.class).setup().get();
        int questions = assessment.getResources().getStringArray(R.array.covid_questions).length;
        for (int i = 0; i <= questions; i++) {
            assessment.findViewById(R.id.answer_no).performClick();
        }
        assertEquals(CovidResultActivity.class.getName(),
                Shadows.shadowOf(assessment).getNextStartedActivity().getComponent().getClassName());
        assertNull(Shadows.shadowOf(assessment).getNextStartedActivity());
    }

    /** The commute tips are listed; back closes only when pressed twice. */
    @Test
    public void commuteTipsShowAndCloseOnSecondBack() {
        CovidCommuteTipsActivity tips = Robolectric.buildActivity(CovidCommuteTipsActivity.class).setup().get();
        android.widget.ListView list = tips.findViewById(R.id.covid_commute_tips);
        assertEquals(tips.getResources().getStringArray(R.array.covid_commute_tips).length, list.getAdapter().getCount());
        tips.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(tips.isFinishing());
        tips.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(tips.isFinishing());
    }

    /** Answers the assessment "yes" only at the given question; the result screen's intent. */
    private static Intent answer(Intent start, int yesAt) {
        CovidAssessmentActivity assessment = Robolectric.buildActivity(CovidAssessmentActivity.class, start).setup().get();
        int questions = assessment.getResources().getStringArray(R.array.covid_questions).length;
        for (int i = 0; i < questions; i++) {
            assessment.findViewById(i == yesAt ? R.id.answer_yes : R.id.answer_no).performClick();
        }
        return Shadows.shadowOf(assessment).getNextStartedActivity();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
