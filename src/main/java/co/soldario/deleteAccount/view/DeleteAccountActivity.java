package co.soldario.deleteAccount.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import co.soldario.R;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.AccountRepository;
import unnamed.ActivityDeleteAccountBinding;
import unnamed.AppGraph;
import unnamed.DialogVerifyDeleteAccountBinding;
import unnamed.ErrorCallback;
import unnamed.LogoutManagerHelper;
import dagger.hilt.android.EntryPointAccessors;
import unnamed.StaticUtils;

/**
 * Deletes the user's account: the user gives a reason, confirms in a verification dialog, and
 * after the backend deleted the account the user is logged out.
 */
@AndroidEntryPoint
public class DeleteAccountActivity extends Hilt_DeleteAccountActivity<ActivityDeleteAccountBinding> {

    private AlertDialog verifyDialog;
    private View loadingView;

    public DeleteAccountActivity() {
        super(R.layout.activity_delete_account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getGetBinding().getRoot();
        loadingView = root.findViewById(R.id.loadingLayout);
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        root.findViewById(R.id.btnDeleteAccount).setOnClickListener(view -> showVerifyDialog());
    }

    private void showVerifyDialog() {
        DialogVerifyDeleteAccountBinding dialogBinding = DialogVerifyDeleteAccountBinding.inflate(getLayoutInflater());
        verifyDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.getRoot().findViewById(R.id.btnCancel).setOnClickListener(view -> verifyDialog.dismiss());
        dialogBinding.getRoot().findViewById(R.id.btnDelete).setOnClickListener(view -> {
            verifyDialog.dismiss();
            deleteAccount();
        });
        verifyDialog.show();
    }

    private void deleteAccount() {
        EditText reason = getGetBinding().getRoot().findViewById(R.id.etReason);
        AccountRepository repository = EntryPointAccessors.fromApplication(this, AppGraph.class).accountRepository();
        loadingView.setVisibility(View.VISIBLE);
        repository.deleteAccount(reason.getText().toString().trim(), new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                loadingView.setVisibility(View.GONE);
                if (e == null) {
                    new LogoutManagerHelper().logout();
                    finish();
                } else {
                    StaticUtils.showShortToast(e.getMessage());
                }
            }

            @Override
            public void onWarning(Exception e) {
                onError(e);
            }
        });
    }
}
