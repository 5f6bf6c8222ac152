/*
 * Serializable pair of a module string and a list of ResourcesBean items. Its setters let callers
 * build one directly. setResources stores the list reference as passed, so later changes to that
 * list show through.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class EBookShareEntity implements Serializable {
    private String module;
    private List<ResourcesBean> resources;

    public String getModule() {
        return module;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }
}
