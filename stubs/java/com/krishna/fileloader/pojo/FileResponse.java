// Stand-in for File-Loader (com.github.kk121:File-Loader), which no registry here serves: the loaded body
// handed to FileRequestListener.onLoad.
package com.krishna.fileloader.pojo;

public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
