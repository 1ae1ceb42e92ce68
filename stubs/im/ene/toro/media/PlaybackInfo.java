/* Stand-in for Toro 3 (im.ene.toro), which no registry serves: only the members the app calls.
 * Where a video resumes, in milliseconds. */
package im.ene.toro.media;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackInfo implements Parcelable {

  private long resumePosition;

  public PlaybackInfo() {
  }

  public long getResumePosition() {
    return resumePosition;
  }

  public void setResumePosition(long resumePosition) {
    this.resumePosition = resumePosition;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(resumePosition);
  }

  public static final Creator<PlaybackInfo> CREATOR = new Creator<PlaybackInfo>() {
    @Override public PlaybackInfo createFromParcel(Parcel source) {
      PlaybackInfo info = new PlaybackInfo();
      info.resumePosition = source.readLong();
      return info;
    }

    @Override public PlaybackInfo[] newArray(int size) {
      return new PlaybackInfo[size];
    }
  };
}
