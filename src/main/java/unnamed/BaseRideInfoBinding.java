package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that RideInfoBinding binds (layout layout_base_trip_card_cabpool).
 */
public abstract class BaseRideInfoBinding extends ViewDataBinding {
    public final AppCompatImageView imgEndDot;
    public final AppCompatImageView imgStartDot;
    public final AppCompatTextView colorText;
    public final AppCompatTextView dateTimeText;
    public final AppCompatTextView rateText;
    public final AppCompatTextView seatCountText;
    public final AppCompatTextView seatLabelText;
    public final AppCompatTextView subTitleText;
    public final AppCompatTextView txtTitleEndAddress;
    public final AppCompatTextView txtTitleStartAddress;

    protected RideSummaryDetail mSummaryDetail;

    protected BaseRideInfoBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView imgEndDot,
            AppCompatImageView imgStartDot,
            AppCompatTextView colorText,
            AppCompatTextView dateTimeText,
            AppCompatTextView rateText,
            AppCompatTextView seatCountText,
            AppCompatTextView seatLabelText,
            AppCompatTextView subTitleText,
            AppCompatTextView txtTitleEndAddress,
            AppCompatTextView txtTitleStartAddress) {
        super(bindingComponent, root, localFieldCount);
        this.imgEndDot = imgEndDot;
        this.imgStartDot = imgStartDot;
        this.colorText = colorText;
        this.dateTimeText = dateTimeText;
        this.rateText = rateText;
        this.seatCountText = seatCountText;
        this.seatLabelText = seatLabelText;
        this.subTitleText = subTitleText;
        this.txtTitleEndAddress = txtTitleEndAddress;
        this.txtTitleStartAddress = txtTitleStartAddress;
    }

    public abstract void setSummaryDetail(RideSummaryDetail summaryDetail);

    public RideSummaryDetail getSummaryDetail() {
        return mSummaryDetail;
    }

    public static BaseRideInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_base_trip_card_cabpool, root, attachToRoot);
    }

    public static BaseRideInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_base_trip_card_cabpool, null, false);
    }

    public static BaseRideInfoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
