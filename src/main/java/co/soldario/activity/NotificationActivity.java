/*
 * Opens a screen chosen by a stored push payload: on creation it reads the payload from the
 * PushDataManager singleton and starts RidePreferenceActivity when the screen name is
 * RIDE_PREFERENCE.
 */
package co.soldario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.soldario.ridepreference.RidePreferenceActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.PushDataManager;

public class NotificationActivity extends Activity {

	/**
	 * Default target; it stays in effect when there is no payload, no "reminderPushRF" map, or the
	 * cast fails.
	 */
	private String screenName = "RIDE_PREFERENCE";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Map<String, Object> gcmResult= PushDataManager.getInstance().getPushData();  

		if (gcmResult != null) 
		{
			try{
				// A ClassCastException from an unexpected value type is caught below, so
				// screenName keeps its prior value.
				HashMap<String,Object> rfMap = (HashMap<String, Object>) gcmResult.get("reminderPushRF");
				if(rfMap!=null)
                    screenName = (String)rfMap.get("screen_name");
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		// A null screen_name value in the map does not match, so nothing is opened.
		if("RIDE_PREFERENCE".equals(screenName))
			startActivity(new Intent(this,RidePreferenceActivity.class));

	}

}
