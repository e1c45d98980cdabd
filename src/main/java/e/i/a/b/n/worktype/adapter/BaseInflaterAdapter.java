/*
 * RecyclerView adapter base that builds one LayoutInflater from the given context at construction,
 * so subclasses can inflate rows through getInflater().
 */
package e.i.a.b.n.worktype.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseInflaterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public LayoutInflater inflater;

    public BaseInflaterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }
}
