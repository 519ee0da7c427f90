package app.data;

import app.model.OrderRecord;

/**
 * Posted by a collection row's "iptal et" item: the collection and its adapter position.
 */
public class TahsilatCancelEvent {
    private OrderRecord tahsilat;
    private int position;

    public TahsilatCancelEvent(OrderRecord tahsilat, int position) {
        this.tahsilat = tahsilat;
        this.position = position;
    }

    public OrderRecord getTahsilat() {
        return tahsilat;
    }

    public int getPosition() {
        return position;
    }
}
