package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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

import com.google.gson.Gson;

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
import java.util.Map;

import co.soldario.R;
import co.soldario.backend.BackendServer;
import co.soldario.smart.categoryform.view.CategoryFormActivity;
import co.soldario.smart.categoryform.view.CategoryListTypeToken;
import co.soldario.smart.categoryselection.view.ui.fragments.categories.model.CategoryFragmentDataModel;
import co.soldario.smart.postvehicle.data.local.SmartCategoryItemDetails;
import co.soldario.smart.postvehicle.data.local.SmartSubCategoryItemDetails;
import co.soldario.smart.searchstore.view.ui.SearchStoreActivity;
import co.soldario.smart.storedetails.view.ui.StoreDetailsActivity;
import co.soldario.userchat.view.ui.ChatActivity;
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.viewmodel.BuyStoreListingViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Rules the sMart and Covid screens rest on: the Covid assessment fails on any risk answer and a
 * declaration needs its box ticked; the buy list pages from the listings it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCovidRulesTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("soldario.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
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
        for (int i = 0; i < 100 && offsets.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList(0, 1), offsets);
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
     * H03/H06/H05: a seller posts a listing through the form (an empty required field is refused
     * first); another user finds it by search, opens its details and starts a chat with the seller.
     */
    @Test
    public void postedListingIsFoundBySearchAndOpensChatWithSeller() throws Exception {
        {
            String seller = login(backend, "9000000001");
            String buyer = login(backend, "9000000002");
            SessionManager.getInstance().setAccessToken(seller);
            Gson gson = new Gson();
            SmartCategoryItemDetails category = gson.fromJson("{\"id\":\"vehicles\",\"displayName\":\"Vehicles\"}",
                    SmartCategoryItemDetails.class);
            SmartSubCategoryItemDetails car = gson.fromJson("{\"id\":\"car\",\"displayName\":\"Car\"}",
                    SmartSubCategoryItemDetails.class);
            String form = "{\"fields\":[{\"name\":\"Title\",\"type\":\"text\",\"path\":\"title\"},"
                    + "{\"name\":\"Price\",\"type\":\"number\",\"path\":\"price\"}]}";
            CategoryFragmentDataModel model = new CategoryFragmentDataModel("Sell", "sell",
                    Collections.singletonList(category), category, car, form, null);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryFormActivity.class)
                    .putExtra("categoryDataModel", model);
            CategoryFormActivity formScreen = Robolectric.buildActivity(CategoryFormActivity.class, intent).setup().get();
            idle();
            LinearLayout fields = formScreen.findViewById(R.id.form_container);
            formScreen.findViewById(R.id.submit_button).performClick();
            assertEquals("Please enter Title", ShadowToast.getTextOfLatestToast());
            ((EditText) fields.getChildAt(1)).setText("Red hatchback");
            ((EditText) fields.getChildAt(3)).setText("250000");
            formScreen.findViewById(R.id.submit_button).performClick();
            for (int i = 0; i < 300 && !formScreen.isFinishing(); i++) {
                idle();
                Thread.sleep(10);
            }
            assertTrue(formScreen.isFinishing());

            SessionManager.getInstance().setAccessToken(buyer);
            SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
            EditText input = search.findViewById(R.id.notesInput);
            input.setText("hatchback");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView list = null;
            for (int i = 0; i < 300 && (list == null || list.getAdapter().getItemCount() <= 2); i++) {
                idle();
                list = search.findViewById(R.id.recyclerViewBuy);
                Thread.sleep(10);
            }
            assertEquals(3, list.getAdapter().getItemCount()); // banner, tabs, the one listing
            RecyclerView.Adapter adapter = list.getAdapter();
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(2));
            adapter.bindViewHolder(row, 2);
            row.itemView.performClick();
            Intent details = Shadows.shadowOf(search).getNextStartedActivity();
            VehicleDetailsModel listing = (VehicleDetailsModel) details.getSerializableExtra("storeDetails");
            assertEquals("Red hatchback", listing.getTitle());

            StoreDetailsActivity detailScreen = Robolectric.buildActivity(StoreDetailsActivity.class, details).setup().get();
            detailScreen.findViewById(R.id.chatButton).performClick();
            Intent chat = Shadows.shadowOf(detailScreen).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            Map<?, ?> sellerUser = (Map<?, ?>) new Gson().fromJson(call(backend, "GET", "/user", null, seller), Map.class).get("result");
            assertEquals(sellerUser.get("userId"), chat.getStringExtra("toUserId"));
        }
    }

    /** H04: the seller's own listing shows in my listings and is removed with the reason picked. */
    @Test
    public void sellerRemovesOwnListingWithReason() throws Exception {
        String seller = login(backend, "9000000003");
        call(backend, "POST", "/smart/listings", "{\"title\":\"Old bicycle\",\"type\":\"sell\"}", seller);
        SessionManager.getInstance().setAccessToken(seller);
        MyStoreListingsActivity screen = Robolectric.buildActivity(MyStoreListingsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.listRecycler);
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.removeListingButton).performClick();
        idle();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() > 0; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(call(backend, "GET", "/smart/mylistings", null, seller).contains("\"total\":0"));
        String buyer = login(backend, "9000000004");
        String found = call(backend, "GET", "/smart/listings?offset=0", null, buyer);
        assertFalse(found.contains("Old bicycle"));
    }

    /** I01: introduction, then the questions; a risk answer gives the fail result, a pass goes home. */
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

    /** I02: the commute tips are listed; back closes only when pressed twice. */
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

    static String login(BackendServer backend, String phone) throws Exception {
        call(backend, "POST", "/auth/otp/request", "{\"phoneNumber\":\"" + phone + "\",\"countryCode\":\"+91\"}", null);
        String answer = call(backend, "POST", "/auth/otp/verify", "{\"phoneNumber\":\"" + phone
                + "\",\"countryCode\":\"+91\",\"otp\":\"" + backend.otpFor("+91", phone) + "\"}", null);
        Map<?, ?> result = (Map<?, ?>) new Gson().fromJson(answer, Map.class).get("result");
        return (String) result.get("token");
    }

    static String call(BackendServer backend, String method, String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path.substring(1));
        if (token != null) {
            request.header("X-SOLDARIO-AUTH", token);
        }
        request.method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
