/*
 * Holds a location message's coordinates, place name and detail text, and width and height, and
 * maps them to and from a JSON string. needUpload returns false, and the message type 7 is written
 * only when toJson is called with z false.
 */
package zone.gardazo.gardazo.chat.model;

import org.json.JSONObject;

public class LocationData extends BaseData {
    private int height;
    private double lat;
    private double lng;
    private String location;
    private String location_detail;
    private int width;

    @Override
    public void fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            this.width = object.optInt("width");
            this.height = object.optInt("height");
            this.location = object.optString("location");
            this.location_detail = object.optString("location_detail");
            this.lng = object.optDouble("lng");
            this.lat = object.optDouble("lat");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getHeight() {
        return this.height;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLng() {
        return this.lng;
    }

    public String getLocation() {
        return this.location;
    }

    public String getLocation_detail() {
        return this.location_detail;
    }

    public int getWidth() {
        return this.width;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public boolean needUpload() {
        return false;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_detail(String location_detail) {
        this.location_detail = location_detail;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public String toJson(boolean z) {
        JSONObject object = new JSONObject();
        try {
            object.put("width", this.width);
            object.put("height", this.height);
            object.put("lng", this.lng);
            object.put("lat", this.lat);
            object.put("location", this.location);
            object.put("location_detail", this.location_detail);
            if (!z) {
                object.put("msg_type", 7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
