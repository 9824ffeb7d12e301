/*
 * Renders one slider page from the render_type_text layout. The description is set from the
 * slide's text, and the built view and its image view go to BaseSliderView's bindEventAndShow.
 */
package com.alravik.mobile.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alravik.mobile.R;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * A slide with its image and its description in the Urdu font.
 */
public class CustomTextSliderView extends BaseSliderView {

    public CustomTextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text, null);
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);
        TextView description = (TextView) v.findViewById(R.id.description);
        // The Urdu font is applied only from Lollipop on; older versions show the description in
        // the default font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            description.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/nastalique_new.ttf"));
        }
        description.setText(getDescription());
        // The base class binds the slide's events and shows its image in target, so the view must
        // be complete before this call.
        bindEventAndShow(v, target);
        return v;
    }
}
