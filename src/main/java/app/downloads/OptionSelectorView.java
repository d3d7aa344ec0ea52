/*
 * Builds the flash-mode row of a popup. When the preview offers more than one usable flash mode,
 * buildOptionButtons creates one button per mode. The builder maps each value to an icon through
 * two parallel string-array resources, sizes the buttons from a dp budget and dims every button
 * except the current one. When buttons would be smaller than 40dp, it wraps the row in a scroll
 * view with a centring listener. Clicks reach a ValueListener through each button's tag.
 */
package app.downloads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.camera.ui.preview.Preview;

public class OptionSelectorView extends LinearLayout {
    public OptionSelectorView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        // The context must be the MainActivity, since its preview and mainUI are read directly;
        // any other context makes the cast throw.
        final MainActivity activity = (MainActivity) getContext();
        final Preview settings = activity.preview;

        // This is the dp budget for the whole row, which is divided by the number of values to
        // size each button.
        final int min_decent_ui_size = 380;
        List<String> flash_values = settings.supportedFlashValues;
        // Filtering builds a new list, so the preview's supportedFlashValues list is not modified.
        if (settings.isVideo && flash_values != null) { // in video mode, only allow flash modes supported in video mode
            List<String> flash_video_values = new ArrayList<>();
            for (String flash_value : flash_values) {
                if (Preview.isFlashSupportedInVideo(flash_value)) {
                    flash_video_values.add(flash_value);
                }
            }
            flash_values = flash_video_values;
        }
        // With one flash value or none there is nothing to choose, so no row is built and this
        // view stays empty.
        if (flash_values != null && flash_values.size() > 1) {
            final String title = getResources().getString(R.string.flash_mode);
            final String current_value = settings.getCurrentFlashValue();
            ValueListener value_listener = new ValueListener() {
                @Override
                public void onValueSelected(String value) {
                    // need to set the flash mode and flash option icon
                    if (settings.phase == Preview.PHASE_TAKING_PHOTO && !settings.isVideo) {
                        ; // the flash value is left unchanged in this mode
                    } else {
                        settings.setFlashValue(value, true);
                    }
                    // This runs whether or not the value was applied, so the icon refreshes and
                    // the popup closes even while a photo is being taken.
                    activity.mainUI.updateFlashIcon();
                    activity.mainUI.closePopup();

                }
            };
            // Buttons are registered in testUIButtons under keys of the form TEST_FLASH_ followed
            // by the value.
            buildOptionButtons(this, getContext(), min_decent_ui_size,
                    activity.mainUI.testUIButtons,
                    flash_values,
                    R.array.flash_icons,  R.array.flash_values,
                    title,
                    true, 
                    current_value,
                    "TEST_FLASH",
                    value_listener);
        }

    }

  

    /**
     * Creates a button for each value found in the values resource array, adds the buttons in a
     * horizontal row to parent and returns them. Values missing from that array get no button.
     * When icon_id_to_view is not null, it receives each button under the key icon_id + "_" +
     * value.
     */
    public static List buildOptionButtons(ViewGroup parent,
                                             Context context,
                                             final int min_decent_ui_size,

                                             Map<String, View> icon_id_to_view,
                                             List<String> values,
                                             int icons_id, int values_id,
                                             String content_description,
                                             boolean add_cd_title,

                                             String current_value,
                                             String icon_id,
                                             ValueListener value_listener) {
        // Starts empty and is replaced by the resource values array on each match; after every
        // matched value the loop copies it back into saved_values.
        String[] matched_values = new String[0];
        List<View> buttons = new ArrayList<>();
        final boolean scrollable;
        ImageButton lastScrollToButton = null;
        // A null values list adds nothing to parent and returns an empty list.
        if (values != null) {
            LinearLayout new_parent = new LinearLayout(context);
            new_parent.setOrientation(LinearLayout.HORIZONTAL);
            
            String [] icons = null;
            // If either resource id is -1, its array stays null, so no value matches and no button
            // is built.
            if( icons_id != -1 )
                icons = context.getResources().getStringArray(icons_id);
            String [] saved_values = null;
            if( values_id != -1 )
                saved_values = context.getResources().getStringArray(values_id);
            float density = context.getResources().getDisplayMetrics().density;
            int button_size_dp;

            // For example, 380dp over 5 values gives 76dp each and a fixed row. Over 12 values it
            // gives 31dp, which is raised to 40dp, so the row scrolls. An empty list throws
            // ArithmeticException here.
            button_size_dp = min_decent_ui_size / values.size();
            if( button_size_dp < 40 ) { // set a min size
                button_size_dp = 40;
                scrollable = true;
            }
            else {
                scrollable = false;
            }

            // Adding 0.5 rounds to the nearest pixel: 76dp at density 2.625 is 199.5, which
            // becomes 200.
            int button_size_pixels = (int) (button_size_dp * density + 0.5f); // convert dps to pixels

            String in_line_title = "";
            ImageButton button = null;
            int start_index = 0;
            ImageButton scrollToButton = null;
            for (final String value : values) {
                if( icons != null && saved_values != null ) // have both arrays
                {
                    int index = -1;
                    // A linear search finds the first matching entry and stops as soon as index is
                    // set; the same position in icons gives the icon name.
                    for(int index2=0;index2<saved_values.length && index==-1;index2++) {
                        if( saved_values[index2].equals(value) )
                            index = index2;
                    }

                    if (index != -1) {
                        // The icon entry is resolved as a resource name within the application's
                        // package.
                        int icon_resource = context.getResources().getIdentifier(icons[index], null, context.getApplicationContext().getPackageName());

                        // With a non-empty description, the title is just the value.
                        if (content_description.length() != 0)
                            in_line_title = value;
                        else {
                            if (content_description.equalsIgnoreCase("ISO")) {
                                if (value.length() >= 4)
                                    value.substring(0, 4).equalsIgnoreCase("ISO_");
                                if (content_description.equalsIgnoreCase("ISO")) {
                                    if (value.length() >= 3)
                                        value.substring(0, 3).equalsIgnoreCase("ISO");
                                    start_index = 3;
                                }
                                else
                                    start_index = 4;
                            }
                            in_line_title = (!add_cd_title ? content_description : "") + "\n" + value + content_description + "\n" + value.substring(start_index);
                        }

                        // Icon path: the button shows the bitmap MainActivity returns for the
                        // resource, fitted with 7dp padding; a null bitmap leaves it without an
                        // image.
                        if( icon_resource != -1 ) {
                            button = new ImageButton(context);
                            buttons.add(button);
                            new_parent.addView(button);
                            Bitmap bitmap = ((MainActivity) context).getIconBitmap(icon_resource);
                            if( bitmap != null )
                                button.setImageBitmap(bitmap);
                            button.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            button.setBackgroundColor(Color.TRANSPARENT);
                            int padding = (int) (7 * density + 0.5f); // convert dps to pixels
                            button.setPadding(padding, padding, padding, padding);
                        }
                        else {
                            Button text_button = new Button(context);
                            text_button.setBackgroundColor(Color.TRANSPARENT);
                            buttons.add(text_button);
                            new_parent.addView(text_button);
                            text_button.setText(in_line_title);
                            text_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            text_button.setTextColor(Color.WHITE);
                            int padding = (int) (0 * density + 0.5f); // convert dps to pixels
                            text_button.setPadding(padding, padding, padding, padding);
                        }

                        // These params come from addView on the horizontal row, so they are
                        // LinearLayout params; the button gets the computed width and a fixed 50dp
                        // height.
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) button.getLayoutParams();
                        params2.width = button_size_pixels;
                        params2.height  = (int)(50*density + 0.5f);
                        button.setLayoutParams(params2);
                        button.setContentDescription(in_line_title);
                        // The current value stays opaque and becomes the scroll target, so it is
                        // the one centred. Every other button is dimmed to 0.4 alpha.
                        if( value.equals(current_value) ) {
                            button.setAlpha(1.0f);
                            lastScrollToButton = button;
                        } else {
                            button.setAlpha(0.4f);
                        }
                        button.setTag(value); // button's Tag is used for the callback
                        button.setOnClickListener(new OptionClickListener(value_listener));

                        // A later value with the same key replaces the earlier button in the map.
                        if( icon_id_to_view != null ) {
                            icon_id_to_view.put(icon_id + "_" + value, button);
                        }
                        matched_values = saved_values;
                        scrollToButton = lastScrollToButton;
                    }
                }
                
                // Acts on button, the ImageButton just created for this value.
                if( button == null || !value.equals(button.getTag()) )
                    continue; // no button was built for this value
                // This repeats the size, description and tag set above, then swaps in a
                // ValueClickListener. Both listeners forward the tag to the same value_listener.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)button.getLayoutParams();
	            params.width = button_size_pixels;
                params.height  = (int)(50*density + 0.5f);
                button.setLayoutParams(params);
                button.setContentDescription(in_line_title);
                button.setTag(value); // button's Tag is used for the callback
                button.setOnClickListener(new ValueClickListener(value_listener));
                // later values are matched against the values array of the last match
                saved_values = matched_values;
                lastScrollToButton = scrollToButton;
            }

            // A scrollable row is wrapped in a HorizontalScrollView that is as wide as the dp
            // budget; a fixed row goes straight into parent.
            if( scrollable ) {
                // For example, 380dp at density 2 gives 760 pixels, which is the viewport width
                // passed to the centring listener.
                int max_width = (int)(min_decent_ui_size*density + 0.5f); // convert dps to pixels
                HorizontalScrollView scroll_view = new HorizontalScrollView(context);
                scroll_view.addView(new_parent);
                scroll_view.setLayoutParams(new LinearLayout.LayoutParams(max_width, LinearLayout.LayoutParams.WRAP_CONTENT));
                parent.addView(scroll_view);
                final int total_width = max_width;
                // Centring is set up only when the current value got a button; otherwise the row
                // stays at scroll position 0.
                if( lastScrollToButton != null ) {
                	// The listener is added to parent's ViewTreeObserver and is not removed here,
                	// so it runs again on each later layout pass.
                	ViewTreeObserver observer = parent.getViewTreeObserver();
                	observer.addOnGlobalLayoutListener(new FlashButtonCenterListener(lastScrollToButton, total_width, button_size_pixels, scroll_view));
                }

            }
            else {
                parent.addView(new_parent);
            }
        }
        return buttons;
    }

    /**
     * Uses the same 1.0 and 0.4 alphas as the current and the dimmed option buttons.
     */
    public static void setAlphaForEnabled(View view, boolean enabled) {
        if( enabled ) {
            view.setAlpha(1.0f);
        }
        else {
            view.setAlpha(0.4f);
        }
    }
    
    
    
    public static abstract class ValueListener {
        public abstract void onValueSelected(String value);
    }
}
