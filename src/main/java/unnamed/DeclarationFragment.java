package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.soldario.R;

/**
 * One declaration card (title, text, optional confirmation box, action button); the action
 * reports the card's tag to the listener.
 */
public class DeclarationFragment extends Fragment {

    private DeclarationData declarationData;
    private DeclarationActionListener actionListener;

    public void setDeclarationData(DeclarationData declarationData) {
        this.declarationData = declarationData;
    }

    public void setActionListener(DeclarationActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_declaration, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (declarationData == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.declaration_title)).setText(declarationData.getTitle());
        ((TextView) view.findViewById(R.id.declaration_description)).setText(declarationData.getDescription());
        Button action = view.findViewById(R.id.declaration_action);
        CheckBox confirm = view.findViewById(R.id.declaration_confirm);
        action.setText(declarationData.getActionText());
        if (declarationData.isConfirmationRequired()) {
            confirm.setVisibility(View.VISIBLE);
            action.setEnabled(confirm.isChecked());
            confirm.setOnCheckedChangeListener((buttonView, isChecked) -> action.setEnabled(isChecked));
        } else {
            confirm.setVisibility(View.GONE);
        }
        action.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDeclarationAction(declarationData.getTagName());
            }
        });
    }
}
