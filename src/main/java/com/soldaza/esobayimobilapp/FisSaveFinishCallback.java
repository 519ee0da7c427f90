package com.soldaza.esobayimobilapp;

import app.data.MessageBox;
import app.data.MessageLog;

import app.callback.ResultCallback;

/**
 * Final step of saving. On success the basket activity finishes; on failure the message text is
 * shown.
 */
class FisSaveFinishCallback implements ResultCallback{

  FisSaveResultCallback parent;

    FisSaveFinishCallback(FisSaveResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(MessageLog messages) {
        if(messages.isSuccess()){
            parent.dialog.activity.finish();
        }else{
            MessageBox.showError(parent.dialog.activity.getSupportFragmentManager(), messages.getText());
        }
    }
}
