package app.data;

/**
 * Posted by a receipt row's "görüntüle" item: the receipt id and its adapter position.
 */
public class FisViewEvent {
    private int fisId;
    private int position;

    public FisViewEvent(int fisId, int position) {
        this.fisId = fisId;
        this.position = position;
    }

    public int getFisId() {
        return fisId;
    }
}
