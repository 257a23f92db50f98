/*
 * Parcelable record of update details: a need-update flag, download URL, latest version name,
 * version code and description. Fields are reached through snake_case getters and setters.
 * writeToParcel and the Parcel constructor must use the same field order, and CREATOR is the
 * factory Android calls to rebuild instances and arrays from a Parcel.
 */
package com.talnelia.fenbeitong.ui.account.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {
  private boolean need_update;
  private String download_url;
  private String latest_version;
  private int version_code;
  private String description;

  public boolean isNeed_update() {
    return need_update;
  }

  public void setNeed_update(boolean need_update) {
    this.need_update = need_update;
  }

  public String getDownload_url() {
    return download_url;
  }

  public void setDownload_url(String download_url) {
    this.download_url = download_url;
  }

  public String getLatest_version() {
    return latest_version;
  }

  public void setLatest_version(String latest_version) {
    this.latest_version = latest_version;
  }

  public int getVersion_code() {
    return version_code;
  }

  public void setVersion_code(int version_code) {
    this.version_code = version_code;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Zero signals that the parcel holds no special objects such as file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The flag is written as one byte, 1 or 0; the reading constructor treats any nonzero byte as
    // true.
    dest.writeByte(this.need_update ? (byte) 1 : (byte) 0);
    dest.writeString(this.download_url);
    dest.writeString(this.latest_version);
    dest.writeInt(this.version_code);
    dest.writeString(this.description);
  }

  public UpdateInfo() {
  }

  /**
   * Reads in exactly the order writeToParcel wrote, string, string, int, string after the flag
   * byte; moving a field on only one side would misread every later value.
   */
  protected UpdateInfo(Parcel in) {
    this.need_update = in.readByte() != 0;
    this.download_url = in.readString();
    this.latest_version = in.readString();
    this.version_code = in.readInt();
    this.description = in.readString();
  }

  public static final Parcelable.Creator<UpdateInfo> CREATOR =
      new Parcelable.Creator<UpdateInfo>() {
        @Override public UpdateInfo createFromParcel(Parcel source) {
          return new UpdateInfo(source);
        }

        @Override public UpdateInfo[] newArray(int size) {
          return new UpdateInfo[size];
        }
      };
}
