package com.githang.groundrecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for group-recycler-adapter's GroupRecyclerAdapter (com.githang:group-recycler-adapter,
 * not on Maven Central): a RecyclerView adapter that shows each group as a header row followed by
 * getChildCount(group) child rows, and reports taps on either kind with their positions.
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final List<G> groups = new ArrayList<>();
    private OnGroupClickListener onGroupClickListener;
    private OnChildClickListener onChildClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        if (groups != null) {
            this.groups.addAll(groups);
        }
    }

    public void update(List<G> groups) {
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    public int getGroupCount() {
        return groups.size();
    }

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public abstract int getChildCount(G group);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    public abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.onGroupClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final int groupPosition = at[0];
        final int childPosition = at[1];
        if (childPosition < 0) {
            onBindGroupViewHolder((GVH) holder, groupPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGroupClickListener != null) {
                        onGroupClickListener.onGroupItemClick(v, groupPosition);
                    }
                }
            });
        } else {
            onBindChildViewHolder((CVH) holder, groupPosition, childPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClickListener != null) {
                        onChildClickListener.onChildClick(v, groupPosition, childPosition);
                    }
                }
            });
        }
    }

    /** {group position, child position or -1 for the group's own row} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            int rows = 1 + getChildCount(groups.get(g));
            if (position < start + rows) {
                return new int[]{g, position - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
