/*
 * Turns a list of BasketItem objects into a shipment with an id, a receipt type and one Item per
 * basket entry. The type comes from the first basket item's receipt type id through
 * ReceiptType.fromCode, or is DepoAracYukleme when the list is empty. The type ids of later items
 * are not consulted. addItem can append more items after construction.
 */
package app.data;

import app.auth.ReceiptType;
import app.model.BasketItem;
import java.util.ArrayList;
import java.util.List;

public class Shipment
{
    // Inner classes
    public static class Item {
        private int code;
        private int quantity;
        private double weight;

        public Item(int aCode, int aQuantity, double aWeight)
        {
            code = aCode;
            quantity = aQuantity;
            weight = aWeight;
        }

        public double getWeight()
        {
            return weight;
        }

        public int getCode()
        {
            return code;
        }

        public int getQuantity()
        {
            return quantity;
        }
    }

    // Internal data
    private int id;
    private ArrayList<Shipment.Item> items;
    private ReceiptType type;

    // Constructor
    public Shipment(int aId, List<BasketItem> cList)
    {
        id = aId;
        items = new ArrayList<Shipment.Item>();
        // A null cList throws here before any item is added.
        type = cList.size()> 0 ? ReceiptType.fromCode(cList.get(0).getReceiptTypeId()) : ReceiptType.DepoAracYukleme;
        // Copies line id, stock id and quantity from each basket item, keeping basket order.
        for (BasketItem item: cList)
        {
            addItem(new Shipment.Item(item.getId(), item.getStockId(), item.getQuantity()));
        }
    }

    // Methods
    public void addItem(Shipment.Item aItem)
    {
        items.add(aItem);
    }

    // Properties
    public ReceiptType getType()
    {
        return type;
    }

    /**
     * Returns the live list, so callers can change the shipment's items directly.
     */
    public ArrayList<Shipment.Item> getItems() { return items; }

    public int getId()
    {
        return id;
    }
}
