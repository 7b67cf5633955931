package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

/**
 * Placeholder avatar: a drawable of a person's initials on a coloured square or circle, shown
 * before (or instead of) the profile photo. Built with builder() (newBuilder() and create() are
 * the same), configured, then given the text and the background colour.
 */
public class AvatarBuilder extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint;
    private final String text;

    private AvatarBuilder(Builder builder, String text, int color) {
        super(builder.round ? new OvalShape() : new RectShape());
        getPaint().setColor(color);
        this.text = text == null ? "" : builder.upperCase ? text.toUpperCase() : text;
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, builder.bold ? Typeface.BOLD : Typeface.NORMAL));
        if (builder.border) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.argb(40, 0, 0, 0));
        } else {
            borderPaint = null;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder create() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderPaint != null) {
            borderPaint.setStrokeWidth(Math.max(1, Math.min(r.width(), r.height()) / 32f));
            if (getShape() instanceof OvalShape) {
                canvas.drawOval(r.left, r.top, r.right, r.bottom, borderPaint);
            } else {
                canvas.drawRect(r.left, r.top, r.right, r.bottom, borderPaint);
            }
        }
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    /**
     * Settings of the avatar. The configuration steps (under the several names the callers use)
     * return the builder; the last call takes the text and background colour.
     */
    public static final class Builder {
        private int textColor = Color.WHITE;
        private boolean bold;
        private boolean upperCase;
        private boolean round;
        private boolean border;

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder build() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            return textColor(color);
        }

        public Builder withTextColor(int color) {
            return textColor(color);
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        /** Bold text, the style the callers name withFont, applyStyle, applyDefaults and withDefaults. */
        public Builder withFont() {
            return bold();
        }

        public Builder applyStyle() {
            return bold();
        }

        public Builder applyDefaults() {
            return bold();
        }

        public Builder withDefaults() {
            return bold();
        }

        public Builder toUpperCase() {
            upperCase = true;
            return this;
        }

        public Builder withBorder() {
            border = true;
            return this;
        }

        public Builder circle() {
            round = true;
            return this;
        }

        public Builder withCircleShape() {
            return circle();
        }

        /** A square avatar unless circle() was set. */
        public AvatarBuilder build(String text, int color) {
            return new AvatarBuilder(this, text, color);
        }

        public AvatarBuilder buildRound(String text, int color) {
            round = true;
            return build(text, color);
        }

        public AvatarBuilder create(String text, int color) {
            return build(text, color);
        }

        public AvatarBuilder createDrawable(String text, int color) {
            return build(text, color);
        }

        public AvatarBuilder generate(String text, int color) {
            return build(text, color);
        }

        public AvatarBuilder buildInitials(String text, int color) {
            return build(text, color);
        }
    }
}
