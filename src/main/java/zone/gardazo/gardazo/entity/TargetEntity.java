/*
 * Wraps a list of goals, stored as given and null until set.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class TargetEntity {

    private List<TargetDetailsEntity> list;

    public List<TargetDetailsEntity> getList() {
        return list;
    }

    public void setList(List<TargetDetailsEntity> list) {
        this.list = list;
    }
}
