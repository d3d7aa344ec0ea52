/*
 * Builds a vertical popup panel for the camera UI from the live Preview state. Unless a video is
 * being recorded, it adds a row of focus-mode buttons through addButtons, a photo-mode heading
 * when more than one photo mode is supported, and an auto-stabilise checkbox, with a blank spacer
 * row at the top and bottom. addButtons turns a list of option values into icon or text buttons
 * whose tag holds the value. Clicks pass that tag to a SelectionListener, and rows too narrow per
 * button go into a horizontal scroll that is scrolled to the last icon button once laid out.
 */
package app.downloads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovel.hdcamera.MainActivity;
import com.ralrovel.hdcamera.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.camera.ui.photo.PhotoMode;
import app.camera.ui.preview.Preview;

public class ModeSelectorView extends LinearLayout {

   /**
    * Receives the value string of the tapped button. One instance is shared by all buttons of a
    * row.
    */
   public static abstract class SelectionListener {
      public abstract void onSelected(String optionValue);
   }

   public ModeSelectorView(Context context) {
      super(context);

      setOrientation(LinearLayout.VERTICAL);

      // Display density, used to turn dp into pixels as (int)(dp * scale + 0.5). For example, 10
      // dp at density 3.0 gives (int)30.5 = 30 px.
      final float scale = getResources().getDisplayMetrics().density;

      // The context must be a MainActivity, since any other context makes this cast throw
      // ClassCastException.
      final MainActivity main_activity = (MainActivity)getContext();

      final Preview cameraConfig = main_activity.preview;
      
      this.addSpacer();

      // Content is skipped only while a video is recording. In photo mode, or in video mode when
      // not recording, the controls are built.
      if( !cameraConfig.isVideo || !cameraConfig.isRecording() ) {
         {
            List<String> supported_focus_values = cameraConfig.supportedFocusValues;
            if( supported_focus_values != null ) {
               // filter out the continuous focus mode that doesn't belong to the current (photo or video) mode
               supported_focus_values = new ArrayList<>(supported_focus_values);
               // The copy above keeps the Preview's own list unchanged by this remove. Video mode
               // drops the picture variant and photo mode the video one, and remove does nothing
               // if that value is absent.
               supported_focus_values.remove( cameraConfig.isVideo ? "focus_mode_continuous_picture" : "focus_mode_continuous_video");
            }

            String string = getResources().getString(R.string.focus_mode);
            String current_value = cameraConfig.getCurrentFocusValue();
            SelectionListener listener = new SelectionListener() {
               @Override
               public void onSelected(String optionValue) {
                  // The focus is left unchanged while a photo is being taken, but the popup closes
                  // either way.
                  if( cameraConfig.phase != Preview.PHASE_TAKING_PHOTO ) {
                     cameraConfig.updateFocus(optionValue, false, true, true);
                  }
                  main_activity.mainUI.closePopup();
               }
            };
            Context current_context = getContext();
            // addButtons stores each focus button in this map under prefix + "_" + value, so a
            // value v is stored under TEST_FOCUS_v.
            Map<String, View> gui_buttons = main_activity.mainUI.testUIButtons;
            String prefix = "TEST_FOCUS";
            // 390 is the row width in dp. With 5 values each button gets 390 / 5 = 78 dp, and with
            // 10 or more it drops below 40 dp, so the row scrolls. A null list adds no row.
            addButtons(this, current_context, 390, gui_buttons, supported_focus_values, R.array.focus_mode_icons, R.array.focus_mode_values,  string, true, current_value, prefix, listener);
         }
         {

            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(main_activity);
            // first put Standard as an option...
            List<String> photo_mode_values = new ArrayList<>();
            final List<PhotoMode> photo_mode_list = new ArrayList<>();

            // photo_mode_values and photo_mode_list are filled in step, so index i of one labels
            // the mode at index i of the other, and Standard is always at index 0.
            photo_mode_values.add(getResources().getString(R.string.photo_mode_standard));

            photo_mode_list.add(PhotoMode.Standard);

            if( main_activity.supportsDRO() ) {
               photo_mode_values.add(getResources().getString(R.string.photo_mode_dro));

               photo_mode_list.add(PhotoMode.DRO);
            }

            if( main_activity.supportsHDR() ) {
               photo_mode_values.add(getResources().getString(R.string.photo_mode_hdr));

               photo_mode_list.add(PhotoMode.HDR);
            }
            {
               if( main_activity.preview.supportsExpoBracketing ) {
                  photo_mode_values.add(getResources().getString(R.string.photo_mode_expo_bracketing));
                  photo_mode_list.add(PhotoMode.ExpoBracketing);
               }
            }
            {
               if( main_activity.supportsFastBurst() ) {
                  photo_mode_values.add(getResources().getString(R.string.photo_mode_fast_burst));
                  photo_mode_list.add(PhotoMode.FastBurst);
               }
            }
            {
               if( main_activity.supportsNoiseReduction() ) {
                  photo_mode_values.add(getResources().getString(R.string.photo_mode_noise_reduction));
                  photo_mode_list.add(PhotoMode.NoiseReduction);
               }
            }
            String current_value = null;
            // The heading is added only in photo mode when some mode beyond Standard is supported.
            // The loop stops at the first mode equal to the current one, and current_value stays
            // null if none matches.
            if( !cameraConfig.isVideo && photo_mode_values.size() > 1 ) {
               PhotoMode currentPhotoMode = main_activity.applicationInterface.getPhotoMode();
               for(int i=0;i<photo_mode_values.size() && current_value == null;i++) {
                  if( photo_mode_list.get(i) == currentPhotoMode ) {
                     current_value = photo_mode_values.get(i);
                  }
               }
               String string = getResources().getString(R.string.photo_mode);
               TextView textView = new TextView(getContext());
               textView.setText(string+":");
               textView.setTextColor(Color.WHITE);
               textView.setGravity(Gravity.CENTER);
               textView.setTypeface(null, Typeface.BOLD);
               this.addView(textView);
            }

            if( main_activity.supportsAutoStabilise() ) {
               final CheckBox checkBox = new CheckBox(main_activity);
               checkBox.setText(getResources().getString(R.string.preference_auto_stabilise));
               checkBox.setTextColor(Color.WHITE);
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
               // left margin of 10dp, converted to pixels
               params.setMargins((int) (10 * scale + 0.5f), 0, 0, 0);
               checkBox.setLayoutParams(params);
               // The saved preference defaults to false. A new CheckBox starts unchecked, so it is
               // only set when the stored value is true.
               boolean auto_stabilise = sharedPreferences.getBoolean("preference_auto_stabilise", false);
               if( auto_stabilise )
                  checkBox.setChecked(auto_stabilise);

               checkBox.setOnCheckedChangeListener(new AutoStabiliseListener(this, main_activity, cameraConfig));
               this.addView(checkBox);
            }

         }
      }
      // This spacer is added even when the recording check skipped all content, so the panel then
      // holds only the two blank rows.
      this.addSpacer();
   }

   /**
    * Adds a bold, white, centred TextView holding one space as a blank row, used at the top and
    * bottom of the panel.
    */
   public final void addSpacer() {
      TextView textView = new TextView(getContext());
      textView.setText(" ");
      textView.setTextColor(Color.WHITE);
      textView.setGravity(Gravity.CENTER);
      textView.setTypeface(null, Typeface.BOLD);
      addView(textView);
   }

   /**
    * Enabled views are drawn opaque and disabled ones at 0.4, the same alpha addButtons gives
    * unselected buttons.
    */
   public static void setButtonAlpha(View view, boolean enabled) {
      view.setAlpha(enabled ? 1.0f : 0.4f);
   }

   /**
    * Returns the created buttons in value order, or an empty list when values is null, in which
    * case nothing is added to parent. entries_id and values_id name parallel string arrays of icon
    * names and option values, and -1 for either means no buttons are built. width is the total row
    * width in dp.
    */
   public static ArrayList<View> addButtons(ViewGroup parent, Context context, int width, Map<String, View> gui_buttons, List<String> values, int entries_id, int values_id, String title, boolean show_title, String current_value, String prefix, SelectionListener listener) {
      String[] last_values_array = new String[0];
      ArrayList<View> buttons = new ArrayList<>();

      if( values != null ) {
         LinearLayout buttons_container = new LinearLayout(context);
         buttons_container.setOrientation(HORIZONTAL);

         String[] entries_array = null;

         if( entries_id != -1 )
            entries_array = context.getResources().getStringArray(entries_id);

         String[] values_array = null;
         if( values_id != -1 )
            values_array = context.getResources().getStringArray(values_id);

         float scale = context.getResources().getDisplayMetrics().density;

         // Integer division gives each button's share, such as 390 / 4 = 97 dp. An empty values
         // list makes this divide by zero and throw ArithmeticException.
         int button_width_dp = width / values.size();
         boolean use_scrollview = false;
         final int min_width_dp = 40;
         // Buttons are never narrower than 40 dp. When the share falls below that, the row keeps
         // 40 dp buttons and is placed in a HorizontalScrollView.
         if( button_width_dp < min_width_dp ) {
            button_width_dp = min_width_dp;
            use_scrollview = true;
         }
         // For example, 78 dp at density 2.0 is (int)156.5 = 156 px.
         int button_width = (int)(button_width_dp * scale + 0.5f); // convert dps to pixels

         ImageButton imageButton = null;
         // entry_text is kept across values and is only reassigned when a value is found in
         // values_array.
         String entry_text = "";
         // number of leading characters cut from the value; kept across values
         int cut = 0;
         for(String entry_value : values) {
            if( entries_array != null && values_array != null ) {
               int icon_id = -1;
               {
                  int array_index = -1;
                  // Linear search that stops at the first match. An index of -1 means the value
                  // has no entry, so no button is made for it.
                  for(int i=0;i<values_array.length && array_index==-1;i++) {
                     if( values_array[i].equals(entry_value) ) {
                        array_index = i;
                     }
                  }
                  if( array_index != -1 ) {
                     // The icon name comes from entries_array at the same index, so the two arrays
                     // must line up. With a null type argument, each name must carry its resource
                     // type.
                     icon_id = context.getResources().getIdentifier(entries_array[array_index], null, context.getApplicationContext().getPackageName());

                     // For a non-empty title, such as the focus-mode label, the button text is
                     // just the raw value.
                     if( title.length() != 0 ) {
                        entry_text = entry_value;
                     }else {
                        if(title.equalsIgnoreCase("ISO")){
                           //ISO type
                           String iso_sub = (entry_value.length() >= 4 ? entry_value.substring(0, 4) : "");
                           if (iso_sub.equalsIgnoreCase("ISO_")) {
                              //This is ISO_
                           }

                           if (title.equalsIgnoreCase("ISO")) {
                              //cut only 3 text from front
                              iso_sub = (entry_value.length() >= 3 ? entry_value.substring(0, 3) : "");
                              if (iso_sub.equalsIgnoreCase("ISO")) {
                                 //This is ISO
                              }
                              cut = 3;
                           }
                           else{
                              // This is different from ISO
                              //cut four text  from front
                              cut = 4;
                           }
                           entry_text =  (show_title ? "" : title) + "\n" + entry_value;
                        }
                        else{
                           entry_text =  (show_title ? "" : title) + "\n" + entry_value;
                        }

                        entry_text = entry_text+title+ "\n" + entry_value.substring(cut);

                     }

                     // A resolved icon gives an ImageButton showing the activity's bitmap for that
                     // id, left without an image if getIconBitmap returns null. Otherwise a
                     // transparent text Button shows entry_text at 12 dp.
                     if( icon_id != -1 ) {
                        imageButton = new ImageButton(context);
                        buttons.add(imageButton);
                        buttons_container.addView(imageButton);
                        Bitmap bitmap = ((MainActivity)context).getIconBitmap(icon_id);
                        if( bitmap != null ) {
                           imageButton.setImageBitmap(bitmap);
                        }
                        imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageButton.setBackgroundColor(Color.TRANSPARENT);
                        // 7 dp at density 2.0 gives (int)(14.5) = 14 px.
                        float padding_dp = 7.0f;
                        int padding = (int) (padding_dp * scale + 0.5f); // convert dps to pixels
                        imageButton.setPadding(padding, padding, padding, padding);
                     } else {
                        Button button = new Button(context);
                        button.setBackgroundColor(Color.TRANSPARENT);
                        buttons.add(button);
                        buttons_container.addView(button);
                        button.setText(entry_text);
                        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        button.setTextColor(Color.WHITE);
                        float padding_dp = 0.0f;
                        int padding = (int) (padding_dp * scale + 0.5f); // convert dps to pixels
                        button.setPadding(padding, padding, padding, padding);
                     }
                     ViewGroup.LayoutParams params = imageButton.getLayoutParams();
                     params.width = button_width;
                     // Each button is 50 dp high, for example (int)100.5 = 100 px at density 2.0.
                     params.height = (int) (50 * scale + 0.5f); // convert dps to pixels
                     imageButton.setLayoutParams(params);

                     imageButton.setContentDescription(entry_text);
                     // The currently selected value is drawn at full strength, the others dimmed
                     // at 0.4.
                     if( entry_value.equals(current_value) ) {
                        imageButton.setAlpha(1.0f);
                     }else {
                        imageButton.setAlpha(0.4f);
                     }
                     // The tag carries the option value that either click listener passes to
                     // onSelected.
                     imageButton.setTag(entry_value);
                     imageButton.setOnClickListener(new SelectionClickListener(listener));
                     if( gui_buttons != null ) {
                        // A repeated value overwrites the earlier map entry under the same key.
                        gui_buttons.put(prefix + "_" + entry_value, imageButton);
                     }
                     last_values_array = values_array;
                  }
               }
            }

            if( imageButton == null || !entry_value.equals(imageButton.getTag()) )
               continue; // no button was built for this value
            ViewGroup.LayoutParams params = imageButton.getLayoutParams();
            params.width = button_width;
            params.height = (int) (50 * scale + 0.5f); // convert dps to pixels
            imageButton.setLayoutParams(params);
            imageButton.setContentDescription(entry_text);
            imageButton.setTag(entry_value);
            // This replaces the SelectionClickListener set above. Both read the tag and call the
            // same listener, so a click still reports entry_value.
            imageButton.setOnClickListener(new SecondSelectionClickListener(listener));
            values_array = last_values_array;
         }
         if( use_scrollview ) {
            // The scroll view takes the full row width, for example 390 dp at density 2.0 is 780
            // px, while its child row is wider because each button keeps the 40 dp minimum.
            int max_width = (int) (width * scale + 0.5f);
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.addView(buttons_container);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(max_width, ViewGroup.LayoutParams.WRAP_CONTENT);
            scroll.setLayoutParams(layoutParams);
            parent.addView(scroll);

            if( imageButton != null ) {
               // The last ImageButton built is centred after layout. For example, a button at left
               // 800 px with widths 780 and 80 scrolls to 800 - 350 = 450, capped at the row's
               // end.
               final FocusButtonCenterListener myScrollListener = new FocusButtonCenterListener(imageButton, max_width, button_width, scroll);
               // The listener is added to the parent's tree observer and is not removed, so it
               // runs again on every later global layout pass.
               parent.getViewTreeObserver().addOnGlobalLayoutListener(myScrollListener);
            }
         }else {
            parent.addView(buttons_container);
         }
      }
      // The returned list mixes ImageButtons and text Buttons in the order their values appeared.
      return buttons;
   }
}
