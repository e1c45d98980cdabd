/*
 * Receives picked photos by type and button action codes from CompanyEditPanel.
 */
package company.info;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface CompanyEditCallback {
    void onPhotosSelected(int type, List<LocalMedia> photos);

    void onActionSelected(int type);
}
