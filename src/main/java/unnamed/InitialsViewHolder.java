/*
 * Binds one RecyclerView row through a data-binding object: the signed-in user's dialing code
 * alias, the item view model and an avatar. bindUser sets the alias first, then bindAvatar picks
 * an avatar mode from the item's basic info and applyAvatar shows it. The modes are a remote image
 * loaded alongside an initials drawable, the initials drawable alone when there is no URL, or a
 * fixed wallet icon when either name is missing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class InitialsViewHolder extends RecyclerView.ViewHolder {

    private RouteItemBinding binding;
    private Context context;

    /**
     * bindAvatar chooses one of these modes, and MODE_NONE falls through to the default branch of
     * applyAvatar.
     */
    private final int MODE_LOAD_URL = 0;
    private final int MODE_DRAWABLE = 1;
    private final int MODE_NONE = -1;

    public InitialsViewHolder(RouteItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Builds a text avatar of the given initials, drawn in the profile-name colour on the
     * profile-picture background colour.
     */
    private static AvatarBuilder createInitialsDrawable(String initials) {
       return AvatarBuilder.builder()
                .beginConfig()
                .textColor(NetworkUtils.getColor(R.color.profile_name_initial))
                .applyStyle()
                .endConfig()
                .build(initials, NetworkUtils.getColor(R.color.profile_pic_background));

    }

    public void setContext(Context context) {
        this.context = context;
    }

    private void applyAvatar(Drawable drawable,String imageUrl,int mode){
        switch (mode) {
            case MODE_LOAD_URL:
                // Clears the image first so that a recycled row does not show its old avatar while
                // the URL loads.
                binding.avatarView.setImageDrawable(null);
                    PicassoLoader.getInstance().loadWithDrawables(imageUrl, drawable, drawable, binding.avatarView);
                    break;
                case MODE_DRAWABLE:
                    binding.avatarView.setImageDrawable(drawable);
                    break;
            default :
                PicassoLoader.getInstance().loadResourceInto(R.drawable.ic_menu_wallet,binding.avatarView);
            }
    }

    private void bindAvatar(ItemViewModel3 item) {
        Drawable drawable = null;
        String imageUrl = null;
        int mode = MODE_NONE;
        BasicInfo basicInfo;

            if (item != null && (basicInfo = item.getBasicInfo())!=null) {
                String firstname = basicInfo.getFirstName();
                String lastname = basicInfo.getLastName();
                imageUrl = basicInfo.getImageUrl();
                if (!TextUtils.isEmpty(firstname) && !TextUtils.isEmpty(lastname)){
                    // The initials are the first character of each name; for example, "Ana" and
                    // "Lopez" give "AL". Both names must be non-empty, or the wallet icon is
                    // shown.
                    drawable = createInitialsDrawable(firstname.substring(0,1)+lastname.substring(0,1));
                    if (drawable != null && !TextUtils.isEmpty(imageUrl)) {
                        mode = MODE_LOAD_URL;
                    }  else if (drawable != null) {
                        mode = MODE_DRAWABLE;
                    }
                }
            }
        applyAvatar(drawable,imageUrl,mode);
    }

  public void bindUser(ItemViewModel3 item) {
      if(item != null){
          UserProfile userProfile = SessionManager.getInstance().getCurrentUser();
          // The alias is set only when the user has one, so a recycled row keeps any alias bound
          // earlier.
          if(userProfile != null && userProfile.hasDialingCodeAlias()){
              String cityAlias = userProfile.getDialingCodeAlias();
              binding.setDialingCodeAlias(cityAlias);
          }
      }

    bindAvatar(item);

    // The view model is bound even when item is null, and binding.p() is called after it.
    binding.setViewModel(item);
    binding.p();

  }
}
