package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.soldario.R;
import co.soldario.jobsreferral.model.Referral;
import co.soldario.jobsreferral.model.ReferralEmail;

/**
 * Rows of the job-referral list: each opening's title and company; a tap opens its details with
 * the referral email template.
 */
public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.Holder> {

    private final ReferralActionHelper actionHelper = new ReferralActionHelper();
    private List<Referral> referrals = new ArrayList<>();
    private ReferralEmail referralEmail;

    public void setReferrals(List<Referral> referrals) {
        this.referrals = referrals == null ? new ArrayList<>() : referrals;
    }

    public void setReferralEmail(ReferralEmail referralEmail) {
        this.referralEmail = referralEmail;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_referral, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Referral referral = referrals.get(position);
        holder.title.setText(referral.getTitle() != null ? referral.getTitle() : referral.getPosition());
        holder.company.setText(referral.getSubtitle() != null ? referral.getSubtitle() : referral.getCompanyName());
        holder.itemView.setOnClickListener(v -> actionHelper.openReferralDetails(v, referral, referralEmail));
    }

    @Override
    public int getItemCount() {
        return referrals.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView company;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tvReferralTitle);
            company = view.findViewById(R.id.tvReferralCompanyName);
        }
    }
}
