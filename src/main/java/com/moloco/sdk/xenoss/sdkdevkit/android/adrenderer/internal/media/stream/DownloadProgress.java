/*
 * Value pair holding the bytes received so far and the expected total, compared and hashed on both
 * fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class DownloadProgress {
  public final long bytesDownloaded;
  public final long totalBytes;

  public DownloadProgress(long bytesDownloaded, long totalBytes) {
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytes = totalBytes;
  }

  @Override
  public final boolean equals(Object p0) {
    if (this != p0) {
      if (p0 instanceof DownloadProgress that) {
        if (bytesDownloaded != that.bytesDownloaded) return false;
        if (totalBytes != that.totalBytes) return false;
        return true;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    int downloadedHash = Long.hashCode(bytesDownloaded);
    // Example: 10 of 100 bytes gives 10 * 31 + 100 = 410, since Long.hashCode of a small
    // non-negative value is the value itself.
    return Long.hashCode(totalBytes) + downloadedHash * 31;
  }

  @Override
  public final String toString() {
    return "Progress" + "(bytesDownloaded=" + bytesDownloaded + ", totalBytes=" + totalBytes + ")";
  }
}
