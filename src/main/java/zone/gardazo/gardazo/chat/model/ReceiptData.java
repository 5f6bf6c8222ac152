/*
 * Carries a single receipt_time value that is read from and written to JSON, and needUpload
 * returns false.
 */
package zone.gardazo.gardazo.chat.model;

import org.json.JSONObject;

public class ReceiptData extends BaseData {
    private long receipt_time;

    @Override
    public void fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("receipt_time")) {
                this.receipt_time = object.optLong("receipt_time");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getReceipt_time() {
        return this.receipt_time;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public boolean needUpload() {
        return false;
    }

    public void setReceipt_time(long receipt_time) {
        this.receipt_time = receipt_time;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public String toJson(boolean z) {
        JSONObject object = new JSONObject();
        try {
            object.put("receipt_time", this.receipt_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
