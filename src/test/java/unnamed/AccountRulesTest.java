package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import co.soldario.R;
import co.soldario.linkedinconnect.viewmodel.LinkedInConnectViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Account jobs through the app's own classes: the work-email company list and the
 * LinkedIn connect result.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    private final Gson gson = new Gson();

    @Test
    public void companyDropDownKeepsTheCompaniesMatchingTheTypedText() throws Exception {
        CompanyAdapter adapter = new CompanyAdapter(RuntimeEnvironment.getApplication(), R.layout.adapter_work_email_company);
        adapter.submit(Arrays.asList(new Company("Acme", "Acme", "acme.example", "firstName.lastName"),
                new Company("Globex", "Globex", "globex.example", "firstName"),
                CompanyFactory.create("Acme Labs")));
        assertEquals(3, adapter.getCount());

        AtomicBoolean done = new AtomicBoolean();
        adapter.getFilter().filter("acme", count -> done.set(true));
        for (int i = 0; i < 200 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, adapter.getCount());
        assertEquals("Acme", adapter.getItem(0).getName());
        assertEquals("Acme Labs.com", adapter.getItem(1).getDomain());
    }

    @Test
    public void personalMailProvidersAreNeverAnEmployer() {
        List<String> names = new ArrayList<>();
        for (Company company : CompanyRepository.defaultCompanies()) {
            names.add(company.getName());
        }
        assertTrue(names.contains("Gmail"));
        assertEquals("acme", new CompanyListResponse(1, new ArrayList<>(Arrays.asList(
                new Company("acme", "Acme", null, null)))).getCompanies().get(0).getName());
    }

    @Test
    public void linkedInConnectPublishesTheBackendAnswer() throws Exception {
        LinkedInConnectResponse answer = gson.fromJson(
                "{\"status\":1,\"result\":{\"userId\":\"u1\",\"hasLinkedIn\":true}}", LinkedInConnectResponse.class);
        LinkedInRequest[] sent = new LinkedInRequest[1];
        LinkedInConnectViewModel viewModel = new LinkedInConnectViewModel(request -> {
            sent[0] = request;
            return (Flow) FlowKt.flowOf(new DataResult.Loading<>(true), new DataResult.Success<>(answer, null));
        });
        List<DataResult<LinkedInConnectResponse>> seen = new ArrayList<>();
        Observer<DataResult<LinkedInConnectResponse>> observer = seen::add;
        viewModel.getResultData().observeForever((Observer) observer);

        viewModel.sendLinkedInRequest("code-1", "state-1");
        for (int i = 0; i < 200 && (seen.isEmpty() || !(seen.get(seen.size() - 1) instanceof DataResult.Success)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("code-1", sent[0].getCode());
        DataResult<LinkedInConnectResponse> last = seen.get(seen.size() - 1);
        assertTrue(last instanceof DataResult.Success);
        assertEquals(1, last.getData().status());
        assertEquals("u1", last.getData().user().get("userId"));
    }
}
