/*
 * Manages a four-column image grid backed by mediaList, which the two set methods rebuild with an
 * add tile (file name "R.id") appended last. Tapping the tile opens the gallery picker, tapping an
 * image opens a full-screen preview, and the delete button removes an image after confirmation.
 * selectedMedia holds the picker's last selection and is passed back to the picker as preselected.
 * pathList is rebuilt from mediaList without the tile and sent to the listener. The listener must
 * be set before any deletion or picker result, since both call it without a null check.
 */
package contract.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogUtils;
import app.util.GlideImageEngine;
import app.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import contract.adapter.ContractImageAdapter;
import widget.image.preview.ImagePreviewBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 图片选择器管理类
 */
public class ImagePickerManager {

    public ContractImageAdapter adapter;
    public Context context;
    public List<LocalMedia> mediaList = new ArrayList<>();
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public List<String> pathList = new ArrayList<>();
    public ImagePickerListener listener;

    public ImagePickerManager(Context context, RecyclerView recyclerView) {
        this.context = context;
        // The adapter starts with null data, so the grid shows nothing, not even the add tile,
        // until setImagePaths or setMediaWithRealPaths runs.
        setupRecyclerView(recyclerView, null);
    }

    public ImagePickerListener getListener() {
        return listener;
    }

    // RecyclerView配置初始化
    public final void setupRecyclerView(RecyclerView recyclerView, List<LocalMedia> mediaData) {
        adapter = new ContractImageAdapter(context, 2131427457, mediaData);
        // The grid never scrolls itself, so all rows lay out within the enclosing view.
        GridLayoutManager layout = new GridLayoutManager(recyclerView.getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        
        // 设置删除按钮点击监听
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                DialogUtils.showConfirmDialog(context, "确认删除图片?", "", "确认", true, new DialogUtils.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        List<LocalMedia> data = baseAdapter.getData();
                        LocalMedia bean = data.get(data.size() - 1);
                        LocalMedia localMediaSelect = data.get(position);
                        String key = localMediaSelect.getFileName();
                        // Nothing changes until the user confirms, and the add tile cannot be
                        // deleted. For an image, the position indexes mediaList directly because
                        // the tile is last. The selectedMedia entry with the same real path is
                        // dropped too, so the next picker session no longer preselects it.
                        if (data.size() > 0 && !key.contains("R.id")) {
                            // 1. 从 mediaList 删除
                            if (mediaList.size() > 0 && position < mediaList.size()) {
                                mediaList.remove(position);
                            }
                            // 2. 从 selectedMedia 删除
                            for (int i = 0; i < selectedMedia.size(); i++) {
                                if (selectedMedia.get(i).getRealPath().equals(localMediaSelect.getRealPath())) {
                                    selectedMedia.remove(i);
                                    break;
                                }
                            }
                            // 3. 重新生成 pathList
                            pathList.clear();
                            // pathList is rebuilt from what remains, without the tile, so the
                            // listener gets the remaining paths in grid order.
                            for (int i = 0; i < mediaList.size(); i++) {
                                if (!mediaList.get(i).getFileName().contains("R.id")) {
                                    pathList.add(mediaList.get(i).getPath());
                                }
                            }
                            listener.onPathsChanged(pathList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        
        // 设置图片点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // 最后一位，选择图片
                if (position == baseAdapter.getItemCount() - 1) {
                    // Nine images plus the tile make ten items, which blocks further picking.
                    if (baseAdapter.getItemCount() > 9) {
                        ToastUtils.showShortToast("最多只能上传9张照片");
                        return;
                    }
                    // selectedMedia goes back to the picker as preselected and counts against its
                    // limit, so it is added back. With three images plus the tile (four items) and
                    // two of them in selectedMedia, 10 - 4 + 2 = 8.
                    int count = (10 - baseAdapter.getItemCount() + selectedMedia.size());
                    openPictureSelector(count, selectedMedia, adapter);
                } else {
                    // The tile is last, so an image's adapter position is also its index in the
                    // rebuilt pathList that the preview opens at.
                    pathList.clear();
                    for (LocalMedia media : mediaList) {
                        if (!media.getFileName().contains("R.id")) {
                            pathList.add(media.getPath());
                        }
                    }
                    ImagePreviewBuilder preview = ImagePreviewBuilder.getInstance();
                    preview.setContext(context);
                    preview.setIndex(position);
                    preview.setImageList(pathList);
                    preview.setPlaceholder(2131558474);
                    preview.start();
                }
            }
        });
    }

    public final void openPictureSelector(int count, List<LocalMedia> list, ContractImageAdapter adapter) {
        // The context must be a FragmentActivity for this cast. The picker's selection comes back
        // through PickerResultCallback.
        PictureSelector.create((FragmentActivity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .isCameraAroundState(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(count)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .compressQuality(60)// 图片压缩质量
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .isOpenClickSound(true)// 是否开启点击声音
                .isCompress(true)// 是否压缩图片
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .selectionData(list)// 是否传入已选图片
                .forResult(new PickerResultCallback(adapter, list));
    }

    public void setImagePaths(List<String> list) {
        // The last entry is dropped, since any earlier rebuild left the tile there. Each path then
        // becomes an "edit" entry and a new tile is appended, so [tile] plus two paths becomes two
        // images followed by the tile. pathList and the listener are not updated.
        if (mediaList.size() > 0) {
            mediaList.remove(mediaList.size() - 1);
        }

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setFileName("edit");
                media.setPath(list.get(i));
                mediaList.add(media);
            }
        }

        LocalMedia media = new LocalMedia();
        media.setFileName("R.id");
        mediaList.add(media);

        adapter.setNewData(mediaList);
        adapter.notifyDataSetChanged();
    }

    public void setListener(ImagePickerListener listener) {
        this.listener = listener;
    }

    /** 处理选择结果回调 */
    public class PickerResultCallback implements OnResultCallbackListener<LocalMedia> {
        
        public PickerResultCallback(ContractImageAdapter adapter, List<LocalMedia> list) {
            WeakReference<ContractImageAdapter> imageAdapter = new WeakReference<>(adapter);
        }
        
        @Override
        public void onResult(List<LocalMedia> result) {
            // The whole selection replaces selectedMedia before filtering, so the picker
            // preselects every chosen image next time.
            selectedMedia.clear();
            selectedMedia.addAll(result);
            // Only picks not already in the grid reach onMediaSelected. With an image at /a/x.jpg
            // already shown and a pick of that same file plus y.jpg, only y.jpg is passed on.
            if (mediaList.size() > 0) {
                for (int i = 0; i < mediaList.size(); i++) {
                    LocalMedia local = mediaList.get(i);
                    for (int j = 0; j < result.size(); j++) {
                        LocalMedia hand = result.get(j);
                        // Entries without a real path, such as the tile or images added by
                        // setImagePaths, match nothing. Otherwise the first pick whose real path
                        // ends the entry's real path is removed from the result.
                        if (TextUtils.isEmpty(local.getRealPath())) {
                            break;
                        }
                        if (local.getRealPath().endsWith(hand.getRealPath())) {
                            result.remove(j);
                            break;
                        }
                    }
                }
            }
            // 通知监听器
            listener.onMediaSelected(result);
        }

        @Override
        public void onCancel() {

        }
        
    }


    public void setMediaWithRealPaths(List<LocalMedia> results) {
        // Like setImagePaths, this drops the trailing tile, appends copies carrying both real path
        // and path, and re-adds the tile. It also rebuilds pathList and reports it through
        // onPathsChanged.
        pathList.clear();
        if (mediaList.size() > 0) {
            mediaList.remove(mediaList.size() - 1);
        }

        //新收集的本地图片
        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setFileName("edit");
                media.setRealPath(results.get(i).getRealPath());
                media.setPath(results.get(i).getPath());
                mediaList.add(media);
            }
        }

        // The tile was removed above, so pathList covers only images, including any added earlier
        // by setImagePaths.
        for (int i = 0; i < mediaList.size(); i++) {
            pathList.add(mediaList.get(i).getPath());
        }
        listener.onPathsChanged(pathList);
        LocalMedia media = new LocalMedia();
        media.setFileName("R.id");
        mediaList.add(media);

        adapter.setNewData(mediaList);
        adapter.notifyDataSetChanged();
    }
}
