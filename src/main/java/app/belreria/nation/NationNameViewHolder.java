package app.belreria.nation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.NationBean;

/**
 * Holds the nationNameTV text view, which is looked up once when the holder is created, and fills
 * it with a nation name's text on each bind.
 */
public class NationNameViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public NationNameViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.nationNameTV);
    }

    /**
     * The nationName argument must be non-null, because getName is called on it directly.
     */
    public void bindName(NationBean.NationName nationName){
        nameView.setText(nationName.getName());
    }
}
