package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.Objects;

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

    /**
     * Two items are equal when their text and status are; the id is left out, so an edit's copies equal their originals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BacklogItemBean that = (BacklogItemBean) o;
        return status == that.status && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, status);
    }
}
