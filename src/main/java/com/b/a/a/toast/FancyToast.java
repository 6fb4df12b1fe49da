/*
 * Builds a long-duration Android Toast whose custom view is inflated from a layout and styled by
 * an integer type code. The message text is always set and the second image view is always hidden.
 * The first type constant equal to the code then picks a background drawable and an icon, except
 * DEFAULT, which hides the icon instead. A code that matches none of the six constants leaves the
 * background and icon as the layout defines them. The result is a plain Toast, not a FancyToast,
 * and it is returned unshown, so the caller must call show().
 */
package com.b.a.a.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/*@FancyToast class:
 *It creates fancy toast (SUCCESS, WARNING, ERROR, INFO, DEFAULT, CONFUSING).
 */
public final class FancyToast extends Toast{

    /**
     * These are type codes that makeFancyText compares by value; since they are public and not
     * final, reassigning one changes which branch it selects.
     */
    public static int SUCCESS = 1;
    public static int WARNING = 2;
    public static int ERROR = 3;
    public static int INFO = 4;
    public static int DEFAULT = 5;
    public static int CONFUSING = 6;

    public static Toast makeFancyText(Context context, String message, int type){
        Toast toast = new Toast(context);
        toast.setDuration(LENGTH_LONG);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With no parent given, the view is inflated on its own and is only attached when setView
        // receives it below.
        View layout = layoutInflater.inflate(R.layout.fancytoast_layout, null, false);

        TextView toastText = layout.findViewById(R.id.toast_text);
        LinearLayout toastLayout = layout.findViewById(R.id.toast_type);
        ImageView toastIcon = layout.findViewById(R.id.toast_icon);
        ImageView toastIcon4 = layout.findViewById(R.id.imageView4);

        toastText.setText(message);
        toastIcon4.setVisibility(View.GONE);

        if(type == SUCCESS){
            toastLayout.setBackgroundResource(R.drawable.success_shape);
            toastIcon.setImageResource(R.drawable.ic_check_black_24dp);
        }else if(type == WARNING){
            toastLayout.setBackgroundResource(R.drawable.warning_shape);
            toastIcon.setImageResource(R.drawable.ic_pan_tool_black_24dp);
        }else if(type == ERROR){
            toastLayout.setBackgroundResource(R.drawable.error_shape);
            toastIcon.setImageResource(R.drawable.ic_clear_black_24dp);
        }else if(type == INFO){
            toastLayout.setBackgroundResource(R.drawable.info_shape);
            toastIcon.setImageResource(R.drawable.ic_info_outline_black_24dp);
        }else if(type == DEFAULT){
            toastLayout.setBackgroundResource(R.drawable.default_shape);
            toastIcon.setVisibility(View.GONE);
        }else if(type == CONFUSING){
            toastLayout.setBackgroundResource(R.drawable.confusing_shape);
            toastIcon.setImageResource(R.drawable.ic_refresh_black_24dp);
        }

        toast.setView(layout);

        return toast;
    }

    protected FancyToast() {
        super(null);
    }
}
