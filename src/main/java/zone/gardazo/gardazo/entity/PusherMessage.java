/*
 * Copies the four string parts of a Pusher event into a Parcelable object so it can travel in
 * Android parcels, and parses its data payload on demand with a shared Gson. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package zone.gardazo.gardazo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pusher.client.channel.PusherEvent;

/**
 * PusherEvent的封装
 */
public class PusherMessage implements Parcelable {
    private String userId;
    private String channelName;
    private String eventName;
    private String data;

    @SuppressWarnings("ConstantConditions")
    @Nullable
    public <T> T parseData(Class<T> clazz) {
        // Returns null when the data cannot be parsed into clazz; exceptions other than
        // JsonParseException still propagate.
        try {
            return gson.fromJson(data, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static, so it is initialized when the class loads, before any parseData call, even though it
     * is declared below that method.
     */
    private static final Gson gson = new Gson();

    public PusherMessage(PusherEvent pusherEvent) {
        userId = pusherEvent.getUserId();
        channelName = pusherEvent.getChannelName();
        eventName = pusherEvent.getEventName();
        data = pusherEvent.getData();
    }

    public String getChannelName() {
        return channelName;
    }

    public String getData() {
        return data;
    }

    public String getEventName() {
        return eventName;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "PusherMessage{" +
                "userId='" + userId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", eventName='" + eventName + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public static final Creator<PusherMessage> CREATOR = new Creator<PusherMessage>() {
        @Override
        public PusherMessage createFromParcel(Parcel in) {
            return new PusherMessage(in);
        }

        @Override
        public PusherMessage[] newArray(int size) {
            return new PusherMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(channelName);
        dest.writeString(eventName);
        dest.writeString(data);
    }

    public PusherMessage(Parcel parcel) {
        userId = parcel.readString();
        channelName = parcel.readString();
        eventName = parcel.readString();
        data = parcel.readString();
    }
}
