package com.soldaza.esobayimobilapp;

import app.data.MessageLog;

import app.callback.ResultCallback;

/**
 * Final step of saving. On success the basket activity finishes; a failure has already been shown
 * by saveFis.
 */
class FisSaveFinishCallback implements ResultCallback{

  FisSaveResultCallback parent;

    FisSaveFinishCallback(FisSaveResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(MessageLog messages) {
        if(messages.hasError()){
            parent.dialog.activity.finish();
        }
    }
}
