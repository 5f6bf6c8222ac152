/*
 * Wraps one UpdateEntity so the details of an available update travel as a single event object;
 * the setter can replace the entity.
 */
package zone.gardazo.gardazo.entity;

import com.xuexiang.xupdate.entity.UpdateEntity;

public class NewVersionEvent {
    private UpdateEntity updateEntity;

    public NewVersionEvent(UpdateEntity updateEntity) {
        this.updateEntity = updateEntity;
    }

    public UpdateEntity getUpdateEntity() {
        return updateEntity;
    }

    public void setUpdateEntity(UpdateEntity updateEntity) {
        this.updateEntity = updateEntity;
    }
}
