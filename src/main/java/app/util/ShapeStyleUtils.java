/*
 * Recolours a view's shape background at runtime and toggles visibility from a string flag. Both
 * colour methods parse the string with Color.parseColor, take the view's background as a
 * GradientDrawable and mutate it first. That way the change does not reach other views that share
 * the same drawable resource. Rejected input is logged under a fixed tag through logError.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

public class ShapeStyleUtils{
    public static void logError(String message){
        Log.e("*模块StyleUtil日志*",message);
    }

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static ShapeStyleUtils instance;

    public static ShapeStyleUtils getInstance(){
        if(instance == null){
            instance = new ShapeStyleUtils();
        }
        return instance;
    }

    /**
     * Only null is rejected. Other values must parse, e.g. "#FF0000" or "#80FF0000", and the
     * background must be a GradientDrawable, or the cast fails.
     */
    public void setShapeBackgroundColor(View v, String colorInt) {
        if (colorInt == null) {
            logError("调用setShapeBackground颜色属性无效");
        } else {
            int color = Color.parseColor(colorInt);
                GradientDrawable drawable = (GradientDrawable) v.getBackground().mutate();
                drawable.setColor(color);
        }
    }

    /**
     * Only "" is rejected, so colorInt must be non-null. linesize is the stroke width in pixels.
     */
    public void setShapeStroke(View v, int linesize, String colorInt){
        if (colorInt.equals("")) {
            logError("调用setShapeStyle颜色属性无效");
        } else {
            int color = Color.parseColor(colorInt);
            GradientDrawable drawable = (GradientDrawable) v.getBackground().mutate();
            drawable.setStroke(linesize,color);
        }
    }

    /**
     * Only the exact, case-sensitive "true" shows the view. Anything else, such as "TRUE", sets
     * GONE, so the view takes no layout space. para must be non-null.
     */
    public void setVisibleByString(View v, String para) {
        if (para.equals("true")) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

}
