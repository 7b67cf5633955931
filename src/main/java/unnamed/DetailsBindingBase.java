package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.soldario.R;
import com.google.android.material.appbar.AppBarLayout;


/**
 * Binding of the views and variables that VehicleFormBinding binds.
 */
public abstract class DetailsBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final com.google.android.material.button.MaterialButtonToggleGroup boxFuelType;
    public final com.google.android.material.textfield.TextInputLayout boxKmsDriven;
    public final com.google.android.material.textfield.TextInputLayout boxMake;
    public final com.google.android.material.textfield.TextInputLayout boxModel;
    public final com.google.android.material.button.MaterialButtonToggleGroup boxOwnership;
    public final com.google.android.material.textfield.TextInputLayout boxPrice;
    public final com.google.android.material.button.MaterialButtonToggleGroup boxTransmission;
    public final com.google.android.material.button.MaterialButtonToggleGroup boxVehicleType;
    public final com.google.android.material.textfield.TextInputLayout boxYear;
    public final com.google.android.material.button.MaterialButton btnAutomatic;
    public final com.google.android.material.button.MaterialButton btnBike;
    public final com.google.android.material.button.MaterialButton btnCar;
    public final com.google.android.material.button.MaterialButton btnDiesel;
    public final com.google.android.material.button.MaterialButton btnElectric;
    public final com.google.android.material.button.MaterialButton btnFirst;
    public final com.google.android.material.button.MaterialButton btnManual;
    public final com.google.android.material.button.MaterialButton btnPetrol;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.button.MaterialButton btnSecond;
    public final com.google.android.material.button.MaterialButton btnThirdPlus;
    public final AppCompatAutoCompleteTextView etDropdownVehicleMake;
    public final AppCompatAutoCompleteTextView etDropdownVehicleYear;
    public final com.google.android.material.textfield.TextInputEditText etKmsDriven;
    public final com.google.android.material.textfield.TextInputEditText etModel;
    public final com.google.android.material.textfield.TextInputEditText etPrice;
    public final View progressBar;
    public final RecyclerView rvImages;
    public final ViewStateHolder smartToolbar;
    public final AppCompatTextView txtAddImage;
    public final AppCompatTextView txtFuelType;
    public final AppCompatTextView txtOwnership;
    public final AppCompatTextView txtTransmission;
    public final AppCompatTextView txtVehicleType;

    protected View.OnClickListener clickListener;

    protected DetailsBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            com.google.android.material.button.MaterialButtonToggleGroup boxFuelType,
            com.google.android.material.textfield.TextInputLayout boxKmsDriven,
            com.google.android.material.textfield.TextInputLayout boxMake,
            com.google.android.material.textfield.TextInputLayout boxModel,
            com.google.android.material.button.MaterialButtonToggleGroup boxOwnership,
            com.google.android.material.textfield.TextInputLayout boxPrice,
            com.google.android.material.button.MaterialButtonToggleGroup boxTransmission,
            com.google.android.material.button.MaterialButtonToggleGroup boxVehicleType,
            com.google.android.material.textfield.TextInputLayout boxYear,
            com.google.android.material.button.MaterialButton btnAutomatic,
            com.google.android.material.button.MaterialButton btnBike,
            com.google.android.material.button.MaterialButton btnCar,
            com.google.android.material.button.MaterialButton btnDiesel,
            com.google.android.material.button.MaterialButton btnElectric,
            com.google.android.material.button.MaterialButton btnFirst,
            com.google.android.material.button.MaterialButton btnManual,
            com.google.android.material.button.MaterialButton btnPetrol,
            com.google.android.material.button.MaterialButton actionButton,
            com.google.android.material.button.MaterialButton btnSecond,
            com.google.android.material.button.MaterialButton btnThirdPlus,
            AppCompatAutoCompleteTextView etDropdownVehicleMake,
            AppCompatAutoCompleteTextView etDropdownVehicleYear,
            com.google.android.material.textfield.TextInputEditText etKmsDriven,
            com.google.android.material.textfield.TextInputEditText etModel,
            com.google.android.material.textfield.TextInputEditText etPrice,
            View progressBar,
            RecyclerView rvImages,
            ViewStateHolder smartToolbar,
            AppCompatTextView txtAddImage,
            AppCompatTextView txtFuelType,
            AppCompatTextView txtOwnership,
            AppCompatTextView txtTransmission,
            AppCompatTextView txtVehicleType) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.boxFuelType = boxFuelType;
        this.boxKmsDriven = boxKmsDriven;
        this.boxMake = boxMake;
        this.boxModel = boxModel;
        this.boxOwnership = boxOwnership;
        this.boxPrice = boxPrice;
        this.boxTransmission = boxTransmission;
        this.boxVehicleType = boxVehicleType;
        this.boxYear = boxYear;
        this.btnAutomatic = btnAutomatic;
        this.btnBike = btnBike;
        this.btnCar = btnCar;
        this.btnDiesel = btnDiesel;
        this.btnElectric = btnElectric;
        this.btnFirst = btnFirst;
        this.btnManual = btnManual;
        this.btnPetrol = btnPetrol;
        this.actionButton = actionButton;
        this.btnSecond = btnSecond;
        this.btnThirdPlus = btnThirdPlus;
        this.etDropdownVehicleMake = etDropdownVehicleMake;
        this.etDropdownVehicleYear = etDropdownVehicleYear;
        this.etKmsDriven = etKmsDriven;
        this.etModel = etModel;
        this.etPrice = etPrice;
        this.progressBar = progressBar;
        this.rvImages = rvImages;
        this.smartToolbar = smartToolbar;
        this.txtAddImage = txtAddImage;
        this.txtFuelType = txtFuelType;
        this.txtOwnership = txtOwnership;
        this.txtTransmission = txtTransmission;
        this.txtVehicleType = txtVehicleType;
    }

    public abstract void setClickCallback(View.OnClickListener clickCallback);
}
