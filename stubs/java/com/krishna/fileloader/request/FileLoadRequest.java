// Stand-in for File-Loader (com.github.kk121:File-Loader), which no registry here serves: what was asked
// for (address, folder, whether to skip a copy already on disk), handed back to the listener.
package com.krishna.fileloader.request;

public class FileLoadRequest {
    public final String uri;
    public final String directoryName;
    public final int directoryType;
    public final boolean forceLoadFromNetwork;

    public FileLoadRequest(String uri, String directoryName, int directoryType, boolean forceLoadFromNetwork) {
        this.uri = uri;
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
    }
}
