/*
 * Declares four callbacks that each take a DownloadTask; the error callback also takes an int
 * code.
 */
package com.h.a.z.u.u;

public interface DownloadTaskListener {
	public void preDownload(DownloadTask downloadTask);
	public void updateProcess(DownloadTask downloadTask);
	public void finishDownload(DownloadTask downloadTask);
	public void errorDownload(DownloadTask downloadTask, int error);
}
