/*
 * Abstracts activity-result registration behind one generic method: the contract types the
 * launcher's input and the result passed to the callback.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public interface ActivityResultHost {

    <Input, Output> ActivityResultLauncher<Input> registerForActivityResult(
            ActivityResultContract<Input, Output> contract, ActivityResultCallback<Output> callback);
}
