/*
 * A dialog with a transparent window that holds a NumberProgressBar. UpdateManager creates it,
 * feeds download progress through setProgress and dismisses it. Because the constructor runs
 * initView, progressBar is assigned before any setProgress call.
 */
package app.update.ui;

import android.app.Dialog;
import android.content.Context;

import com.teltevex.versioncomponent.R;
import com.teltevex.versioncomponent.dialog.NumberProgressBar;

/**
 * 进度条对话框
 *
 */
public class UpdateProgressDialog extends Dialog {

    public NumberProgressBar progressBar;

    public UpdateProgressDialog(Context context){
        super(context, R.style.Custom_Progress);
        initView();
    }

    /**
     * Being final, this method cannot be replaced by a subclass even though the constructor calls
     * it. Outside touches do not dismiss the dialog.
     */
    public final void initView(){

        setContentView(R.layout.update_progress_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressBar = (NumberProgressBar) findViewById(R.id.number_progress);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress){

        progressBar.setProgress(progress);
    }

}
