/*
 * Wraps a Material Snackbar that shows a message over an anchor view for a long duration, with
 * white, horizontally centred text. The Builder only collects the anchor and message and hands
 * them to the constructor, which builds and styles the snackbar; background, duration and show
 * then act on that same snackbar.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import co.soldario.R;

import com.google.android.material.snackbar.Snackbar;

public class CustomSnackbar {
    private View snackbarView;
    private Snackbar snackbar;
    private View anchorView;
    private String message;


    public CustomSnackbar(View anchorView,String message){
        this.anchorView = anchorView;
        this.message = message;

        // The order matters: findSnackbarView reads the snackbar that createSnackbar sets, and
        // styleText searches the view that findSnackbarView stores.
        createSnackbar();
        findSnackbarView();
        styleText();
    }

    private void styleText() {
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void createSnackbar() {
        snackbar = Snackbar.make(anchorView,message, Snackbar.LENGTH_LONG);
    }

    private void findSnackbarView() {
        snackbarView = snackbar.getView();
    }

    public void setBackgroundColor(int color){
        // Colours the snackbar's own view, which findSnackbarView stored during construction.
        snackbarView.setBackgroundColor(color);
    }

    public void setDuration(int duration){
        // Replaces the LENGTH_LONG chosen in createSnackbar; Snackbar accepts its LENGTH constants
        // or a custom time in milliseconds.
        snackbar.setDuration(duration);
    }

    public void show(){
        snackbar.show();
    }

    public static class Builder{
        String message;
        View anchorView;

        public Builder(View anchorView){
            this.anchorView = anchorView;
        }

        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        public CustomSnackbar build(){
            return new CustomSnackbar(anchorView,message);
        }
    }
}
