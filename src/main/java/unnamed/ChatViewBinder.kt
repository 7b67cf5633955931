/*
 * Binds a chat entry's avatar, display name and timestamp into Android views. The avatar is loaded
 * through Glide with a circle crop and the default profile drawable, or drawn from the sender's
 * initials when there is no image URL. The timestamp is parsed, reformatted by a shared helper,
 * then shortened by formatTimestamp. For messages the current user sent, a tick glyph from an icon
 * font is appended to the label.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import co.soldario.R
import co.soldario.application.MainApplication

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ChatViewBinder {

    @JvmStatic
    fun bindProfileImage(profileImageView: AppCompatImageView, chat: ChatItem) {
        val context: Context = profileImageView.context

        // Both branches use these options, so every avatar is cropped to a circle and the default
        // profile drawable shows while loading and on failure.
        val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .circleCrop()
                .placeholder(context.getContextDrawable(R.drawable.default_profile_new))
                .error(context.getContextDrawable(R.drawable.default_profile_new))

        // A null or empty URL falls back to initials, and a missing name part contributes "F" or
        // "L". For example, first name "Ana" with no last name yields "AL".
        if (chat.profileImage.isNullOrEmpty()) {
            val firstName = chat.firstName?.firstOrNull() ?: "F"
            val lastName = chat.lastName?.firstOrNull() ?: "L"
            val imageName = "$firstName$lastName"
            val textDrawable = BitmapDrawable(context.resources,
                    AvatarUtils.createInitialsBitmap(context, imageName))
            Glide.with(context)
                    .load(textDrawable)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(profileImageView)
        } else {
            Glide.with(context)
                    .load(chat.profileImage)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(profileImageView)
        }
    }

    @JvmStatic
    fun bindNameText(nameTextView: AppCompatTextView, chat: ChatItem) {
        // Missing parts become empty strings before trimming and collapsing spaces. So "Ana" with
        // no last name shows "Ana", not "Ana ".
        val name: String = (chat.firstName ?: "") + " " + (chat.lastName ?: "")
        nameTextView.text = name.trim().replace(Regex(" +"), " ")
    }

    @JvmStatic
    fun bindTimestamp(timestampTextView: TextView, chat: ChatItem) {
        // The font is set before any text and even when the timestamp is null, so the appended
        // glyphs render from the icon font.
        timestampTextView.applyIconFont()
        val userProfile: UserProfile? = UserInformationHelper.getInstance().currentUser
        // With no current user this id is empty.
        val userId: String = userProfile?.userId ?: ""

        // A null timestamp leaves the view's existing text unchanged.
        chat.timestamp?.let {
            val date: Date = DateUtils3.instance.parseDate(it, DateUtils3.DateFormat2.FORMAT_26)
            val formatDateTimeStamp = StaticUtils.formatDateTimeStamp(date)
            val formattedTimestamp = formatTimestamp(formatDateTimeStamp)

            timestampTextView.text = formattedTimestamp

            // Ticks appear only on messages whose sender matches the current user. Seen true gives
            // the double tick; false or null gives the single tick.
            if (chat.senderId != null && chat.senderId == userId) {
                //Show showBlueTick
                chat.seen?.let {
                    if (it) timestampTextView.appendDoubleTickIcon(formattedTimestamp)
                    else timestampTextView.appendTickIcon(formattedTimestamp)
                } ?: timestampTextView.appendTickIcon(formattedTimestamp)
            }
        }
    }

    /**
     * Expects "dd-MM-yyyy HH:mm:ss". A time of 14:30:00 on today's date gives "02:30 PM". On any
     * other day the label carries the day and short month name before the time. Input that cannot
     * be parsed gives an empty string.
     */
    private fun formatTimestamp(
            dateStr: String
    ): String {
        // Today's date in the same "dd-MM-yyyy" form as the formatter output below.
        val currentDate: String = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val form = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())

        try {
            // A mismatched string throws ParseException, which is caught so the method returns an
            // empty label rather than failing.
            val date = form.parse(dateStr)
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            if (date != null) {
                // The full date is compared, so only a message from today shows just the
                // time.
                return if (formatter.format(date) == currentDate) {
                    val newFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    newFormat.format(date).toString()
                } else {
                    val newFormat = SimpleDateFormat("dd LLL, hh:mm a", Locale.getDefault())
                    newFormat.format(date).toString()
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * The typeface is created from assets on every call.
     */
    private fun TextView.applyIconFont() {
        this.typeface = Typeface.createFromAsset(MainApplication.getAppContext().assets, "fonts/icomoon.ttf")
    }

    private fun TextView.appendTickIcon(text: String) {
        // The private-use character is drawn by the icon font set in applyIconFont.
        this.text = "$text \uE926"
    }

    private fun TextView.appendDoubleTickIcon(text: String) {
        this.text = "$text \uE94E"
    }
}
