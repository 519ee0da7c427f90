package app.data;

import app.model.FisModel;

/**
 * Posted by a receipt row's "düzelt" item: the receipt and its adapter position.
 */
public class FisEditEvent {
    private FisModel fis;
    private int position;

    public FisEditEvent(FisModel fis, int position) {
        this.fis = fis;
        this.position = position;
    }

    public FisModel getFis() {
        return fis;
    }

    public int getPosition() {
        return position;
    }
}
