package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiptGroupTest {
    @Test
    public void fromCodeFindsTheGroupAndNullForAnUnknownCode() {
        assertEquals(ReceiptGroup.TahsilatIs, ReceiptGroup.fromCode(3));
        assertNull(ReceiptGroup.fromCode(9));
    }
}
