/*
 * Shows a full-screen, title-less dialog where the user types a new per-seat price.
 * setCurrencySymbol and setPriceRange configure the allowed range and the hint. The confirm button
 * parses the input and checks it against that range; only an accepted value is reported to the
 * PriceEditListener, together with the clicked view's id and this dialog. The dialog does not
 * dismiss itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.soldario.R;

public class PriceEditDialog2
    extends Dialog
    implements android.view.View.OnClickListener {

    private TextView priceText;

    private EditText priceInput;

    private Button confirmButton;

    private Context context;

    PriceEditListener listener;

    private int maxPrice;

    private int minPrice;

    private String currencySymbol;

    public PriceEditDialog2(Context context, PriceEditListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // The content view must be set before the findViewById calls below, or they find nothing.
        setupWindow(context);
        priceText = (TextView) findViewById(R.id.soldario_price_textview);
        priceInput = (EditText) findViewById(R.id.new_price_editText);
        priceInput.clearFocus();
        // The hint is cleared while the field has focus and set to a fixed placeholder when focus
        // leaves, replacing any range hint from setPriceRange.
        priceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    priceInput.setHint("");
                } else {
                    priceInput.setHint("XX/Seat");
                }
            }
        });
        confirmButton = (Button) findViewById(R.id.dialog_change_price_btn);
        confirmButton.setOnClickListener(this);
    }

    private void setupWindow(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_price);
        getWindow().setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private boolean isPriceInRange(int price) {
        // A zero price, which includes empty input, or an unset bound is refused without any
        // message.
        if (price == 0 || minPrice == 0 || maxPrice == 0) { return false; }
        // With min 50 and max 200, input 250 shows "Price can be change between <symbol>50 and
        // <symbol>200 only" and is refused, while 120 passes.
        if (price < minPrice || price > maxPrice) {
            String rangeMessage = "Price can be change between " + currencySymbol +
                String.valueOf(minPrice) + " and " + currencySymbol +
                String.valueOf(maxPrice) + " only";
            StaticUtils.showShortToast(rangeMessage);
            return false;
        } else {
            return true;
        }
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Call setCurrencySymbol first: the hint concatenates the symbol, and a null symbol appears as
     * the text "null".
     */
    public void setPriceRange(int minPrice, int maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        priceInput.setHint(currencySymbol +
            String.valueOf(minPrice) + " - " + currencySymbol + String.valueOf(
                maxPrice));
    }

    public void setPriceText(String priceText) {
        this.priceText.setText(priceText);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        int price;
        String priceStr = priceInput.getText().toString();
        if ((priceStr == null) || (priceStr.length() <= 0)) {
            price = 0;
        } else {
            // Text that is not an integer or that lies outside the int range is ignored.
            try {
                price = Integer.parseInt(priceStr);
            } catch (NumberFormatException e) {
                return;
            }
        }
        if (isPriceInRange(price)) {
            // The listener receives the dialog, so it decides whether to close it.
            listener.onPriceConfirmed(id, this, price);
        }
    }

    public interface PriceEditListener {
        void onPriceConfirmed(int btnId, PriceEditDialog2 dialog, int newPrice);
    }
}
