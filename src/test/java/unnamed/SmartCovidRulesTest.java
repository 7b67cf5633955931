package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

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
import co.soldario.smart.categoryform.view.CategoryListTypeToken;
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.viewmodel.BuyStoreListingViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Rules the sMart and Covid screens rest on: the Covid assessment fails on any risk answer and a
 * declaration needs its box ticked; form fields and the category label follow the form config;
 * the buy list pages from the listings it holds; the store backend keeps what is posted, filters
 * by category and search words, and removes a listing with its reason.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCovidRulesTest {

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
    public void formConfigGivesFieldsAndOptions() {
        String json = "{\"title\":\"Car\",\"fields\":[{\"name\":\"Price\",\"type\":\"number\",\"path\":\"price\"},"
                + "{\"name\":\"Fuel\",\"type\":\"picker\",\"path\":\"itemDetails.object/fuel\",\"errorMessage\":\"Pick a fuel\","
                + "\"options\":[{\"key\":\"petrol\",\"label\":\"Petrol\"},{\"key\":\"diesel\",\"label\":\"Diesel\"}]}]}";
        CategoryFormData form = new Gson().fromJson(json, new CategoryListTypeToken().getType());
        assertEquals(2, form.getFields().size());

        NumberField price = new NumberField(form.getFields().get(0));
        price.setValue(" 250000 ");
        assertEquals(250000, price.getValue());
        assertEquals("Please enter Price", price.getErrorMessage());

        PickerField fuel = new PickerField(form.getFields().get(1));
        assertNull(fuel.getSelectedValue());
        assertEquals("Pick a fuel", fuel.getErrorMessage());
        fuel.setSelectedValue(form.getFields().get(1).getOptions().get(1));
        assertTrue(form.getFields().get(1).getOptions().get(1).isSelected());
        assertFalse(form.getFields().get(1).getOptions().get(0).isSelected());
        assertEquals("RENT_OUT", CategoryLookup.INSTANCE.labelFor("Rent out"));
        assertEquals("3", ValueFormatter.INSTANCE.format(3.0));
        assertEquals("RentOut", SmartEventUtils.INSTANCE.getScreenName("RENT_OUT"));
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
                    new DataResult.Success<>(new ListingsResponse(new ListingsResponse.Page(20, items)), null));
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

    @Test
    public void storeBackendKeepsFiltersAndRemovesListings() throws Exception {
        BackendServer backend = BackendServer.start(0);
        try {
            String seller = login(backend, "9000000001");
            String buyer = login(backend, "9000000002");
            Gson gson = new Gson();
            PostVehicleResponse posted = gson.fromJson(call(backend, "POST", "/smart/listings",
                    "{\"title\":\"Red hatchback\",\"type\":\"SELL\",\"category\":{\"id\":\"cars\",\"label\":\"Cars\"}}", seller),
                    PostVehicleResponse.class);
            call(backend, "POST", "/smart/listings", "{\"title\":\"Road bike\",\"type\":\"SELL\",\"category\":{\"id\":\"bikes\"}}", seller);
            String id = posted.getResult().getId();

            ListingsResponse cars = gson.fromJson(call(backend, "GET", "/smart/listings?offset=0&category=cars", null, buyer), ListingsResponse.class);
            assertEquals(1, cars.getPage().getTotalCount());
            assertEquals("Red hatchback", cars.getPage().getItems().get(0).getTitle());
            ListingsResponse search = gson.fromJson(call(backend, "GET", "/smart/listings/search?query=bike", null, buyer), ListingsResponse.class);
            assertEquals("Road bike", search.getPage().getItems().get(0).getTitle());
            assertEquals(0, gson.fromJson(call(backend, "GET", "/smart/listings", null, seller), ListingsResponse.class).getPage().getTotalCount());

            VehicleDetailsModel removal = posted.getResult();
            removal.setReason("Sold elsewhere");
            RemoveListingResult removed = gson.fromJson(call(backend, "POST", "/smart/listings/" + id + "/remove", gson.toJson(removal), seller),
                    RemoveListingResult.class);
            assertEquals(1, removed.getStatus());
            assertEquals("INACTIVE", removed.getVehicle().getStatus());
            assertEquals("Sold elsewhere", removed.getVehicle().getReason());
            MyStoreListingResult mine = gson.fromJson(call(backend, "GET", "/smart/mylistings?offset=0", null, seller), MyStoreListingResult.class);
            assertEquals(1, mine.getPage().getTotal());
        } finally {
            backend.stop();
        }
    }

    private static String login(BackendServer backend, String phone) throws Exception {
        call(backend, "POST", "/auth/otp/request", "{\"phoneNumber\":\"" + phone + "\",\"countryCode\":\"+91\"}", null);
        String answer = call(backend, "POST", "/auth/otp/verify", "{\"phoneNumber\":\"" + phone
                + "\",\"countryCode\":\"+91\",\"otp\":\"" + backend.otpFor("+91", phone) + "\"}", null);
        Map<?, ?> result = (Map<?, ?>) new Gson().fromJson(answer, Map.class).get("result");
        return (String) result.get("token");
    }

    private static String call(BackendServer backend, String method, String path, String json, String token) throws Exception {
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
