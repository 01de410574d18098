/*
 * A StreamState carrying the file being written and its DownloadProgress; two states are equal
 * only when both the file and the progress match.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

import unnamed.Intrinsics;

public final class InProgressState extends StreamState {
  public final File file;
  public final DownloadProgress progress;

  public InProgressState(File file, DownloadProgress progress) {
    super();
    this.file = file;
    this.progress = progress;
  }

  @Override
  public final boolean equals(Object p0) {
    if (this != p0) {
      if (p0 instanceof InProgressState that) {
        if (!Intrinsics.areEqual(file, that.file)) return false;
        if (!Intrinsics.areEqual(progress, that.progress)) return false;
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
    // Both file and progress are dereferenced here, so hashing requires each to be non-null.
    int fileHash = file.hashCode();
    return progress.hashCode() + fileHash * 31;
  }

  @Override
  public final String toString() {
    // The progress prints through its own toString, e.g. InProgress(file=...,
    // progress=Progress(bytesDownloaded=10, totalBytes=100)).
    return "InProgress(file=" + file + ", progress=" + progress + ")";
  }
}
