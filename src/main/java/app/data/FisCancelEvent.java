package app.data;

import app.model.FisModel;

/**
 * Posted by a receipt row's "iptal et" item: the receipt and its adapter position.
 */
public class FisCancelEvent {
    private FisModel fis;
    private int position;

    public FisCancelEvent(FisModel fis, int position) {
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
