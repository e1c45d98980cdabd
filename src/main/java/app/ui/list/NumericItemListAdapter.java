/*
 * Multi-type list adapter with load-more support that takes each item's view type from its name,
 * read as an integer.
 */
package app.ui.list;

import app.data.model.ItemModel;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class NumericItemListAdapter extends BaseProviderMultiAdapter<ItemModel> implements LoadMoreModule {
    @Override
    public int getItemType(List<? extends ItemModel> items, int position) {
        // A null or non-numeric name makes parseInt throw NumberFormatException.
        return Integer.parseInt(items.get(position).getName());
    }
}
