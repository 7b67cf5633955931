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
 * declaration needs its box ticked; the buy list pages from the listings it holds.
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
