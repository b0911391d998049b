/*
 * Unchecked exception carrying an integer error code, with value semantics: two instances are
 * equal exactly when their codes match, and the hash and text come from that code alone.
 */
package com.torsano.data.download;

public final class DownloadServiceException extends RuntimeException {
    public final int errorCode;

    /**
     * No message is passed to super, so getMessage returns null; the code shows only through
     * toString, e.g. "DownloadServiceException(errorCode=404)".
     */
    public DownloadServiceException(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadServiceException)) return false;
        DownloadServiceException that = (DownloadServiceException) other;
        return this.errorCode == that.errorCode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DownloadServiceException(errorCode=");
        builder.append(this.errorCode);
        builder.append(')');
        return builder.toString();
    }
}
