package app.ui.list;

import app.data.model.ItemModel;
import app.adapter.a_2;
import e.c.a.a.a.h.d_2;

import java.util.List;

public class NumericItemListAdapter extends a_2<ItemModel> implements d_2 {
    @Override
    public int p0(List<? extends ItemModel> items, int position) {
        // Throws NumberFormatException when the name is null or not a decimal int; "12" gives 12.
        return Integer.parseInt(items.get(position).getName());
    }
}
