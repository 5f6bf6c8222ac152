/*
 * Holds a list of AlbumBean with a getter and a setter; the list reference is stored and returned
 * as is.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * 空间相册列表的实体类
 */
public class PhotoAlbumListEntity {
    private List<AlbumBean> list;

    public List<AlbumBean> getList() {
        return list;
    }

    public void setList(List<AlbumBean> list) {
        this.list = list;
    }
}
