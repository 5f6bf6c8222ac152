/*
 * Bundles media-picker options as a Parcelable and turns the chosen media type into the set of
 * MIME strings to query. writeToParcel and the Parcel constructor are a pair that must keep the
 * same field order. CREATOR hands each incoming parcel to that constructor.
 */
package zone.gardazo.gardazo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MediaSelectorConfig implements Parcelable {
  public static final int CHAT = 1;//聊天
  public static final int DIARY = 2;//日记
  public static final int LOVE_CIRCLE = 3;//爱情圈

  //查询的媒体类型
  public static final int TYPE_IMAGE = 1;
  public static final int TYPE_VIDEO = 2;

  /**
   * These base sets are shared by every instance; getQueryMimeTypeHashSet copies them before
   * adding anything, so they stay unchanged.
   */
  private static final Set<String> IMAGE_QUERY_MIME_TYPE_HASH_SET;
  private static final Set<String> VIDEO_QUERY_MIME_TYPE_HASH_SET;

  static {
    IMAGE_QUERY_MIME_TYPE_HASH_SET = new HashSet<>(Arrays.asList(
        "image/jpg", "image/jpeg", "image/png", "image/webp"
    ));

    VIDEO_QUERY_MIME_TYPE_HASH_SET = new HashSet<>(Arrays.asList(
        "video/mp4", "video/avi", "video/3gpp", "video/quicktime"
    ));
  }

  public int type = TYPE_IMAGE;//查询的媒体类型 默认查询的图片
  public boolean isSingleSelection = false; //是否单选（不能同时选择多种类型的媒体文件）
  public int maxSelect = 1;//选择的图片数量

  public int videoMaxDuration = -1; //视频最大可选的时长

  public boolean isShowGif = false; //是否支持选择gif图片
  public boolean isPreviewSelection;
  public int formType;

  /**
   * Any type other than TYPE_IMAGE or TYPE_VIDEO falls through to the union of both sets. Gif is
   * added for images and for that union, never for video. Example: TYPE_IMAGE with isShowGif true
   * gives five entries; type 0 with isShowGif false gives eight. Each call returns a new set that
   * the caller may change.
   */
  public HashSet<String> getQueryMimeTypeHashSet() {
    HashSet<String> hashSet;
    if (type == TYPE_IMAGE) {
      hashSet = new HashSet<>(IMAGE_QUERY_MIME_TYPE_HASH_SET);
      if (isShowGif) {
        hashSet.add("image/gif");
      }
    } else if (type == TYPE_VIDEO) {
      hashSet = new HashSet<>(VIDEO_QUERY_MIME_TYPE_HASH_SET);
    } else {
      hashSet = new HashSet<>();
      hashSet.addAll(IMAGE_QUERY_MIME_TYPE_HASH_SET);
      hashSet.addAll(VIDEO_QUERY_MIME_TYPE_HASH_SET);
      if (isShowGif) {
        hashSet.add("image/gif");
      }
    }
    return hashSet;
  }

  public MediaSelectorConfig() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is type, the two selection flags, maxSelect, videoMaxDuration, isShowGif,
    // formType; each boolean goes as one byte, 1 or 0.
    dest.writeInt(this.type);
    dest.writeByte((byte) (this.isSingleSelection ? 1 : 0));
    dest.writeByte((byte) (this.isPreviewSelection ? 1 : 0));
    dest.writeInt(this.maxSelect);
    dest.writeInt(this.videoMaxDuration);
    dest.writeByte((byte) (this.isShowGif ? 1 : 0));
    dest.writeInt(this.formType);
  }

  public MediaSelectorConfig(Parcel in) {
    this.type = in.readInt();
    this.isSingleSelection = in.readByte() != 0;
    this.isPreviewSelection = in.readByte() != 0;
    this.maxSelect = in.readInt();
    this.videoMaxDuration = in.readInt();
    this.isShowGif = in.readByte() != 0;
    this.formType = in.readInt();
  }

  public static final Creator<MediaSelectorConfig> CREATOR = new Creator<MediaSelectorConfig>() {
    @Override
    public MediaSelectorConfig createFromParcel(Parcel source) {
      return new MediaSelectorConfig(source);
    }

    @Override
    public MediaSelectorConfig[] newArray(int size) {
      return new MediaSelectorConfig[size];
    }
  };
}
