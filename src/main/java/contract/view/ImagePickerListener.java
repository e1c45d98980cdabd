package contract.view;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 图片选择器回调接口
 */
public interface ImagePickerListener {
    /**
     * 当选择媒体时回调
     */
    void onMediaSelected(List<LocalMedia> mediaList);

    /**
     * 当路径发生变化时回调
     */
    void onPathsChanged(List<String> pathList);
}
