package contract;

import zone.gardazo.gardazo.base.BaseView;

/**
 * The anniversary editor: a saved (created or updated) or deleted anniversary.
 */
public interface AnniversaryEditView extends BaseView {
    void onSaveSuccess();

    void onDeleteSuccess();
}
