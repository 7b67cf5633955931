/*
 * Converts compat remote-input objects to platform RemoteInput, and moves results between intents
 * and bundles through the platform RemoteInput static methods, grouped in a nested class.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

public final class RemoteInputCompat {
    static class Api20 {
        static void addResultsToIntent(Object remoteInputs, Intent intent, Bundle results) {
            // The Object parameter must actually be a RemoteInput array, otherwise the cast throws
            // ClassCastException.
            RemoteInput.addResultsToIntent((RemoteInput[])remoteInputs, intent, results);
        }

        public static RemoteInput toRemoteInput(RemoteInputCompat remoteInputCompat) {
            throw null;
        }
        
        static Bundle getResultsFromIntent(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }
    }
    
     static RemoteInput toRemoteInput(final RemoteInputCompat remoteInputCompat) {
        return Api20.toRemoteInput(remoteInputCompat);
    }
    
     static RemoteInput[] toRemoteInputs(final RemoteInputCompat[] remoteInputCompats) {
        // A null array maps to null; otherwise the output has the same length and slot i is filled
        // by converting element i.
        if (remoteInputCompats == null) {
            return null;
        }
        final RemoteInput[] remoteInputs = new RemoteInput[remoteInputCompats.length];
        for (int i = 0; i < remoteInputCompats.length; ++i) {
            remoteInputs[i] = toRemoteInput(remoteInputCompats[i]);
        }
        return remoteInputs;
    }}
