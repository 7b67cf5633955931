/*
 * Holds ride-mode option data and analytics event names for the option screen. setTmcData stores
 * the data that getTmcOpenedEvent inspects, and postTmcData publishes data to observers. The two
 * are separate, so a caller that wants both must call both. Event names are delivered through
 * eventLiveData, which getEventLiveData resets on each call.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class TmcViewModel extends BaseViewModel{

    private MutableLiveData<RideDateGroup> tmcLiveData = new MutableLiveData<>();
    private RideDateGroup tmcData;
    private MutableLiveData<String> eventLiveData = new MutableLiveData<>();

    public TmcViewModel(Application application) {
        super(application);
    }

    /**
     * Picks the screen-open event from which tags the stored items hold. Membership uses
     * LoadingState's equals against probes that carry only a tag. cabpool takes precedence over
     * everything else. For example, items tagged carpool and bikepool give "TMC_Opened_CB", and
     * items tagged only bikepool give "TMC_Opened_B".
     */
    public String getTmcOpenedEvent() {
        if (tmcData == null) {
            return null;
        }

        List<LoadingState> tmcList = tmcData.getItems();
        if (tmcList == null || tmcList.size() <= 0) {
            return null;
        }
        LoadingState cabpool = new LoadingState();
        cabpool.setTag("cabpool");
        LoadingState carpool = new LoadingState(); carpool.setTag("carpool");
        LoadingState bikepool = new LoadingState(); bikepool.setTag("bikepool");

        if (tmcList.contains(cabpool))
            return "TMC_Opened_CBX";
        if (tmcList.contains(carpool) && tmcList.contains(bikepool))
            return "TMC_Opened_CB";
        if (tmcList.contains(carpool))
            return "TMC_Opened_C";
        if (tmcList.contains(bikepool))
            return "TMC_Opened_B";

        return null;
    }

    public LiveData<RideDateGroup> getTmcData() {
        return tmcLiveData;
    }

    /**
     * Maps a tag to its tap event, with separate names for the view screen and the selection flow.
     * Unknown tags give null. tagValue must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public String getTmcTapEvent(String tagValue, boolean isFromViewTMC) {

        switch(tagValue){
            case "cabpool":
                return isFromViewTMC ? "TMC_Tapped_Cabpool" : "Select_TMC_Cabpool";
            case "carpool":
                return isFromViewTMC ? "TMC_Tapped_Carpool" : "Select_TMC_Carpool";
            case "bikepool":
                return isFromViewTMC ? "TMC_Tapped_Bikepool" : "Select_TMC_Bikepool";
        }
        return null;
    }

    public MutableLiveData<String> getEventLiveData() {
        // On the main thread the reset is applied at once, so a value set right after this call
        // is kept.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventLiveData.setValue(null);
        } else {
            eventLiveData.postValue(null);
        }
        return eventLiveData;
    }

    public void postEvent(String event) {
        // setValue must run on the main thread; LiveData throws otherwise.
        eventLiveData.setValue(event);
    }

    public void setTmcData(RideDateGroup tmcData) {
        this.tmcData = tmcData;
    }

    public void postTmcData(RideDateGroup data) {
        // Publishes to observers of getTmcData on the main thread via setValue, without changing
        // the data that getTmcOpenedEvent reads.
        tmcLiveData.setValue(data);
    }
}
