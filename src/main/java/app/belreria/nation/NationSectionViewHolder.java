package app.belreria.nation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;

import com.teltevex.talentservice.bean.NationBean;

/**
 * Holds the title text view, which is looked up once at construction, and sets it to the section
 * name of a NationBean.
 */
public class NationSectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public NationSectionViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
    }

    /**
     * The data argument must be non-null, because getSectionName is called on it directly.
     */
    public void bindSection(NationBean data) {
        titleView.setText(data.getSectionName());
    }
}
