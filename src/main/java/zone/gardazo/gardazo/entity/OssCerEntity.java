/*
 * Wraps a response with a numeric code, a message, a string status and a ResourcesBean payload,
 * with a plain getter and setter for each.
 */
package zone.gardazo.gardazo.entity;

public class OssCerEntity {

    private int code;
    private ResourcesBean data;
    private String message;
    /**
     * Capitalized, so under Gson's default field-name mapping it matches a key named Status; it is
     * separate from code.
     */
    private String Status;

    public int getCode() {
        return code;
    }

    public ResourcesBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return Status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ResourcesBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        Status = status;
    }

}
