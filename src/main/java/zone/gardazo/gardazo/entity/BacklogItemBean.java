package zone.gardazo.gardazo.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One item of a to-do: its text and status (0 open, otherwise done); drafts store their items as rows.
 */
public class BacklogItemBean extends LitePalSupport implements Serializable {
    private int id;
    private String description;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
