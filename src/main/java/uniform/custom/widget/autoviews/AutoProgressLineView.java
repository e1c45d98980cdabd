/*
 * Compound view that inflates a rating bar and a horizontal progress bar and sets their star count
 * and progress from XML attributes. The two-argument constructor falls back to the theme's style
 * attribute for both values.
 */
package uniform.custom.widget.autoviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uniform.custom.R;

public class AutoProgressLineView extends FrameLayout {


    public int numStars;
    public int progress;
    public RatingBar ratingBar;
    public ProgressBar progressBar;


    /**
     * Used from code, this constructor inflates nothing, so ratingBar and progressBar stay null.
     */
    public AutoProgressLineView(@NonNull  Context context) {
        super(context);
    }

    public AutoProgressLineView(@NonNull  Context context, @Nullable  AttributeSet attrs) {
        this(context, attrs, R.attr.autoProgressBarHorizontalViewStyle);
    }

    public AutoProgressLineView(@NonNull  Context context, @Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ProgressBarHorizontalView, defStyleAttr, 0);
        // Both values default to 5 when neither the XML nor the style supplies them.
        numStars = typedArray.getInt(R.styleable.ProgressBarHorizontalView_RatingBarnumStars, 5);
        progress = typedArray.getInt(R.styleable.ProgressBarHorizontalView_ProgressBarProgress, 5);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.auto_line_progress_view, this);
        ratingBar = (RatingBar) findViewById(R.id.rating);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_h);


        ratingBar.setNumStars(numStars);
        // The two-argument setProgress animates the change and needs API level 24 or higher.
        progressBar.setProgress(progress, true);

    }






}
